/*
 * Defines the JSON descriptor for fetching platform coupons, and a constructor that the
 * Interceptable stored in $ic may take over.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class GetPlatformCouponsApi {
public static Interceptable $ic;
/**
 * The path /coupon/getPlatformCoupons sits one level deeper than the bare name. withUserCoupons is
 * boolean=, while couponAppKey and cb are plain string.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"withUserCoupons\",\"value\":\"boolean=\"},"+
                                        "{\"name\":\"couponAppKey\",\"value\":\"string\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"}],"+
                                        "\"path\":\"/coupon/getPlatformCoupons\","+
                                        "\"method\":\"_naSwan._naCoupon.getPlatformCoupons\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"getPlatformCoupons\","+
                                        "\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public GetPlatformCouponsApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // thisArg is set before invokeInitBody so the interceptor can reach the object being
        // built. When $ic is null, this whole block is skipped.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
