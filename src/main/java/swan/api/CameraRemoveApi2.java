/*
 * Defines the camera.remove schema, classified swan/webview, as a single JSON constant alongside
 * the Titan interceptor fields its constructor reads.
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
public class CameraRemoveApi2 {
   public static Interceptable $ic;
   /**
    * The method has no "_naSwan" prefix: its literals fold to "Bdbox_android_jsbridge.dispatch";
    * of the four args only slaveId is plain "string", the rest "string=".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"cameraId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"}],\"path\":\"/camera/remove\",\"method\":\"Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"camera" + "." + "remove" + "\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public CameraRemoveApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // With bit 1 set, the patch receives this instance through context.thisArg and runs
         // instead; the return then ends the constructor.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
