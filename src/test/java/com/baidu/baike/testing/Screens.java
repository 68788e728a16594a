package com.baidu.baike.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.network.HttpHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.account2.StandInLogin;
import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/** Finding text on a screen and waiting for the answers of the stand-in server. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts the stand-in server and points the app's older API (HttpHelper over the base-URL
     * setting) at it; signedIn: as the stand-in user.
     */
    public static StandInServer serveOlderApi(boolean signedIn) {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppGlobals.context = app;
        AppLogger.init(app);
        SpHelper.init(app);
        StandInServer server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        if (signedIn) {
            AppGlobals.appDataDir = "bduss-stand-in-user";
        }
        HttpHelper.init(app, true, o -> { }, false);
        return server;
    }

    /**
     * Starts the stand-in server and points the JVM's HTTP proxy setting at it: the oldest screens
     * (G1) name their hosts themselves, and reach it so.
     */
    public static StandInServer serveOldestClient() {
        StandInServer server = StandInServer.start();
        java.net.URI base = java.net.URI.create(server.baseUrl());
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", String.valueOf(base.getPort()));
        return server;
    }

    /** serveOlderApi, with the stand-in passport's user signed in (stop with signOutAndStop). */
    public static StandInServer serveOlderApiSignedIn() {
        StandInServer server = serveOlderApi(false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        StandInLogin.signIn("stand-in-user");
        await(() -> AccountManager.getInstance().isLoggedIn());
        return server;
    }

    public static void signOutAndStop(StandInServer server) {
        AccountManager.getInstance().logout();
        server.stop();
    }

    /** Clears the proxy setting of serveOldestClient and stops the server. */
    public static void stopOldestClient(StandInServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Runs the main looper until the condition holds (about 10 s at most). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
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
    public static View withText(View root, String text) {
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
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
