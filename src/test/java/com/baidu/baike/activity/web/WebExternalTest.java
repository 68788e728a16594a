package com.baidu.baike.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.rxbus.RxBus;
import server.StandInServer;

import static com.baidu.baike.testing.Screens.serveOlderApi;

/**
 * The older external web page (JsBaseWebActivity with the external bottom bar): it loads its url
 * from the stand-in server, and its bar, the account messages and the page client act on the view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebExternalTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pageLoadsAndItsBarMessagesAndErrorsActOnIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.baseUrl() + "item/1";
        WebExternalActivity page = Robolectric.buildActivity(WebExternalActivity.class,
                WebExternalActivity.createIntent(host, url)).setup().visible().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(url, web.getLastLoadedUrl());
        web.getWebViewClient().onPageStarted(page.webView, url, null);
        web.getWebViewClient().onPageFinished(page.webView, url);
        assertEquals(url, page.url);

        page.findViewById(R.id.btn_web_refresh).performClick();
        assertEquals(1, web.getReloadInvocations());
        RxBus.getInstance().postKey(2001);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, web.getReloadInvocations());

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "baidubaike://nothing"));
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, server.baseUrl() + "item/2"));

        web.getWebViewClient().onReceivedError(page.webView, -2, "offline", url);
        assertEquals(BaseLayoutManager.ViewType.ERROR, page.layoutManager.getViewType());
        page.onErrorClick(null);
        assertEquals(3, web.getReloadInvocations());
        web.getWebViewClient().onPageStarted(page.webView, url, null);
        assertEquals(BaseLayoutManager.ViewType.NORMAL, page.layoutManager.getViewType());

        web.setCanGoBack(true);
        page.findViewById(R.id.btn_web_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        page.findViewById(R.id.btn_web_back).performClick();
        assertTrue(page.isFinishing());
    }
}
