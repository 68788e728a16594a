package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.frame.ActivityListener;
import app.frame.ShownFrame;
import app.lightframe.LightFrameManager;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import net.testing.NetServer;

/**
 * Navigating from the running mini-app to another: the target's packages are
 * downloaded from the stand-in PMS server and the host preloads a page widget; once both are done
 * the target opens through the host's scheme and the call's event says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartProgramNavigatorTest implements SchemeCallback {
    private final ActivityListener frame = new ShownFrame();
    private final CountDownLatch answered = new CountDownLatch(1);
    private final SchemeCallback callback = this;
    private volatile String answer;
    private FragmentActivity activity;

    @Override
    public String getScheme() {
        return "baikeapp";
    }

    /** The navigation's late answer, under the call's event name. */
    @Override
    public void onEvent(String event, String message) {
        answer = event + " " + message;
        answered.countDown();
    }

    @Before
    public void setUp() {
        NetServer.baseUrl();
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/app42/pages/index");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwanAppController.getInstance().addEventListener(frame);
        SwanAppController.getInstance().attachActivity(activity);
    }

    @After
    public void tearDown() {
        LightFrameManager.getInstance().clearWidgets();
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getInstance().detachActivity(activity);
        SwanAppController.getRuntime().clear();
    }

    private static RouteRequest request() {
        return new RouteRequest(Uri.parse("baikeapp://swanAPI/navigateToSmartProgram"), "inside");
    }

    @Test
    public void targetIsDownloadedPreloadedAndOpenedThroughTheScheme() throws Exception {
        JSONObject params = new JSONObject().put("appKey", "sapp_shiwu")
                .put("path", "/pages/detail/detail?id=7").put("extraData", new JSONObject().put("k", "v"));
        RouteRequest request = request();
        assertTrue(new SmartProgramNavigator().handle(request, callback, SwanApp.get(), params, "onNavigated"));
        assertEquals(0, request.extras.getInt("status"));
        // the download answers on a worker, the preload and the scheme on the main thread
        while (!answered.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answer, answer.startsWith("onNavigated "));
        assertEquals(answer, 0, new JSONObject(answer.substring("onNavigated ".length())).getInt("status"));
        assertEquals("sapp_shiwu", SwanApp.get().getAppId());
        assertTrue(SwanApp.get().getLaunchInfo().getPage(), SwanApp.get().getLaunchInfo().getPage().startsWith("pages/detail/detail?id=7"));
    }

    @Test
    public void runningAppAndUnreleasedTargetsOfAReleasedAppAreRefused() throws Exception {
        RouteRequest same = request();
        assertFalse(new SmartProgramNavigator().handle(same, callback, SwanApp.get(),
                new JSONObject().put("appKey", "app42_dev"), "onNavigated"));
        assertEquals("The target program is running now", same.extras.getString("message"));
        RouteRequest unreleased = request();
        assertFalse(new SmartProgramNavigator().handle(unreleased, callback, SwanApp.get(),
                new JSONObject().put("appKey", "sapp_shiwu").put("pkgType", 1), "onNavigated"));
        assertEquals("release app can not open unreleased app", unreleased.extras.getString("message"));
    }
}
