package app.pay.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.widget.PolyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.globals.AppGlobals;
import app.pay.PayManager;
import app.resource.ids.AppResources;

/**
 * An order paid in the channel's app, checked on return to the cashier: the billing stand-in
 * answers unpaid, so the confirm popup asks, "already paid" checks again, and the failure popup
 * ends the payment with result code 3.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultControllerTest {
    private Activity host;
    private Integer status;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void unpaidOrderEndsInTheFailurePopupAndResultThree() {
        Bundle order = new Bundle();
        order.putString("orderId", "o-7");
        order.putString("payChannel", "BAIDU-ALIPAY-WISE");
        PayManager.getInstance().pay(host, new PolyParam(order), (code, msg) -> status = code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<PolyActivity> cashier = Robolectric.buildActivity(PolyActivity.class, intent).setup();

        // off to the channel's app and back
        cashier.pause().stop();
        cashier.restart().start().resume();
        idle();
        PayResultController controller = PayResultController.getInstance();
        assertTrue(controller.meetProblemsPopup.isShowing());
        assertNull(status);

        controller.meetProblemsPopup.getContentView()
                .findViewById(AppResources.IdRes2.bt_pay_already_finish).performClick();
        idle();
        assertFalse(controller.meetProblemsPopup.isShowing());
        assertTrue(controller.failurePopup.isShowing());
        assertNull(status);

        controller.failurePopup.getContentView().findViewById(AppResources.IdRes2.pop_button).performClick();
        idle();
        assertEquals(Integer.valueOf(3), status);
        assertTrue(cashier.get().isFinishing());
    }
}
