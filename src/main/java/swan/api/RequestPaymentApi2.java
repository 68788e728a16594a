/*
 * Declares the JSON descriptor for a payment request, and a constructor that hands initialisation
 * to the Interceptable in $ic when it is present and its flag bit allows.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/web")
public class RequestPaymentApi2 {
public static Interceptable $ic;
/**
 * orderInfo and cb are required strings, while from and version are string=. Here authority is not
 * swanAPI, and invoke is url-async.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"orderInfo\",\"value\":\"string\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"},"+
                                        "{\"name\":\"from\",\"value\":\"string=\"},"+
                                        "{\"name\":\"version\",\"value\":\"string=\"}],"+
                                        "\"path\":\"/requestPayment\","+
                                        "\"method\":\"Bdbox_android_jsbridge.dispatch\","+
                                        "\"authority\":\"BDWallet\",\"name\":\"requestPayment\","+
                                        "\"invoke\":\"swan.method.url-async\"}";
public transient FieldHolder $fh;

public RequestPaymentApi2() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // Only with bit 0 set does the interceptor receive thisArg and run the body. Otherwise the
        // object stays as the implicit super call left it.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
