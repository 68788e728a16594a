package app.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.embed.view.SwanAppEmbedViewTest;
import com.baidu.swan.apps.framework.FrameLifeState;
import com.baidu.ubc.UbcRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.runtime.EventNames;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.stats.ExitReporter;
import app.swan.embed.SwanAppEmbedManager;

/**
 * The frame provider of an embedded mini-app, hosted by the view's frame: the launch builds the
 * app's frame on the runtime's events, the view's lifecycle moves the frame's state, and once the
 * view finishes the frame is released and the runtime's events no longer reach it; leaving the app
 * closes its view and reports the exit once.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanFrameProviderTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private SwanAppEmbedView view;

    private SwanFrameProvider launch(String appId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        view = SwanAppEmbedViewTest.newView(host, "baiduboxapp://swan/" + appId + "/pages/index");
        SwanAppEmbedViewTest.launch(view.getEmbedId(), appId);
        return SwanAppEmbedManager.getInstance().getEmbedLifecycle().getFrameProvider();
    }

    @Test
    public void launchBuildsTheFrameLifecycleMovesItAndFinishReleasesIt() {
        SwanFrameProvider provider = launch("frameapp");
        assertNotNull(provider);
        assertTrue(provider.isFrameReady());
        assertEquals("frameapp", provider.getAppId2());
        assertNotNull(provider.getLoadingView());

        view.onStart();
        view.onResume();
        assertSame(FrameLifeState.JUST_RESUMED, provider.getFrameDelegate().getStatus());
        assertTrue(provider.isFrameActive());
        view.onPause();
        assertSame(FrameLifeState.JUST_STARTED, provider.getFrameDelegate().getStatus());

        // A callback registered with the frame (a keyboard over the page) takes the back key first.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        PageLifecycleCallback keyboard = new PageLifecycleCallback() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        };
        SwanAppController.getInstance().getLifecycleDispatcher().registerCallback(keyboard);
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        SwanAppController.getInstance().getLifecycleDispatcher().unregisterCallback(keyboard);

        view.finish();
        assertFalse(provider.isFrameReady());
        assertFalse(SwanApp.get().isAvailable());

        // The provider left the runtime: another app's package coming ready builds no frame for it.
        Bundle other = new Bundle();
        other.putString(LaunchParams.M_APP_ID, "otherapp");
        SwanAppController.getRuntime().restoreState(other, "update_tag_by_activity_on_create");
        SwanAppController.getInstance().dispatchEvent(EventNames.PKG_MAINTAIN_FINISH);
        assertFalse(provider.isFrameReady());
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Test
    public void exitClosesTheViewAndReportsTheExitOnce() {
        SwanFrameProvider provider = launch("exitapp");
        int before = exitReports();

        provider.exitSwanApp();
        assertNull(SwanAppEmbedManager.getInstance().getEmbedView());
        assertFalse(SwanApp.get().isAvailable());
        assertEquals(before + 1, exitReports());

        // The exit of this frame is handled: a second exit reports nothing more.
        provider.handleSwanAppExit(1);
        assertEquals(before + 1, exitReports());
        ((ViewGroup) view.getParent()).removeView(view);
    }

    private static int exitReports() {
        int count = 0;
        for (UbcRecorder.Record record : UbcRecorder.getInstance().getEvents()) {
            if (ExitReporter.EVENT_ID.equals(record.id)) {
                count++;
            }
        }
        return count;
    }
}
