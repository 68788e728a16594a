package app.api.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.baidu.swan.apps.embed.SwanFrameContainerType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.frame.ActivityListener;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.runtime.SwanAppRuntime;
import app.swan.init.SwanInit;

/** _naSystem.change/lock/unlockScreenOrientation turn the mini-app's screen for the page in front. */
@RunWith(RobolectricTestRunner.class)
public class PageOrientationApiTest {
    private final List<SwanAppEvent.Basic> events = new ArrayList<>();
    private Activity activity;
    private PageScript script;
    private boolean background;

    /** The host's frame that shows the app in an Activity of its own. */
    private final ActivityListener frame = new ActivityListener() {
        @Override public SwanFrameContainerType getFrameContainerType() { return SwanFrameContainerType.ACTIVITY; }
        @Override public int getFrameType() { return 0; }
        @Override public boolean isFinishing() { return false; }
        @Override public boolean isDestroyed() { return false; }
        @Override public boolean isBackground() { return background; }
        @Override public boolean isPageReady() { return true; }
        @Override public boolean isPageClosing() { return false; }
        @Override public boolean isPageDestroyed() { return false; }
        @Override public app.embed.page.manager.ComponentHolder getComponentHolder() { return null; }
        @Override public void finish(boolean animate, int result) { }
    };

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/rotate/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        script = new PageScript(new WebViewManager(activity));
        SwanAppController.getRuntime().addEventListener(events::add);
    }

    @After
    public void tearDown() {
        PageOrientationManager.releaseRotator();
        SwanAppController.getInstance().setShownPage(null);
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getInstance().detachActivity(activity);
        SwanAppController.getRuntime().clear();
    }

    private int status(String method, String params) throws Exception {
        return script.callJson("_naSystem", method, params).getInt("status");
    }

    @Test
    public void lockHoldsTheTurnUntilUnlockAndTellsThePage() throws Exception {
        SwanAppController.getInstance().addEventListener(frame);
        SwanAppController.getInstance().attachActivity(activity);
        GuideConfigModel page = new GuideConfigModel("p1", "slave1", null, "auto");
        SwanAppController.getInstance().setShownPage(page);

        assertEquals(202, status("changeScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"c\",\"orientation\":\"up\"}"));
        // Another page than the one in front may not turn the screen.
        assertEquals(2003, status("lockScreenOrientation", "{\"slaveId\":\"slave2\",\"cb\":\"c\"}"));

        assertEquals(0, status("lockScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"onLock\"}"));
        assertEquals("0", script.callback("onLock").getString("status"));
        assertTrue(page.getOrientationState().locked);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        SwanAppEvent.Basic lockEvent = events.get(events.size() - 1);
        assertEquals("pageLockStatus", lockEvent.eventName);
        assertEquals("slave1", lockEvent.getString(SwanAppRuntime.MESSAGE_WEBVIEW_ID));
        assertTrue(lockEvent.getString(SwanAppRuntime.MESSAGE_SCRIPT).contains("lockStatus=\"1\""));

        assertEquals(2004, status("changeScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"c\",\"orientation\":\"landscape\"}"));

        assertEquals(0, status("unlockScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"onUnlock\"}"));
        assertFalse(page.getOrientationState().locked);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());

        // An auto page turns towards the wanted side and waits for the device to follow.
        assertEquals(0, status("changeScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"c\",\"orientation\":\"landscape\"}"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void callsOutsideAShownPageAreRefused() throws Exception {
        SwanAppController.getInstance().attachActivity(activity);
        // No frame shows the app: the mode does not support the call.
        assertEquals(2001, status("lockScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"c\"}"));

        SwanAppController.getInstance().addEventListener(frame);
        background = true;
        assertEquals(2002, status("lockScreenOrientation", "{\"slaveId\":\"slave1\",\"cb\":\"c\"}"));

    }
}
