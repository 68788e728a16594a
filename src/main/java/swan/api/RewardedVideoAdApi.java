/*
 * Carries the createRewardedVideoAd schema as a JSON constant in the swan/webview category, path
 * /rewardedVideoAd, together with the Titan hook fields.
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
public class RewardedVideoAdApi {
   public static Interceptable $ic;
   /**
    * Four "string" args and a "string=" cb; the folded method is "Bdbox_android_jsbridge.dispatch"
    * and invoke is "swan.method.url", while the name differs from the path segment.
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"adUnitId\",\"value\":\"string\"},{\"name\":\"appSid\",\"value\":\"string\"},{\"name\":\"appId\",\"value\":\"string\"},{\"name\":\"action\",\"value\":\"string\"},{\"name\":\"cb\",\"value\":\"string=\"}],\"path\":\"/rewardedVideoAd\",\"method\":\"Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"createRewardedVideoAd\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public RewardedVideoAdApi() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      // A null $ic skips the hook entirely.
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 hands the body to the patch via invokeInitBody, then returns.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
