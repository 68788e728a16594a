package app.pay.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.AliPayChannelAuth;
import com.baidu.poly.widget.activity.PolyAutoSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.globals.AppGlobals;
import app.pay.PayManager;
import app.resource.ids.AppResources;

/**
 * The auto-renewal screen opened through PayManager: the channel list from the billing stand-in,
 * signing in Alipay's app, the status poll on return (not signed, so the button is back), then
 * closing through the abandon dialog ends in sign result 2.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSignViewTest {
    private Activity host;
    private String result;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.example.alipay";
        alipay.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void unsignedReturnFromAlipayRestoresTheButtonAndClosingAbandons() {
        Bundle order = new Bundle();
        order.putString("orderId", "o-3");
        PayManager.getInstance().autoSign(host, new PolyParam(order), new AliPayChannelAuth(),
                (r, code, msg) -> result = r + "/" + code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<PolyAutoSignActivity> screen =
                Robolectric.buildActivity(PolyAutoSignActivity.class, intent).setup();
        idle(500);
        AutoSignView view = (AutoSignView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, view.channelListView.getChildCount());
        assertEquals("BAIDU-ALIPAY-WISE", view.getSelectEntity().getChannelCode());
        assertTrue(view.signButton.isEnabled());

        view.signButton.performClick();
        idle(100);
        assertTrue(view.isAliPayErrorClose());
        assertEquals("BAIDU-ALIPAY-WISE", view.getPolyParam().getBundle().getString("payChannel"));

        // back from Alipay with no answer: the sign status is polled
        screen.pause().stop().restart().start().resume();
        idle(1500);
        assertFalse(view.isAliPayErrorClose());
        assertTrue(view.signButton.isEnabled());
        assertNull(result);

        view.findViewById(app.pay.core.R.id.poly_sign_close_button).performClick();
        View abandon = ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_btn_left);
        abandon.performClick();
        idle(100);
        assertEquals("2/30001", result);
        idle(1000);
        assertTrue(screen.get().isFinishing());
    }
}
