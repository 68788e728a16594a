/*
 * Defines the quickLogin API schema as a JSON constant in the swan/webview category; the
 * constructor's only work is the Titan interceptor check.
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
public class QuickLoginApi2 {
   public static Interceptable $ic;
   /**
    * Its "extension" key is "swan", while GetPhoneNumberByLoginApi2 uses "boxjs"; the method folds
    * to "_naPrivateBusiness.quickLogin", and the args are invokeFrom ("string=") and cb
    * ("string").
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"invokeFrom\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/quickLogin\",\"extension\":\"swan\",\"method\":\"_naPrivateBusiness" + "." + "quickLogin" + "\",\"authority\":\"swanAPI\",\"name\":\"baidu" + "." + "quickLogin" + "\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public QuickLoginApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Only bit 1 is tested; when set, the patched body replaces the default and the return
         // ends construction.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
