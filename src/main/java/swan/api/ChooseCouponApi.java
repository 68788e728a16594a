/*
 * Declares chooseCoupon for swan/v8 as a JSON constant. componentId, totalAmount, appKey and cb
 * are all typed plain "string" with no "=" suffix, so totalAmount is declared as text. The method
 * is _naSwan._naPayment.chooseCoupon, invoke is swan.method.jsonString, and the exposed name
 * carries a boxjs. prefix that differs from the path /chooseCoupon.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * ChooseCouponApi.java ，chooseCoupon功能的api声明
 * chooseCoupon api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class ChooseCouponApi {
    public static Interceptable $ic;
    //chooseCoupon api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"componentId\",\"value\":\"string\"}," +
            "{\"name\":\"totalAmount\",\"value\":\"string\"}," +
            "{\"name\":\"appKey\",\"value\":\"string\"}," +
            "{\"name\":\"cb\",\"value\":\"string\"}]," +
            "\"path\":\"/chooseCoupon\"," +
            "\"method\":\"_naSwan._naPayment.chooseCoupon\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"boxjs.chooseCoupon\"," +
            "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public ChooseCouponApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                // The patch receives the same 65536 value that was passed to invokeUnInit above.
                interceptable.invokeInitBody(65536, context);
                // Returning here keeps the patched path from falling through to the constructor's
                // own empty body.
                return;
            }
        }
    }
}
