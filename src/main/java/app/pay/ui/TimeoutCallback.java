/*
 * Confirm handler for the timeout dialog that CountDownFinishListener shows. When the user
 * confirms, it reports an order-timeout error to the PayCallback it reaches through that listener.
 * As elsewhere, the static $ic interceptor can take over construction or the confirm action.
 */
package app.pay.ui;

import pay.dialog.TimeoutListener;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TimeoutCallback implements TimeoutListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CountDownFinishListener countDownListener;

    public TimeoutCallback(CountDownFinishListener countDownListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = countDownListener;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // If the flag's bit 1 is set, the interceptor builds the object and
                // countDownListener is not stored here.
                return;
            }
        }
        // The listener is held rather than the PayCallback, so the callback is read through it
        // only at confirm time.
        this.countDownListener = countDownListener;
    }

    @Override
    public void onConfirm() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // showError gets a user message that the order timed out and was cancelled, the code
            // 30001 and two empty strings.
            countDownListener.payCallback.showError("很抱歉，订单已超时自动取消，请重新下单", 30001, "", "");
        }
    }
}
