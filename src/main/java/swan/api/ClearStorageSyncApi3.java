/*
 * Publishes the clearStorageSync schema as a JSON constant in the swan/webview category; the
 * constructor only consults the Titan interceptor.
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
public class ClearStorageSyncApi3 {
   public static Interceptable $ic;
   /**
    * The args array is empty; method folds to "_naStorage.clearStorageSync" and invoke is
    * "swan.method.jsonString".
    */
   public static final String schemaJson = "{\"args\":[],\"path\":\"/clearStorageSync\",\"method\":\"_naStorage" + "." + "clearStorageSync" + "\",\"authority\":\"swanAPI\",\"name\":\"clearStorageSync\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public ClearStorageSyncApi3() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Only bit 1 is tested, so any other bits in flag leave construction as the empty
         // default.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
