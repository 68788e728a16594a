/*
 * Holds the ubcAndCeresStatisticEvent schema as a JSON constant under the swan/lite category, the
 * only classify value of its kind among these classes, plus the Titan hook.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(
   classify = "swan/lite"
)
public class UbcAndCeresStatisticEventApi2 {
   public static Interceptable $ic;
   /**
    * content is typed "Object", bizId "string=" and ubcId "string"; the method folds to
    * "_naStatisticEvent.ubcAndCeresStatisticEvent".
    */
   public static final String schemaJson = "{\"args\":[{\"name\":\"content\",\"value\":\"Object\"},{\"name\":\"bizId\",\"value\":\"string=\"},{\"name\":\"ubcId\",\"value\":\"string\"}],\"path\":\"/ubcAndCeresStatisticEvent\",\"method\":\"_naStatisticEvent" + "." + "ubcAndCeresStatisticEvent" + "\",\"authority\":\"swanAPI\",\"name\":\"ubcAndCeresStatisticEvent\",\"invoke\":\"swan.method.jsonString\"}";
   public transient FieldHolder $fh;

   public UbcAndCeresStatisticEventApi2() {
      // Titan hotfix hook: a loaded patch may take over the constructor body.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Only when bit 1 is set does the patch run its body, after which the constructor
         // returns.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
