/*
 * Holds the fileSystem.removeSavedFile schema as a JSON constant in the swan/webview category; the
 * constructor defers to a Titan interceptor only when one is set.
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
public class FileSystemRemoveSavedFileApi {
   public static Interceptable $ic;
   /**
    * Two string args, filePath and cb; method folds to "_naFileSystem.removeSavedFile" and invoke
    * is "swan.method.jsonString", unlike the dispatch-style schema in FileRemoveSavedApi.
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"filePath\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/fileSystem/removeSavedFile\",\"method\":\"_naFileSystem" + "." + "removeSavedFile" + "\",\"authority\":\"swanAPI\",\"name\":\"fileSystem" + "." + "removeSavedFile" + "\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public FileSystemRemoveSavedFileApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         // context.flag is read only after invokeUnInit returns, so its value after that call
         // picks the branch below.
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
