/*
 * Carries the animView.remove schema for the swan/v8 category as a constant JSON string; the only
 * runtime logic is the constructor's check for a Titan interceptor.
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
public class AnimViewRemoveApi {
   /**
    * Static, so one value is shared by every instance; while it is null, construction does
    * nothing.
    */
   public static Interceptable $ic;
   /**
    * Five args, each typed "string" or "string="; the method folds to
    * "_naSwan.Bdbox_android_jsbridge.dispatch" and invoke is "swan.method.url".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"sanId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"value\":\"string\"}],\"path\":\"/animView/remove\",\"method\":\"_naSwan" + "." + "Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"animView" + "." + "remove" + "\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public AnimViewRemoveApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // With bit 1 set, the patched body runs and the return ends construction at once.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
