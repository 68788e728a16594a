/*
 * Records the setTopFavor schema for path /topFavor as a JSON constant in the swan/webview
 * category, along with the Titan hook fields.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(
   classify = "swan/webview"
)
public class SetTopFavorApi2 {
   public static Interceptable $ic;
   /**
    * Arg names are "appid" in lowercase and "cb", both plain strings; the method folds to
    * "Bdbox_android_jsbridge.dispatch" with invoke "swan.method.url".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"appid\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/topFavor\",\"method\":\"Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"setTopFavor\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public SetTopFavorApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 set: this goes to the patch as thisArg, the patched body runs, and the return
         // skips the rest.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
