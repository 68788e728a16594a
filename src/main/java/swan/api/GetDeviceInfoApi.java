/*
 * Stores the getDeviceInfo schema, a single cb string arg, as a JSON constant classified
 * swan/webview, next to the Titan hook fields.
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
public class GetDeviceInfoApi {
   public static Interceptable $ic;
   /**
    * Folds at compile time to method "_naSystem.getDeviceInfo"; path is /getDeviceInfo, authority
    * "swanAPI" and invoke "swan.method.jsonString".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getDeviceInfo\",\"method\":\"_naSystem" + "." + "getDeviceInfo" + "\",\"authority\":\"swanAPI\",\"name\":\"getDeviceInfo\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public GetDeviceInfoApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // When bit 1 is clear the constructor finishes with no effect, since nothing follows the
         // hook.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
