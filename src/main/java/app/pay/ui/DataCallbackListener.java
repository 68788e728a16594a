/*
 * Handles item toggles and calculation results from a JaldeTraItemView list on behalf of a
 * PayCallback. onToggle turns loading on, schedules the refresh runnable for 500 ms later and
 * builds a list of strings from the toggled item and the selected channel. It then submits that
 * list with a uid. onCalculated turns loading off, cancels that pending refresh and resets the
 * callback. If onCalculated does not arrive within 500 ms, the delayed refresh runs anyway.
 */
package app.pay.ui;

import com.baidu.poly.widget.I;
import com.baidu.poly.widget.duvip.RightInfoView;
import app.pay.price.PayResultCallback;
import jaldetra.widget.JaldeTraItemView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class DataCallbackListener implements JaldeTraItemView.ItemListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public DataCallbackListener(PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = payCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // With bit 1 set in the flag, the interceptor runs the body and payCallback stays
                // unassigned here.
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void onToggle(boolean bind, I item, PayResultCallback callback) {
        Interceptable interceptable = $ic;
        // The boolean bind is boxed into the argument array for invokeCommon; a non-null result
        // skips the whole toggle.
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{bind, item, callback}) == null) {
            PayCallback.getLoadingView(payCallback).setLoading(true);
            // Loading and the delayed refresh start before the null check below, so a null item
            // still leaves loading on and the refresh scheduled.
            payCallback.postDelayed(PayCallback.getRefreshRunnable(payCallback), 500);

            if (null == item) {
                return;
            }

            List<String> markets = new ArrayList<String>();

            // The item's value goes in only when binding. Unbinding submits just the selected
            // channel's entry, or an empty list when no channel is selected.
            if (bind) {
                markets.add(item.f());
            }

            if (null != PayCallback.getChannelSpinner(payCallback).getSelectedItem()) {
                markets.add(PayCallback.getChannelSpinner(payCallback).getSelectedItem().i);
            }

            // The price info's b is sent only when RightInfoView.r is true and price info exists;
            // otherwise an empty string is passed.
            String givenUid = RightInfoView.r && null != PayCallback.getPriceInfo(payCallback)
                    ? PayCallback.getPriceInfo(payCallback).b : "";
            PayCallback.submitPayment(payCallback, givenUid, markets, callback);
        }
    }

    @Override
    public void onCalculated(PayResultCallback.CalculateResult result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            PayCallback.getLoadingView(payCallback).setLoading(false);
            // removeCallbacks cancels only the same Runnable instance that was posted, so
            // getRefreshRunnable has to return that same object here.
            payCallback.removeCallbacks(PayCallback.getRefreshRunnable(payCallback));
            payCallback.reset();
        }
    }
}
