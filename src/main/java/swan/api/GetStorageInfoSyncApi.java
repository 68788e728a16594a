/*
 * Holds the no-argument getStorageInfoSync schema as a JSON constant under swan/webview; the
 * constructor only checks for a Titan interceptor.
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
public class GetStorageInfoSyncApi {
   public static Interceptable $ic;
   /**
    * Same shape as ClearStorageSyncApi3's schema: empty args, method folded to
    * "_naStorage.getStorageInfoSync", invoke "swan.method.jsonString".
    */
   public static final String schemaJson = "{\"args\":[],\"path\":\"/getStorageInfoSync\",\"method\":\"_naStorage" + "." + "getStorageInfoSync" + "\",\"authority\":\"swanAPI\",\"name\":\"getStorageInfoSync\",\"invoke\":\"swan.method.jsonString\"}";
   /**
    * Transient, so default Java serialization leaves it out.
    */
   public transient FieldHolder $fh;

   public GetStorageInfoSyncApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 set hands construction to the patch and returns at once.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
