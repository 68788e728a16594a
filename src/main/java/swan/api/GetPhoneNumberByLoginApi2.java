/*
 * Keeps the schema for the getPhoneNumberByLogin API as a JSON constant in the swan/v8 category,
 * plus the Titan hook fields used by the constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(
   classify = "swan/v8"
)
public class GetPhoneNumberByLoginApi2 {
   public static Interceptable $ic;
   /**
    * Of the schemas alongside, only this one and QuickLoginApi2's carry an "extension" key, here
    * "boxjs"; the method folds to "_naSwan.Bdbox_android_jsbridge.dispatch".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getPhoneNumberByLogin\",\"extension\":\"boxjs\",\"method\":\"_naSwan" + "." + "Bdbox_android_jsbridge" + "." + "dispatch" + "\",\"authority\":\"swanAPI\",\"name\":\"baidu" + "." + "getPhoneNumberByLogin" + "\",\"invoke\":\"swan.method.url\"}";
   public transient FieldHolder $fh;

   public GetPhoneNumberByLoginApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            // The patch gets this instance via thisArg before invokeInitBody, so the replacement
            // body can act on the object being built.
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
