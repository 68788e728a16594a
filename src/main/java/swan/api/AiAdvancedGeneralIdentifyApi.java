/*
 * Holds the call schema for ai.advancedGeneralIdentify as one JSON constant in the swan/v8
 * category, plus Titan hook fields; the constructor does nothing unless a patch interceptor is
 * set.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(
   classify = "swan/v8"
)
public class AiAdvancedGeneralIdentifyApi {
   public static Interceptable $ic;
   /**
    * Every "." join is between literals, so the compiler folds them into one constant, e.g. method
    * "_naSwan.Bdbox_android_jsbridge.dispatch"; stringMap and fileMap carry nested type maps
    * instead of a plain type string.
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"service\",\"value\":\"string\"},{\"name\":\"api\",\"value\":\"string\"},{\"name\":\"stringMap\",\"value\":{\"type\":{\"string_key\":\"string\"}}},{\"name\":\"fileMap\",\"value\":{\"type\":{\"image\":\"string\"}}}],\"path\":\"/aiRequest\",\"method\":\"_naSwan" + "." + "Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"ai" + "." + "advancedGeneralIdentify" + "\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public AiAdvancedGeneralIdentifyApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 of the flag selects the patched body; with it clear, construction falls through
         // to the empty default.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
