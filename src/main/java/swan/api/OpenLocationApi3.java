/*
 * Stores the openLocation schema for path /map/openLocation as a JSON constant in swan/webview,
 * next to the Titan hook fields its constructor reads.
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
public class OpenLocationApi3 {
   public static Interceptable $ic;
   /**
    * Latitude and longitude are typed "string", not number, and ignoredApps is the only "Array="
    * arg; the method folds to "Bdbox_android_jsbridge.dispatch" with invoke "swan.method.url".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"latitude\",\"value\":\"string\"},{\"name\":\"longitude\",\"value\":\"string\"},{\"name\":\"name\",\"value\":\"string=\"},{\"name\":\"address\",\"value\":\"string=\"},{\"name\":\"scale\",\"value\":\"string=\"},{\"name\":\"ignoredApps\",\"value\":\"Array=\"},{\"name\":\"naviPreference\",\"value\":\"string=\"}],\"path\":\"/map/openLocation\",\"method\":\"Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"openLocation\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public OpenLocationApi3() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Set bit 1 means the patch runs with this as thisArg and the constructor returns;
         // otherwise nothing else happens.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
