package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(
   classify = "swan/webview"
)
public class WelviNiaManagerQueryApi {
   public static Interceptable $ic;
   /**
    * Each arg here has a "comment" field beside "name" and "value"; no other schema among these
    * classes has one. Both "method" and "name" are built from "." joins, e.g.
    * "welviNiaManager.query".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"taskID\",\"comment\":\"下载任务唯一标识\",\"value\":\"string\"},{\"name\":\"cb\",\"comment\":\"二级回调，小程序自动生成\",\"value\":\"string\"}],\"path\":\"/hostDownloadManager/query\",\"method\":\"_naHostDownloadManager" + "." + "query" + "\",\"authority\":\"swanAPI\",\"name\":\"hostDownloadManager" + "." + "query" + "\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public WelviNiaManagerQueryApi() {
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
