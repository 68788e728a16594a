package app.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.widget.PolyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.globals.AppGlobals;
import app.pay.PayManager;
import app.pay.channel.PayResultCode;
import app.resource.ids.AppResources;

/**
 * The cashier's title counts down the time left to pay; when it runs out, the order-timeout dialog
 * tells the user, and reading it ends the payment in an error.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTimeoutTest {
    private Integer status;

    @Test
    public void anOrderWhoseTimeRunsOutEndsAfterTheTimeoutDialog() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle order = new Bundle();
        order.putString("orderId", "o-12");
        PayManager.getInstance().pay(host, new PolyParam(order), (code, msg) -> status = code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PolyActivity cashier = Robolectric.buildActivity(PolyActivity.class, intent).setup().get();
        PayCallback payView = (PayCallback) ((ViewGroup) cashier.findViewById(android.R.id.content)).getChildAt(0);

        // the billing stand-in gives the order no time limit: the test gives it 61 seconds
        payView.getPayTitleTv().start(61);
        assertEquals("1:01", payView.getPayTitleTv().getText().toString());
        assertEquals("2", new CountDownInfoProvider(payView).getRemainTimeText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_500));
        assertEquals("0:31", payView.getPayTitleTv().getText().toString());
        assertNull(status);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(payView.getPayTitleTv().d());
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        TextView title = timeout.findViewById(AppResources.IdRes2.cashiersdk_common_dialog_tv_title);
        assertEquals("很抱歉，订单已超时自动取消，请重新下单", title.getText().toString());
        timeout.findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(timeout.isShowing());
        assertEquals(Integer.valueOf(PayResultCode.RESULT_ERROR), status);
        assertTrue(cashier.isFinishing());
    }
}
