package com.baidu.baike.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.baike.app.BaiKeApplication;
import com.baidu.baike.app.BaiKePreference;
import com.baidu.baike.activity.scheme.SchemeActivity;
import com.baidu.baike.testing.Screens;
import com.baidu.swan.apps.SwanAppActivity;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.sp.SpHelper;

/**
 * What the start's tests share: SpHelper and the MMKV stand-in keep their store in statics, so
 * each test opens its own Application's store, as a new process would; the agreement accepted
 * as on the splash screen, for the screens that come after it; and a mini-app opened from a link.
 */
public final class AppStart {
    private AppStart() {
    }

    public static void freshStore() {
        closeStore();
        SpHelper.init(RuntimeEnvironment.getApplication());
    }

    public static void closeStore() {
        SpHelper.instance = null;
        MMKV.onExit();
    }

    /** The text of the shown TextViews under view, one a line. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lets the server's answers come back to the main thread until the view shows the text. */
    static void waitForText(View view, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !text(view).contains(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text(view), text(view).contains(expected));
    }

    public static void acceptAgreement() {
        SpHelper.getInstance().putBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT, true);
        ((BaiKeApplication) RuntimeEnvironment.getApplication()).initBootstrap();
    }

    /** Opens the app link as the openswan deep link does: the full-screen container its launch started, built from its intent. */
    public static ActivityController<? extends Activity> openApp(String appLink) throws ClassNotFoundException {
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidubaike://openswan?url=" + Uri.encode(appLink)))).setup();
        Intent[] started = new Intent[1];
        Screens.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().startsWith(SwanAppActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        ActivityController<? extends Activity> container = Robolectric.buildActivity(Class.forName(
                started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return container;
    }
}
