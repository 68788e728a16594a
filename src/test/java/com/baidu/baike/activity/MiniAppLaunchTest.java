package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.baike.R;

import com.baidu.baike.activity.scheme.SchemeActivity;
import com.baidu.baike.testing.Screens;
import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.SwanAppHalfScreenActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.core.base.PageScript;
import app.obvalin.guide.GuideConfigApi;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.route.JsBridge;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.retry.LiteRuntime;
import app.runtime.retry.RuntimeRetryManager;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.storage.prefs.PrefStore2;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.swan.core.main.url.PageUrlUtils;
import app.swan.lightframe.LightFrameUtil;
import app.switches.SwanSwitch;
import net.testing.NetServer;

/**
 * A mini-app opened from the app: the openswan deep link (SchemeActivity) and a mini-app of the
 * home tab's strip launch the app in the runtime, which fetches its packages from the package
 * server and opens its full-screen container; the container's frame shows the app's first page in
 * a light frame, whose page reaches the page APIs through its bridge; once the page has painted its
 * first screen the startup flow ends and the follow guide fetches its config. Another app's launch
 * takes the runtime and the screen, and the page's openEmbeddedProgram opens another app in the
 * half screen; a link that names no app opens nothing, one to an app the server does not know tells
 * the user that it failed, as the dialog does for each launch whose runtime is not ready after its
 * retry.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniAppLaunchTest {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        NetServer.baseUrl();
        AppStart.freshStore();
        AppStart.acceptAgreement();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        SwanAppController.getRuntime().clear();
        AppStart.closeStore();
    }

    private static void openLink(String appLink) {
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidubaike://openswan?url=" + Uri.encode(appLink)))).setup();
    }

    /** The container of that type (or its slot's) the launch started, built from its intent. */
    private <T extends Activity> T container(Class<T> type) throws Exception {
        List<Intent> started = new ArrayList<>();
        Screens.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().startsWith(type.getName())) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        ActivityController<? extends T> controller = Robolectric.buildActivity(Class.forName(
                started.get(0).getComponent().getClassName()).asSubclass(type), started.get(0)).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    private static SwanAppLightFrameWebFragment shownPage() {
        return (SwanAppLightFrameWebFragment) SwanAppController.getInstance().getShownPage();
    }

    /** The url a light frame loads a package's page file under: its path on the frame's host. */
    private static String pageFile(String appId, String version, String page) {
        return LightFrameUtil.getPreloadHost()
                + Uri.fromFile(new File(SwanAppFileUtils.BundleDir.getBundleDir(appId, version), page)).getPath();
    }

    /** The activity the dialog shows over. */
    private static Context ownerOf(Dialog dialog) {
        Context owner = dialog.getContext();
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner;
    }

    /** What the page's web view gets when the platform asks its client for the url. */
    private static String served(SwanAppLightFrameWebFragment page, String url) throws Exception {
        WebResourceResponse response = shadowOf(page.mWebView).getWebViewClient().shouldInterceptRequest(
                page.mWebView, new WebResourceRequest() {
                    @Override public Uri getUrl() { return Uri.parse(url); }
                    @Override public boolean isForMainFrame() { return true; }
                    @Override public boolean isRedirect() { return false; }
                    @Override public boolean hasGesture() { return false; }
                    @Override public String getMethod() { return "GET"; }
                    @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
                });
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void deepLinkOpensTheContainerWithTheAppsFirstPage() throws Exception {
        openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        SwanAppActivity container = container(SwanAppActivity.class);

        // the light-frame page of the app's first page, in the container, loads the page file of
        // the package version the server sent
        SwanAppLightFrameWebFragment page = shownPage();
        assertEquals("sapp_shiwu", SwanApp.get().getAppId());
        assertSame(container, page.mCurWebViewManager.getContext());
        assertEquals(pageFile("sapp_shiwu", "3", "pages/index/index.html"), shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(served(page, shadowOf(page.mWebView).getLastLoadedUrl()).contains("<h1>百科识物</h1>"));

        // the runtime gets ready on the swan core the server sent, and the first page's stage runs
        Screens.await(() -> UbcFlowHelper.query("startup") != null
                && UbcFlowHelper.query("startup").getEvent("na_pre_load_ok") != null);
        assertTrue(LiteRuntime.getInstance().isRuntimeReady());
    }

    @Test
    public void firstScreenPaintedEndsTheStartupFlowAndTheFollowGuideFetchesItsConfig() throws Exception {
        openLink("baikeapp://swan/sapp_zhiwu/pages/index/index?from=scheme");
        SwanAppActivity container = container(SwanAppActivity.class);
        Screens.await(() -> UbcFlowHelper.query("startup") != null
                && UbcFlowHelper.query("startup").getEvent("na_pre_load_ok") != null);
        // the user allows the follow guide's scope once
        SwanApp.get().getSetting().checkOrAuthorize(container, "scope_guide_obvalin", result -> { });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrefStore2.getInstance().edit().remove(GuideConfigApi.cacheKey()).apply();

        // the platform's page web view loads the page: its content gets visible, then it has loaded
        SwanAppLightFrameWebFragment page = shownPage();
        WebViewClient platform = shadowOf(page.mWebView).getWebViewClient();
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        platform.onPageStarted(page.mWebView, url, null);
        platform.onPageCommitVisible(page.mWebView, url);
        assertNotNull(UbcFlowHelper.query("startup"));
        platform.onPageFinished(page.mWebView, url);
        assertNull(UbcFlowHelper.query("startup"));

        // the startup flow's end has the follow guide fetch the app's guide config from the server
        Screens.await(() -> !GuideConfigApi.getCachedConfig().obvalinId.isEmpty());
        assertEquals("bjh_1001", GuideConfigApi.getCachedConfig().obvalinId);
    }

    @Test
    public void pageApiCalledFromThePagesBridgeAnswers() throws Exception {
        openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        container(SwanAppActivity.class);
        SwanAppLightFrameWebFragment page = shownPage();
        PageScript script = new PageScript(page.mCurWebViewManager);
        JsBridge bridge = (JsBridge) shadowOf(page.mWebView).getJavascriptInterface(JsBridge.NAME);
        assertTrue(bridge.dispatch("swanAPI/writeFileSync?callback=written&params="
                + Uri.encode("{\"filePath\":\"bdfile://usr/a.txt\",\"data\":\"x\",\"encoding\":\"utf8\"}")));
        assertEquals("0", script.callback("written").getString("status"));
    }

    /** The page's site fails its certificate: the host's warning shows over the container, the user goes back. */
    @Test
    public void sslErrorOnThePageShowsTheWarningOverTheContainer() throws Exception {
        openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        SwanAppActivity container = container(SwanAppActivity.class);
        SwanAppLightFrameWebFragment page = shownPage();
        List<String> answers = new ArrayList<>();
        SslCertificate certificate = new SslCertificate("CN=page.example", "CN=Test CA", new Date(0), new Date(1000));
        shadowOf(page.mWebView).getWebViewClient().onReceivedSslError(page.mWebView, new SslErrorHandler() {
            @Override
            public void cancel() {
                answers.add("cancel");
            }
        }, new SslError(SslError.SSL_EXPIRED, certificate, "https://page.example/"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertSame(container, ownerOf(warning));
        ViewGroup buttons = (ViewGroup) ((ViewGroup) warning.findViewById(R.id.hv_btn_content)).getChildAt(0);
        buttons.getChildAt(4).performClick();
        assertEquals(List.of("cancel"), answers);
    }

    @Test
    public void linkThatNamesNoAppOpensNothing() throws Exception {
        openLink("baikeapp://swan/");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SwanApp.get().isAvailable());
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().equals(SwanAppActivity.class.getName()));
        }
        assertNull(SwanAppController.getInstance().getShownPage());
    }

    /**
     * The package server does not know the link's app: its launch fails, the failure toast says so,
     * and the app shown before stays in its container with its page.
     */
    @Test
    public void linkToAnAppTheServerDoesNotKnowShowsTheLaunchFailedToast() throws Exception {
        openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        SwanAppActivity container = container(SwanAppActivity.class);
        SwanAppLightFrameWebFragment page = shownPage();

        openLink("baikeapp://swan/sapp_unknown/pages/index/index?from=scheme");
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        Screens.await(() -> windows.getViews().stream().anyMatch(view -> Screens.withText(view, "小程序打开失败") != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("sapp_shiwu", SwanApp.get().getAppId());
        assertSame(page, shownPage());
        assertSame(container, page.mCurWebViewManager.getContext());
        assertTrue(page.mWebView.isShown());
        assertTrue(Screens.withText(container.getWindow().getDecorView(), "退出").isShown());

        // a link to an app the server knows still opens it
        openLink("baikeapp://swan/sapp_card/pages/card/card?from=scheme");
        SwanAppActivity second = container(SwanAppActivity.class);
        opened.get(0).pause().stop().destroy();
        opened.remove(0);
        assertEquals("sapp_card", SwanApp.get().getAppId());
        assertSame(second, shownPage().mCurWebViewManager.getContext());
    }

    /**
     * Two launches in one process whose runtime does not get ready (the newest framework has no
     * swan core): each is retried once at its check, and 16 s on each shows the failure dialog over
     * its container, whose 确定 leaves the app; the user reads the launch-failure texts, not the
     * failure report's message.
     */
    @Test
    public void eachLaunchWhoseRuntimeDoesNotGetReadyIsRetriedOnceThenShowsTheFailureDialog() throws Exception {
        assertTrue(SwanSwitch.getInstance().isEnabled());
        File coreless = new File(PageUrlUtils.getRootDir(0), "coreless/" + Long.MAX_VALUE);
        assertTrue(coreless.mkdirs());
        // the runtime an earlier launch may have left ready is not up for these launches
        LiteRuntime.setNaSlaveReady(LiteRuntime.getInstance(), false);
        Dialog before = null;
        try {
            for (int launch = 0; launch < 2; launch++) {
                openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
                SwanAppActivity container = container(SwanAppActivity.class);
                LiteRuntime started = LiteRuntime.getInstance();
                Screens.await(() -> RuntimeRetryManager.retryHandler != null
                        && RuntimeRetryManager.retryHandler.hasRetryCheckPending());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
                // the check found the runtime not ready: the launch's retry dropped it for a new one
                assertTrue(LiteRuntime.isDestroyed(started));
                assertFalse(LiteRuntime.getInstance().isRuntimeReady());
                assertSame(before, ShadowDialog.getLatestDialog());

                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
                Dialog failed = ShadowDialog.getLatestDialog();
                assertTrue(failed != before && failed.isShowing());
                assertSame(container, ownerOf(failed));
                assertNotNull(Screens.withText(failed.getWindow().getDecorView(), "小程序无法打开，请稍后重试"));
                assertFalse(ShadowToast.showedToast("retry timeout"));
                assertTrue(ShadowToast.showedToast("小程序打开失败"));
                Screens.withText(failed.getWindow().getDecorView(), "确定").performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(container.isFinishing());
                before = failed;
            }
        } finally {
            RuntimeRetryManager.cancelRetry();
            assertTrue(coreless.delete() && coreless.getParentFile().delete());
        }
    }

    @Test
    public void homeStripAppReplacesTheAppShown() throws Exception {
        openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        container(SwanAppActivity.class);
        SwanAppLightFrameWebFragment firstPage = shownPage();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0);
        AppStart.waitForText(home, "他说：长城的故事");
        // the strip is below the banner, the hot lemmas and today's card
        RecyclerView list = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && Screens.withText(list, "百科知识卡") == null; i++) {
            list.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.row(Screens.withText(home, "百科知识卡")).performClick();
        SwanAppActivity second = container(SwanAppActivity.class);
        // the container shown before leaves, as the launch's clear-top has it
        opened.get(0).pause().stop().destroy();
        opened.remove(0);

        assertEquals("sapp_card", SwanApp.get().getAppId());
        SwanAppLightFrameWebFragment page = shownPage();
        assertSame(second, page.mCurWebViewManager.getContext());
        assertEquals(pageFile("sapp_card", "1", "pages/card/card.html"), shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(firstPage.mCurWebViewManager == null || firstPage.mCurWebViewManager.isDestroyed());
    }

    /**
     * A page of the full-screen app opens another app's page, with its query, in the half screen;
     * its page there may not.
     */
    @Test
    public void openEmbeddedProgramFromAFullScreenAppOpensTheOtherAppInTheHalfScreen() throws Exception {
        openLink("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        container(SwanAppActivity.class);
        PageScript page = new PageScript(shownPage().mCurWebViewManager);
        JSONObject call = new JSONObject().put("appKey", "sapp_card").put("path", "/pages/card/card?level=3").put("cb", "opened");
        assertEquals("0", page.callJson("_naRouter", "openEmbeddedProgram", call.toString()).getString("status"));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("0", page.callback("opened").getString("status"));

        SwanAppHalfScreenActivity half = container(SwanAppHalfScreenActivity.class);
        assertEquals("sapp_card", SwanApp.get().getAppId());
        Screens.await(() -> shownPage() != null && shownPage().mCurWebViewManager.getContext() == half);
        assertEquals("pages/card/card?level=3", shownPage().mCurWebViewManager.getPageUrl());
        PageScript halfPage = new PageScript(shownPage().mCurWebViewManager);
        call.put("appKey", "sapp_shiwu").put("cb", "again");
        assertEquals("1001", halfPage.callJson("_naRouter", "openEmbeddedProgram", call.toString()).getString("status"));
    }
}
