/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the cashier screen. It
 * shows the app's pay view (PayCallback); when the user leaves it for the channel's app, the order
 * goes with them, but that app is not there, so they come back with the order unpaid. Then the
 * cashier checks the order: through PayOrderCache for a channel its rules re-check on resume, else
 * through PayResultController.
 */
package com.baidu.poly.widget;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.poly.util.param.PolyParam;

import app.cashier.PayOrder;
import app.cashier.PayOrderCache;
import app.pay.PayManager;
import app.pay.cashier.PayResultController;
import app.pay.sdk.data.config.CashierConfig;
import app.pay.sdk.data.state.CountdownManager;
import app.pay.ui.PayCallback;

public class PolyActivity extends Activity {
    private static PolyActivity current;

    private PayCallback payView;
    private Bundle order;
    private String payChannel;
    private boolean leftForChannel;
    private boolean resultToQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        PolyParam param = getIntent().getParcelableExtra("key_bundle");
        order = param == null ? new Bundle() : param.getBundle();
        CashierConfig.getInstance().update(order);
        payChannel = order.getString("payChannel");
        CountdownManager.getInstance().setPayChannel(payChannel);
        payView = new PayCallback(this);
        setContentView(payView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PayOrderCache.getInstance().onStart(payView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (resultToQuery) {
            resultToQuery = false;
            PayResultController.getInstance().queryPayStatus(this, order, payView, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayOrderCache.getInstance().onResume(payView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!leftForChannel) {
            leftForChannel = true;
            if (PayOrderCache.getInstance().canUseChannel(PayOrderCache.CHANNEL_INNER, payChannel, order.getString("scheme"))) {
                PayOrderCache.getInstance().addOrder(new PayOrder(PayOrder.CHECK_RESULT_ACTION));
            } else {
                resultToQuery = true;
            }
        }
        PayOrderCache.getInstance().onPause(payView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PayOrderCache.getInstance().onStop(payView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }

    /** Ends the payment: the result goes to the caller and the cashier screen closes. */
    public static void a(int statusCode, int errorCode, String message) {
        PayManager.getInstance().onPayResult(statusCode, message);
        if (current != null && !current.isFinishing()) {
            current.finish();
        }
    }
}
