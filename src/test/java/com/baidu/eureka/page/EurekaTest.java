package com.baidu.eureka.page;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.HttpHelper;
import server.StandInServer;

/**
 * The creator pages as the app opens them: the stand-in server behind the app's base-URL setting,
 * the stand-in user signed in, and each page in ContainerActivity from the intent its launcher
 * started.
 */
public abstract class EurekaTest {
    protected Application app;
    protected StandInServer server;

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

    /** A page of the app to start others from, as the launchers are called with an activity. */
    protected Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent the last launcher call started from the application. */
    protected Intent startedIntent() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the ContainerActivity intent and gives the fragment it shows. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T open(Intent intent) {
        assertTrue(ContainerActivity.class.getName().equals(intent.getComponent().getClassName()));
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return (T) activity.hostRef.get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server's answers come back to the main thread until the condition holds. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first view under root that the test accepts, depth first. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
