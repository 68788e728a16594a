/*
 * Holds the makePhoneCall schema, one phoneNumber string arg, as a JSON constant classified
 * swan/webview, with Titan hook fields for its constructor.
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
public class MakePhoneCallApi2 {
   /**
    * Static, so one interceptor serves every instance; null skips the hook.
    */
   public static Interceptable $ic;
   /**
    * Method folds to "_naSystem.makePhoneCall", sharing the "_naSystem" prefix with
    * GetDeviceInfoApi and SetClipboardDataApi2.
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"phoneNumber\",\"value\":\"string\"}],\"path\":\"/makePhoneCall\",\"method\":\"_naSystem" + "." + "makePhoneCall" + "\",\"authority\":\"swanAPI\",\"name\":\"makePhoneCall\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public MakePhoneCallApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // With the bit clear the constructor just returns normally.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
