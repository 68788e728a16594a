package com.baidu.swan.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.baike.testing.Screens;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.view.SwanAppHalfScreenView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import net.testing.NetServer;
import swan.router.embedded.ConstructorMarker;

/**
 * An embedded mini-app opened in a half screen: the launch of OpenEmbeddedProgramAction installs the
 * app's packages and starts the half-screen Activity of the caller's process slot with the app and
 * its runtime config; the view opens at half height, a drag on its title takes it to full screen,
 * and a tap on the mask closes it and finishes the Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanAppHalfScreenActivityTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void launchOpensHalfDragsToFullAndClosesOnTheMask() throws Exception {
        Activity origin = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject runtimeConfig = new JSONObject().put("runtimeMode", "2").put("halfModeStyle", "0");
        JSONObject params = new JSONObject().put("from", "1171000400000000")
                .put("runtimeConfig", runtimeConfig).put("extraData", new JSONObject());
        Uri uri = new Uri.Builder().scheme("baiduboxapp").encodedAuthority("swan").encodedPath("sapp_card")
                .appendEncodedPath("pages/index").appendQueryParameter("_baiduboxapp", params.toString()).build();
        List<String> results = new ArrayList<>();
        ConstructorMarker.launch(origin, uri, SwanAppProcessInfo.P1, new ConstructorMarker.LaunchCallback() {
            @Override
            public void onFailure(String exception) {
                results.add("failure " + exception);
            }

            @Override
            public void onSuccess() {
                results.add("success");
            }
        });
        Screens.await(() -> !results.isEmpty());
        assertEquals("[success]", results.toString());
        Intent intent = shadowOf(origin).getNextStartedActivity();
        assertEquals(SwanAppHalfScreenActivity1.class.getName(), intent.getComponent().getClassName());

        ActivityController<SwanAppHalfScreenActivity1> controller =
                Robolectric.buildActivity(SwanAppHalfScreenActivity1.class, intent).setup();
        SwanAppHalfScreenActivity activity = controller.get();
        assertEquals(SwanAppProcessInfo.P1, SwanAppProcessInfo.current());
        assertEquals("sapp_card", SwanApp.get().getAppId());
        SwanAppHalfScreenView view = activity.getHalfScreenView();
        assertEquals(SwanAppHalfScreenView.MODE_TWO, view.mode);

        // The open animation ends at half height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SwanAppHalfScreenView.STATE_HALF, view.state);
        assertEquals(view.halfTopMargin, ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin);

        // A drag up from the title, past the top, rests at full screen: the view takes the drag
        // from the page once it moves up, and moves from the next move on.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, -10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_MOVE, 100, -20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 10 - 2 * view.screenHeight, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 10 - 2 * view.screenHeight, 0));
        assertTrue(view.isFullScreen());
        assertEquals(0, ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin);

        // A tap on the mask closes the half screen, and then the Activity finishes.
        view.maskView.performClick();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertEquals(SwanAppHalfScreenView.STATE_CLOSE, view.state);
        assertFalse(SwanApp.get().isAvailable());
    }
}
