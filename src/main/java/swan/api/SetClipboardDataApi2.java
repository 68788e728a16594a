/*
 * Holds the setClipboardData schema, one data string arg, as a JSON constant classified
 * swan/webview, with Titan fields for the constructor hook.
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
public class SetClipboardDataApi2 {
   public static Interceptable $ic;
   /**
    * Method folds to "_naSystem.setClipboardData" and invoke is "swan.method.jsonString", like the
    * other "_naSystem" schemas here.
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"data\",\"value\":\"string\"}],\"path\":\"/setClipboardData\",\"method\":\"_naSystem" + "." + "setClipboardData" + "\",\"authority\":\"swanAPI\",\"name\":\"setClipboardData\",\"invoke\":\"swan.method.jsonString\"}";
   /**
    * Transient, so default Java serialization omits it.
    */
   public transient FieldHolder $fh;

   public SetClipboardDataApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // When bit 1 is clear the constructor ends with nothing else done.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
