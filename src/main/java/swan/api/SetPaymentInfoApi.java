/*
 * Declares boxjs.setPaymentInfo in the swan/webview category as a JSON descriptor with
 * componentId, chosenChannel, installmentPeriod and cb. It is bound directly to
 * _naPayment.setPaymentInfo at path /setPaymentInfo and invoked with swan.method.jsonString, and
 * the constructor defers to a Titan patch when one is installed.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi setPaymentInfo.
 */
@ApiCategory(classify = "swan/webview")
public class SetPaymentInfoApi {
    public static Interceptable $ic;

    /**
     * installmentPeriod is the only number= argument and the other three are plain string; the
     * split inside chosenChannel leaves the key whole once the pieces are joined.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"componentId\",\"value\":\"string\"},{\"name\":\"c"
                    + "hosenChannel\",\"value\":\"string\"},{\"name\":\"installmentPeriod\",\"value\":\"number=\"},{\"name"
                    + "\":\"cb\",\"value\":\"string\"}],\"path\":\"/setPaymentInfo\",\"method\":\"_naPayment.setPaymentInfo"
                    + "\",\"authority\":\"swanAPI\",\"name\":\"boxjs.setPaymentInfo\",\"invoke\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    public SetPaymentInfoApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A clear bit 0 leaves the new instance untouched.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
