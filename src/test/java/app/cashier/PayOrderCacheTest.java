package app.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.widget.PolyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cashier.pay.http2.sign.SignRequester;
import app.globals.AppGlobals;
import app.pay.PayManager;
import app.pay.ui.PayCallback;

/**
 * A half-cashier order paid through an inner channel: on return the cashier re-checks the pending
 * order (PayOrderCache on resume) and polls its status for a second (PayStatusPoller). Unpaid, the
 * user stays with a "query failed" note; paid (the test's own answer), the payment ends with 0.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderCacheTest {
    private Activity host;
    private Integer status;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PayOrderCache.getInstance().clearOrders();
    }

    @After
    public void tearDown() {
        SignRequester.getInstance().setAnswers(false, false);
    }

    private ActivityController<PolyActivity> payAndComeBack() {
        Bundle order = new Bundle();
        order.putString("orderId", "o-11");
        order.putString("payChannel", "BAIDU-QUICKPAY");
        order.putString("chainRule", "HALF");
        PayManager.getInstance().pay(host, new PolyParam(order), (code, msg) -> status = code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<PolyActivity> cashier = Robolectric.buildActivity(PolyActivity.class, intent).setup();
        cashier.pause().stop();
        assertEquals(1, PayOrderCache.getInstance().getOrders().size());
        cashier.restart().start().resume();
        return cashier;
    }

    @Test
    public void unpaidOrderIsPolledForASecondThenTheUserMayRetry() {
        ActivityController<PolyActivity> cashier = payAndComeBack();
        long start = System.currentTimeMillis();
        // the poll's window is a second of the clock, whatever the looper's time
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals("支付结果查询失败，请重试", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(app.pay.core.R.id.poly_sdk_toast_msg_tv)).getText().toString());
        assertTrue(PayOrderCache.getInstance().getOrders().isEmpty());
        assertNull(status);
        assertFalse(cashier.get().isFinishing());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void paidOrderEndsThePayment() {
        SignRequester.getInstance().setAnswers(true, false);
        ActivityController<PolyActivity> cashier = payAndComeBack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Integer.valueOf(0), status);
        assertTrue(cashier.get().isFinishing());
    }

    /** A cached order other than the result check is dropped on return, with no loading left on screen. */
    @Test
    public void otherOrderLeavesNoLoadingOnReturn() {
        PayCallback payView = new PayCallback(host);
        PayOrderCache.getInstance().addOrder(new PayOrder("o-12"));
        PayOrderCache.getInstance().onResume(payView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(PayOrderCache.getInstance().getOrders().isEmpty());
        assertNull(payView.loadingToast);
    }
}
