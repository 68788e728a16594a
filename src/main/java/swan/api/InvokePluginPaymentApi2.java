/*
 * Declares the invokePluginPayment schema as a JSON constant in the swan/webview category; apart
 * from the schema, the class only has the Titan hook in its constructor.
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
public class InvokePluginPaymentApi2 {
   public static Interceptable $ic;
   /**
    * In this schema the "args" entry is the only one whose value is an object: isRequired true and
    * a type map of currencyType string, paymentArgs Object and fee number; the method folds to
    * "_naPlugin.invokePluginPayment".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"args\",\"value\":{\"isRequired\":true,\"type\":{\"currencyType\":\"string\",\"paymentArgs\":\"Object\",\"fee\":\"number\"}}},{\"name\":\"providerRootPath\",\"value\":\"string\"},{\"name\":\"pluginVersion\",\"value\":\"string=\"},{\"name\":\"pluginProvider\",\"value\":\"string\"},{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"componentId\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string=\"}],\"path\":\"/invokePluginPayment\",\"method\":\"_naPlugin" + "." + "invokePluginPayment" + "\",\"authority\":\"swanAPI\",\"name\":\"boxjs" + "." + "invokePluginPayment" + "\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public InvokePluginPaymentApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 of context.flag, when set, diverts to the patched body; the return keeps the
         // empty default from running after it.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
