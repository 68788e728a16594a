package com.baidu.baike.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import com.baidu.baike.activity.user.favorite.FavoriteActivity;
import com.baidu.kc.network.HttpHelper;
import server.StandInServer;

/**
 * The old me tab's screens as the app starts them, over the stand-in server behind the app's
 * base-URL setting, with the stand-in user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMeTabTest {
    private Application app;
    private StandInServer server;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppGlobals.context = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        AppGlobals.appDataDir = "bduss-stand-in-user";
        HttpHelper.init(app, true, o -> { }, false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The view under root showing this text, depth first; null if none. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void favoritesListTheUsersFavoritesAndALongPressRemovesOne() {
        FavoriteActivity page = start(FavoriteActivity.class, FavoriteActivity.getStartIntent(host()));
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "长城") != null);
        assertNotNull(withText(root, "我的收藏"));
        assertNotNull(withText(root, "历史上的今天"));

        row(withText(root, "长城")).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        withText(menu.getWindow().getDecorView(), "取消收藏").performClick();
        await(() -> withText(root, "长城") == null);
        assertEquals(2, server.data().object("older").getAsJsonObject("favorites").getAsJsonArray("u1").size());
        assertNotNull(withText(root, "1月1日"));
    }
}
