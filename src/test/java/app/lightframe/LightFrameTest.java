package app.lightframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.ubc.UbcRecorder;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.page.PageConfig;
import app.frame.ActivityListener;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.page.stat.SwanArrivalMonitor;
import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.runtime.SwanAppRuntime;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.swan.init.SwanInit;
import host.sdk.miniapp.core.statistic.StartupStats;

/**
 * The light frame of a launched mini-app: a web widget prepared for its first page while the
 * runtime starts, taken by the light-frame page that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class LightFrameTest {
    private final ActivityListener frame = new app.frame.ShownFrame();
    private final List<SwanAppEvent.Basic> events = new ArrayList<>();
    private final ResultCallback<SwanAppEvent.Basic> eventListener = events::add;
    private org.robolectric.android.controller.ActivityController<FragmentActivity> activityController;
    private FragmentActivity activity;
    private File pageHtml;

    @Before
    public void setUp() throws Exception {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/liteapp/pages/index");
        activityController = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = activityController.get();
        SwanAppController controller = SwanAppController.getInstance();
        controller.addEventListener(frame);
        controller.attachActivity(activity);
        controller.addEventListener(eventListener);
        // the app's installed package: its config lists the page, whose light-frame html is there
        File packageDir = new File(SwanAppRuntime.getInstance().getRuntimeConfig());
        pageHtml = new File(packageDir, "pages/index.html");
        assertTrue(pageHtml.getParentFile().isDirectory() || pageHtml.getParentFile().mkdirs());
        Files.write(pageHtml.toPath(), "<html><body>lite</body></html>".getBytes());
        Files.write(new File(packageDir, "app.json").toPath(), "{\"pages\":[\"pages/index\"]}".getBytes());
    }

    @After
    public void tearDown() {
        LightFrameManager.getInstance().clearWidgets();
        SwanAppController controller = SwanAppController.getInstance();
        controller.removeCallback(eventListener);
        controller.removeCallback(frame);
        controller.detachActivity(activity);
        SwanAppController.getRuntime().clear();
    }

    private static void prepareFrame() {
        SwanAppFileUtils.SwanFrameConfig frameConfig = new SwanAppFileUtils.SwanFrameConfig();
        frameConfig.appConfig = new SwanAppConfigData(new JSONObject());
        LightFrameManager.getInstance().prepareFrame(null, frameConfig);
    }

    /** The key the first page's widget is kept under: the package folder, the page and its path. */
    private static String firstPageKey() {
        return ThreadUtils2.buildWebViewId(SwanAppRuntime.getInstance().getRuntimeConfig(), "pages/index", "pages/index");
    }

    /** Opens the light-frame page of the app's first page as a fragment of the activity. */
    private SwanAppLightFrameWebFragment openFirstPage() throws Exception {
        JSONObject params = new JSONObject()
                .put("frameType", SwanAppRuntime.getInstance().getRuntimeConfig())
                .put("page", "pages/index")
                .put("path", "pages/index");
        SwanAppLightFrameWebFragment page = SwanAppLightFrameWebFragment.newInstance(
                PageContainerType.FRAGMENT, new PageConfig(params));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page.getCallback()).commitNow();
        return page;
    }

    @Test
    public void preparedFrameKeepsOneWidgetForTheFirstPageAndRefillsThePool() throws Exception {
        LightFrameManager manager = LightFrameManager.getInstance();
        prepareFrame();

        assertTrue(SwanAppController.getInstance().getFrameManager().isPendingLaunch());
        LightFrameWebWidget widget = manager.takeWidget(firstPageKey());
        assertNotNull(widget);
        assertNull(manager.takeWidget(firstPageKey()));
        assertEquals(widget.getWebViewId(), SwanArrivalMonitor.firstPageId);
        List<UbcRecorder.Record> records = UbcRecorder.getInstance().getEvents();
        JSONObject launch = null;
        for (UbcRecorder.Record record : records) {
            if ("swan_launch".equals(record.id)) {
                launch = new JSONObject(record.value);
            }
        }
        assertNotNull(launch);
        assertEquals("liteapp", launch.getString("appid"));
        assertEquals("lite", launch.getString("value"));

        // two seconds after a widget was handed out a new one waits in the pool, and is handed out next
        assertTrue(manager.widgetPool.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, manager.widgetPool.size());
        LightFrameWebWidget pooled = manager.widgetPool.get(0);
        assertSame(pooled, manager.obtainWidget(activity));
        assertTrue(manager.widgetPool.isEmpty());
    }

    @Test
    public void lightFramePageShowsThePreparedWidgetWithItsPageAndLeavesOnBack() throws Exception {
        prepareFrame();
        LightFrameWebWidget prepared = LightFrameManager.getInstance().takeWidget(firstPageKey());
        LightFrameManager.getInstance().putWidget(firstPageKey(), prepared);

        SwanAppLightFrameWebFragment page = openFirstPage();
        Fragment fragment = (Fragment) page.getCallback();

        // the page took the prepared widget, shows its web view and loaded the page's light-frame html
        assertSame(prepared, page.mCurWebViewManager);
        assertSame(page.mWebViewContainer, prepared.getContentView().getParent());
        assertEquals(app.swan.lightframe.LightFrameUtil.getPreloadHost() + Uri.fromFile(pageHtml).getPath(),
                shadowOf(page.mWebView).getLastLoadedUrl());
        assertSame(page, SwanAppController.getInstance().getShownPage());
        assertTrue(page.isPageShown());

        // share hands the share button's message to the page's web view only
        events.clear();
        page.onShare();
        assertEquals(1, events.size());
        assertEquals("sharebtn", events.get(0).eventName);
        assertEquals(prepared.getWebViewId(), events.get(0).getString(SwanAppRuntime.MESSAGE_WEBVIEW_ID));

        // back with no web history leaves the page; its widget is destroyed
        page.mActionBar.getChildAt(0).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(fragment.isAdded());
        assertTrue(prepared.isDestroyed());
        assertNull(SwanAppController.getInstance().getShownPage());
    }

    @Test
    public void pageOfADebugPackageSaysSoInItsTitleBar() throws Exception {
        SwanAppController.getInstance().getLaunchInfo().putBoolean(app.runtime.LaunchParams.M_IS_DEBUG, true);
        SwanAppLightFrameWebFragment page = SwanAppLightFrameWebFragment.newInstance(
                PageContainerType.FRAGMENT, new PageConfig(new JSONObject().put("page", "pages/index")));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page.getCallback()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(page.debugLabel);
        assertSame(page.mActionBar, page.debugLabel.getParent());
        assertEquals("调试包", page.debugLabel.getText().toString());
    }

    @Test
    public void firstPageThatPaintedArrivesWhenItIsLeft() throws Exception {
        prepareFrame();
        SwanAppLightFrameWebFragment page = openFirstPage();
        assertFalse(StartupStats.isArrivalRecorded());

        // the web view painted the page's first content
        page.mWebView.getWebViewClientExt().onFirstContentfulPaintExt(page.mWebView,
                app.swan.lightframe.LightFrameUtil.getPreloadHost() + "/pages/index");
        assertTrue(page.mCurWebViewManager.pageTimeInfo.fcpTime > 0);

        // leaving the page checks the arrival: recorded once, as a success of the light frame
        activityController.pause();
        assertTrue(StartupStats.isArrivalRecorded());
        List<JSONObject> arrivals = new ArrayList<>();
        for (UbcRecorder.Record record : UbcRecorder.getInstance().getEvents()) {
            JSONObject value = new JSONObject(record.value);
            if ("swan_arrival".equals(record.id) && "arrivesuccess".equals(value.optString("value"))) {
                arrivals.add(value);
            }
        }
        assertEquals(1, arrivals.size());
        assertTrue(arrivals.get(0).getBoolean("lite"));
    }

    @Test
    public void menuButtonOfTheTitleBarShowsThePageMenuAndIsCounted() throws Exception {
        SwanAppLightFrameWebFragment page = openFirstPage();

        page.mActionBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.mMenu.isShowing());
        JSONObject click = null;
        for (UbcRecorder.Record record : UbcRecorder.getInstance().getEvents()) {
            if (app.page.fragment.PageContext.EVENT_PAGE_CLICK.equals(record.id)) {
                click = new JSONObject(record.value);
            }
        }
        assertNotNull(click);
        assertEquals("menu", click.getString("type"));
        assertEquals("liteapp", click.getString("appid"));
    }

    @Test
    public void preparedFrameStartsItsFirstPageOnceTheRuntimeIsReady() throws Exception {
        File swanJs = new File(app.swan.core.main.url.PageUrlUtils.getRootDir(0), app.runtime.retry.LiteRuntime.SWAN_JS);
        assertTrue(swanJs.getParentFile().isDirectory() || swanJs.getParentFile().mkdirs());
        Files.write(swanJs.toPath(), "/* swan core */".getBytes());
        StartupStats.reset();
        app.swan.apps.core.perf.UbcFlowHelper.removeStartupFlow();
        // the preload's step, recorded before the launch
        app.swan.apps.core.perf.UbcFlowHelper.obtain("preload")
                .addEvent(new com.baidu.swan.apps.performance.UbcFlowEvent("na_pre_load_naslave_ok"));
        try {
            // the runtime tells its listeners once the master (on its worker) and the slave (on the
            // main looper) are both ready
            java.util.concurrent.CountDownLatch ready = new java.util.concurrent.CountDownLatch(1);
            app.runtime.retry.LiteRuntime.getInstance().addListener(new app.runtime.retry.LiteRuntime.PreloadStage() {
                @Override
                public void onStage(app.runtime.retry.LiteRuntime liteRuntime) {
                    ready.countDown();
                }
            });
            prepareFrame();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ready.await(5, java.util.concurrent.TimeUnit.MINUTES));
            shadowOf(Looper.getMainLooper()).idle();
            // the runtime got ready: the first page's startup began, its flow holds the preload's steps
            assertTrue(StartupStats.isRunning());
            com.baidu.swan.apps.performance.HybridUbcFlow startup = app.swan.apps.core.perf.UbcFlowHelper.query("startup");
            assertNotNull(startup.getEvent("na_pre_load_ok"));
            assertNotNull(startup.getEvent("na_pre_load_naslave_ok"));
            assertNull(app.swan.apps.core.perf.UbcFlowHelper.query("preload"));
        } finally {
            swanJs.delete();
        }
    }
}
