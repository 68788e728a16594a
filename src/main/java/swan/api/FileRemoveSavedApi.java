/*
 * Records the removeSavedFile schema for the swan/webview category, one filePath arg at path
 * /file/removeSavedFile, as a constant JSON string with Titan hook fields.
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
public class FileRemoveSavedApi {
   /**
    * Static hook slot; a null value leaves the constructor a no-op.
    */
   public static Interceptable $ic;
   /**
    * Method folds to "Bdbox_android_jsbridge.dispatch" with invoke "swan.method.url";
    * FileSystemRemoveSavedFileApi differs in path and method and adds a cb arg.
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"filePath\",\"value\":\"string\"}],\"path\":\"/file/removeSavedFile\",\"method\":\"Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"removeSavedFile\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public FileRemoveSavedApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
