package app.landscape.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.swan.apps.landscapedevice.LandscapeDeviceForegroundView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.R;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.storage.prefs.PrefStore2;
import net.testing.NetServer;

/**
 * The landscape device shell: the recommendations fetched from the stand-in server and cached under
 * their sign, a repeated fetch answered from the cache, the history list merged with the cached
 * apps, and the foreground view's banners opening their mini program.
 */
@RunWith(RobolectricTestRunner.class)
public class LandscapeDeviceTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private static RecommendList fetch() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<RecommendList> result = new AtomicReference<>();
        LandscapeDeviceDataManager.fetchDeviceDataFromServer(list -> {
            result.set(list);
            done.countDown();
        });
        assertTrue(done.await(60, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void recommendationsAreFetchedCachedAndShown() throws Exception {
        NetServer.baseUrl();
        PrefStore2.getInstance().edit().remove(LandscapeDeviceDataManager.CACHE_KEY_DATA)
                .remove(LandscapeDeviceDataManager.CACHE_KEY_SIGN).apply();

        RecommendList fetched = fetch(); // module types 1 and 2 only
        assertEquals(2, fetched.getIconElements().size());
        assertEquals("sapp_zhiwu", fetched.getIconElements().get(0).getAppId());
        assertEquals(1, fetched.getPicElements().size());
        assertEquals("landscape-v1", LandscapeDeviceDataManager.getCachedSign());

        // the same sign again: the server says "use your cache", and the cache is what comes back
        String cached = LandscapeDeviceDataManager.getCachedDeviceDataString();
        LandscapeDeviceDataManager.saveDeviceData(new org.json.JSONArray(cached).put(0,
                new org.json.JSONObject().put("module_type", 1).put("elements", new org.json.JSONArray())), "landscape-v1");
        RecommendList fromCache = fetch();
        assertEquals(0, fromCache.getIconElements().size());
        assertEquals(1, fromCache.getPicElements().size());
        LandscapeDeviceDataManager.saveDeviceData(new org.json.JSONArray(cached), "landscape-v1");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LandscapeDeviceForegroundView view = new LandscapeDeviceForegroundView(activity);
        activity.setContentView(view);
        LandscapeDeviceViewConfig config = LandscapeDeviceViewConfig.ViewConfigBuilder.forWidth(2000)
                .withWidthRatio(0.5f).withHistory().withBanner().build();
        view.applyLayoutConfig(config);

        AtomicReference<List<DeviceAppInfo>> history = new AtomicReference<>();
        LandscapeDeviceDataManager.loadDeviceListAsync(history::set);
        long deadline = System.currentTimeMillis() + 60_000;
        while ((history.get() == null || view.leftAdapter.getItemCount() == 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(history.get());
        List<String> ids = new java.util.ArrayList<>();
        for (DeviceAppInfo app : history.get()) {
            ids.add(app.getAppId());
        }
        // the device's own apps (none in a fresh database) followed by the cached icon apps, once each
        assertEquals(ids.size(), new java.util.HashSet<>(ids).size());
        assertEquals(java.util.Arrays.asList("sapp_zhiwu", "sapp_shiwu"), ids.subList(ids.size() - 2, ids.size()));
        assertEquals(ids.size(), view.leftAdapter.getItemCount());

        assertEquals(View.VISIBLE, view.rightScrollView.getVisibility());
        ViewGroup banners = view.findViewById(R.id.landscape_right_banner_layout);
        assertEquals(2, banners.getChildCount()); // the spacer and one banner
        banners.getChildAt(1).performClick();
        assertEquals("sapp_video", SwanApp.get().getAppId());
    }

    @Test
    public void endOfTheStartupFlowRefreshesTheRecommendationsWhenTheShellIsOn() throws Exception {
        NetServer.baseUrl();
        PrefStore2.getInstance().edit().remove(LandscapeDeviceDataManager.CACHE_KEY_DATA)
                .remove(LandscapeDeviceDataManager.CACHE_KEY_SIGN).remove(LandscapeDeviceDataManager.CACHE_KEY_TIMESTAMP).apply();
        app.host.impl.LandscapeDebugConfig.INSTANCE.setEnabled(true);
        try {
            app.swan.apps.core.perf.UbcFlowHelper.removeStartupFlow();
            app.swan.apps.core.perf.UbcFlowHelper.obtain(app.swan.apps.core.perf.UbcFlowHelper.STARTUP);
            app.swan.apps.core.perf.UbcFlowHelper.endFlow();

            long deadline = System.currentTimeMillis() + 60_000;
            while (LandscapeDeviceDataManager.getCachedSign() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            assertEquals("landscape-v1", LandscapeDeviceDataManager.getCachedSign());
        } finally {
            app.host.impl.LandscapeDebugConfig.INSTANCE.setEnabled(false);
        }
    }
}
