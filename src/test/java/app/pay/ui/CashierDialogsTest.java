package app.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.globals.AppGlobals;
import app.pay.cashier.ui.coupon.model.CouponItem;
import app.resource.ids.AppResources;

/**
 * The cashier's dialogs: the password-free offer asks the billing stand-in to sign, which refuses,
 * so the button comes back; the coupon list takes a coupon that needs confirmation only through
 * its confirm dialog, and hands the pick to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void refusedPasswordFreeSignGivesTheButtonBack() {
        NoSecretPayDialog dialog = new NoSecretPayDialog(activity)
                .setPayChannel("BAIDU-ALIPAY-WISE").setOrderNo("o-5").setToken("t");
        dialog.show();
        dialog.payButton.performClick();
        assertFalse(dialog.payButton.isEnabled());
        idle();
        assertTrue(dialog.payButton.isEnabled());
        assertTrue(dialog.isShowing());
        assertEquals("服务异常，请稍后重试", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(app.pay.core.R.id.poly_sdk_toast_msg_tv)).getText().toString());

        dialog.closeView.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pressSlidOffThePayButtonLeavesItUndimmed() {
        NoSecretPayDialog dialog = new NoSecretPayDialog(activity)
                .setPayChannel("BAIDU-ALIPAY-WISE").setOrderNo("o-6").setToken("t");
        dialog.show();
        idle();
        long now = SystemClock.uptimeMillis();
        dialog.payButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        dialog.payButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, -500, -500, 0));
        dialog.payButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, -500, -500, 0));
        assertTrue(dialog.payButton.isEnabled());
        assertEquals(1f, dialog.payButton.getAlpha(), 0f);
    }

    private static CouponItem coupon(String title, long price, int selected) {
        CouponItem item = new CouponItem();
        item.title = title;
        item.price = price;
        item.selected = selected;
        return item;
    }

    @Test
    public void couponNeedingConfirmationIsTakenThroughItsDialog() {
        CouponItem first = coupon("满10减1", 100, 1);
        CouponItem second = coupon("满20减5", 500, 0);
        second.needConfirm = 1;
        second.confirm = new CouponItem.Confirm();
        second.confirm.dialogTitle = "确认使用";
        second.confirm.dialogMessage = "使用后不可退回";
        second.confirm.confirmText = "再想想";
        second.confirm.cancelText = "仍要使用";
        List<CouponItem> coupons = new ArrayList<>();
        coupons.add(first);
        coupons.add(second);

        CouponListDialog dialog = new CouponListDialog(activity);
        List<CouponItem> picked = new ArrayList<>();
        dialog.setListener((enabled, item) -> picked.add(item));
        dialog.setCoupons(coupons);
        dialog.show();
        ListView list = CouponListDialog.getCouponList(dialog);

        list.getAdapter().getView(1, null, list).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // "think again" leaves the pick as it was
        confirm.findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_btn_left).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(picked.isEmpty());
        assertEquals(1, first.selected);

        list.getAdapter().getView(1, null, list).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_btn_right).performClick();
        assertEquals(1, picked.size());
        assertSame(second, picked.get(0));
        assertEquals(0, first.selected);
        assertEquals(1, second.selected);
        assertFalse(dialog.isShowing());
    }
}
