/*
 * Applies the choice of one payment channel when c_2 reports it through a(). It updates stat state
 * and gives 1 to the chosen entry and 0 to every other channel of the PayCallback. It then passes
 * the channel to the shared CountdownManager and stops its countdown for that channel. Finally it
 * refreshes the pay buttons and the pay state. Each instance is bound to one channel, given at
 * construction.
 */
package app.pay.ui;

import com.baidu.poly.widget.I;
import com.baidu.poly.widget.c_2;
import app.pay.sdk.data.state.CountdownManager;
import app.pay.cashier.stat.StatState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PaymentSelectListener implements c_2.c_3 {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;
    public I selected;

    public PaymentSelectListener(PayCallback payCallback, I selected) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = payCallback;
            args[1] = selected;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // With bit 1 set, the interceptor constructs the object and neither payCallback
                // nor selected is assigned here.
                return;
            }
        }
        this.payCallback = payCallback;
        this.selected = selected;
    }

    @Override
    public void a(c_2 source) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, source) == null) {
            String extra = "";
            // Only the Huabei installment channel sets installmentFlag and builds extra channel
            // data; every other channel passes an empty extra string and leaves the flag as it
            // was.
            if ("BAIDU-ALIPAY-WISE-HUABEI-INSTALLMENT".equals(selected.a())) {
                StatState.installmentFlag = "1";
                extra = PayCallback.buildChannelExtra(payCallback, selected);
            }
            // This counter goes up on every selection, including picking the channel that is
            // already selected.
            StatState.clickCount++;
            for (I i : PayCallback.getChannels(payCallback)) {
                // Compared by reference: only the very object given to the constructor gets 1, and
                // an equal but distinct entry would get 0.
                i.a(i == selected ? 1 : 0);
            }
            CountdownManager.getInstance().setPayChannel(selected.a(), extra);
            CountdownManager.getInstance().stop(selected.a());
            PayCallback.updatePayButtons(payCallback);
            // The pay buttons are updated before the pay state is refreshed.
            PayCallback.refreshPayState(payCallback);
        }
    }
}
