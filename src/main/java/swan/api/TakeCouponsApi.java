/*
 * Holds the JSON descriptor for taking coupons by promotion id, and a constructor routed through
 * $ic when an interceptor is assigned.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class TakeCouponsApi {
public static Interceptable $ic;
/**
 * promotionId and cb are both required string values. The path nests under /coupon, while the name
 * takeCoupons is flat.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"promotionId\",\"value\":"+
                                        "\"string\"},{\"name\":\"cb\",\"value\":\"string\"}],"+
                                        "\"path\":\"/coupon/takeCoupons\",\"method\":"+
                                        "\"_naSwan._naCoupon.takeCoupons\",\"authority\":\"swanAPI\","+
                                        "\"name\":\"takeCoupons\",\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public TakeCouponsApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // With bit 0 set, the interceptor receives this and runs the body, and return then skips
        // the rest.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
