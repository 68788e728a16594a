package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.baike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Toasts through the facade: drawn over an Activity, or as a window toast from the app. */
@RunWith(RobolectricTestRunner.class)
public class ToastBuilderTest {

    @Test
    public void activityToastShowsItsTextAndGoesAfterItsDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ToastBuilder.makeText(activity, "已保存").setDuration(2).show();
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = activity.findViewById(R.id.normal_toast_text);
        assertNotNull(text);
        assertEquals("已保存", text.getText().toString());
        assertTrue(ToastManager.isToastShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ToastManager.isToastShowing());
    }

    @Test
    public void aSecondToastStaysItsWholeDurationAfterTheFirstOnesTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ToastBuilder.makeText(activity, "已保存").setDuration(2).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToastBuilder.makeText(activity, "已收藏").setDuration(2).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(ToastManager.isToastShowing());
        assertEquals("已收藏", ((TextView) activity.findViewById(R.id.normal_toast_text)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ToastManager.isToastShowing());
    }

    @Test
    public void iconToastShowsItsIconInTheDraweeViewTheApplicationReadied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ToastBuilder.makeText(activity, "已收藏").setIcon(new ColorDrawable(Color.RED)).showIcon();
        shadowOf(Looper.getMainLooper()).idle();

        SimpleDraweeView icon = activity.findViewById(R.id.left_icon_fresco);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals("已收藏", ((TextView) activity.findViewById(R.id.left_toast_info_view)).getText().toString());
    }

    @Test
    public void clickableToastCallsBackWhenItsAreaIsTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();

        ToastBuilder.makeText(activity, "收藏成功").setButtonText("去看看")
                .setToastCallback(clicks::incrementAndGet).showClickable();
        shadowOf(Looper.getMainLooper()).idle();

        TextView check = activity.findViewById(R.id.clickable_toast_check_text);
        assertEquals("去看看", check.getText().toString());
        activity.findViewById(R.id.clickable_toast_click_area).performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void toastFromTheAppContextIsAWindowToast() {
        Context app = RuntimeEnvironment.getApplication();

        ToastBuilder.makeText(app, R.string.aiapps_single_page_fav).show();
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = (ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm);
        boolean shown = false;
        for (View view : shadow.getViews()) {
            if (view instanceof TextView && "已收藏该页面".equals(((TextView) view).getText().toString())) {
                shown = true;
            }
        }
        assertTrue(shown);
    }
}
