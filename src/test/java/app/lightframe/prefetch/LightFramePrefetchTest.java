package app.lightframe.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.api.SwanApi$$ModulesProvider;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.pms.model.PMSAppInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.debug.settings.AppSwitchState;
import app.core.page.PageConfig;
import app.home.launch.UriUtils;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.platform.swan.core.api.base.SwanApiContext;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.swan.init.SwanInit;
import app.swan.pms.NodeRuntimeHolder;
import net.testing.NetServer;

/**
 * A light-frame page whose json enables the prefetch has its data fetched ahead, from the url its
 * launch names; the page then reads it through getBackgroundFetchData (_naNetwork) under its query.
 */
@RunWith(RobolectricTestRunner.class)
public class LightFramePrefetchTest {
    private static final String APP = "prefetchapp";
    private final Map<String, String> callbacks = new HashMap<>();
    private final SwanApiContext page = new SwanApiContext() {
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public SwanApp getSwanApp() { return SwanApp.get(); }
        @Override public void handleCallback(String callback, String result) {
            synchronized (callbacks) {
                callbacks.put(callback, result);
                callbacks.notifyAll();
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        AppSwitchState.setSwitchOn(true);
        AppSwitchState.getInstance().putBoolean("swan_debug_light_frame", true);
        PMSAppInfo installed = new PMSAppInfo();
        installed.a = APP;
        installed.frameType = 0;
        NodeRuntimeHolder.getInstance().updateAppInfo(installed, null, false);
    }

    @After
    public void tearDown() {
        AppSwitchState.setSwitchOn(false);
        LightFramePrefetchManager.getInstance().clear();
        SwanAppController.getRuntime().clear();
    }

    private void writePageJson(boolean prefetch) throws Exception {
        File pages = new File(SwanAppFileUtils.BundleDir.getBundleDir(APP, ""), "pages");
        assertTrue(pages.isDirectory() || pages.mkdirs());
        Files.write(new File(pages, "index.json").toPath(),
                ("{\"enableLiteViewPrefetch\":" + prefetch + "}").getBytes());
        Files.write(new File(pages.getParentFile(), "app.json").toPath(), "{\"pages\":[\"pages/index\"]}".getBytes());
    }

    private String launch() throws Exception {
        String dataUrl = NetServer.baseUrl() + "/app/wikihome/home/todayhistory?date=0101";
        SwanInit.Companion.openScheme("baikeapp://swan/" + APP + "/pages/index?url=" + Uri.encode(dataUrl) + "&xst=s1");
        // the app's light-frame page starts, and with it the fetch of its data
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwanAppLightFrameWebFragment page = SwanAppLightFrameWebFragment.newInstance(PageContainerType.FRAGMENT,
                new PageConfig(new JSONObject().put("page", "pages/index").put("path", "pages/index")));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page.getCallback()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // the name the page asks for: its own query
        return UriUtils.extractParam(SwanAppController.getInstance().getLaunchInfo().getPage());
    }

    private JSONObject fetch(String name) throws Exception {
        String cb = "cb" + callbacks.size();
        // as the page calls it: _naNetwork.getBackgroundFetchData(json)
        Object module = SwanApi$$ModulesProvider.getWebviewApiModules(page).get("_naNetwork");
        String answer = (String) module.getClass().getMethod("getBackgroundFetchData", String.class)
                .invoke(module, new JSONObject().put("name", name).put("cb", cb).toString());
        assertEquals("0", new JSONObject(answer).getString("status"));
        synchronized (callbacks) {
            long end = System.currentTimeMillis() + 30_000;
            while (!callbacks.containsKey(cb) && System.currentTimeMillis() < end) {
                callbacks.wait(200);
            }
            return new JSONObject(callbacks.get(cb));
        }
    }

    @Test
    public void prefetchedDataReachesThePage() throws Exception {
        writePageJson(true);
        String name = launch();
        JSONObject answer = fetch(name);
        assertEquals(0, answer.getInt("status"));
        JSONObject data = new JSONObject(answer.getString("data"));
        assertEquals(200, data.getInt("statusCode"));
        String url = data.getString("url");
        assertTrue(url, url.contains("xst=s1") && url.contains("prefetch=lite") && url.contains("plat=hn"));
        assertEquals("1月1日", data.getJSONObject("data").getJSONObject("result").getString("title"));
        PrefetchStats stats = LightFramePrefetchManager.getInstance().getMonitor();
        assertEquals(1, stats.requestCount);
        assertEquals(1, stats.requestSuccessCount);
    }

    @Test
    public void pageWithoutPrefetchGetsNoData() throws Exception {
        writePageJson(false);
        String name = launch();
        assertFalse(LightFramePrefetchManager.getInstance().isPending(APP, LightFramePrefetchManager.getInstance().getUrl(name)));
        JSONObject answer = fetch(name);
        assertEquals(1001, answer.getInt("status"));
        assertEquals("no prefetch data", answer.getString("message"));
    }
}
