package com.baidu.swan.apps.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.baidu.swan.apps.landscapedevice.AgreementClickListener;
import com.baidu.swan.apps.landscapedevice.LandscapeDeviceForegroundView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import app.runtime.SwanAppController;

/**
 * The landscape device's agreement link opens the web pop window: its page loads in the window, an
 * HTTP error of the page shows the retry page over it, the retry loads the page again, and closing
 * slides the window away.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanAppWebPopWindowTest {
    private static final String URL = "http://localhost/agreement.html";
    private Activity activity;

    @After
    public void tearDown() {
        SwanAppController.getInstance().detachActivity(activity);
    }

    @Test
    public void agreementOpensInThePopWindowWithItsRetryPage() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().attachActivity(activity);
        LandscapeDeviceForegroundView device = new LandscapeDeviceForegroundView(activity);
        activity.setContentView(device);

        new AgreementClickListener(device, URL).onClick(device);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        ViewGroup root = (ViewGroup) popup.getContentView();
        FrameLayout content = (FrameLayout) root.getChildAt(1);
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // the page answers 500: the retry page covers it
        shadowOf(webView).getWebViewClient().onReceivedHttpError(webView, mainFrame(),
                new WebResourceResponse("text/html", "utf-8", 500, "Server Error", headers(),
                        new ByteArrayInputStream(new byte[0])));
        assertEquals(2, content.getChildCount());
        View retry = content.getChildAt(1).findViewById(swan.framework.apps.core.R.id.empty_btn_reload);
        assertNotNull(retry);

        // retrying takes the retry page away and loads the page again in the same web view
        webView.loadUrl("about:blank");
        retry.performClick();
        assertEquals(1, content.getChildCount());
        assertSame(webView, content.getChildAt(0));
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // closing slides the window down, then it goes
        View close = ((ViewGroup) root.getChildAt(0)).getChildAt(2);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(popup.isShowing());
    }

    private static Map<String, String> headers() {
        return Collections.emptyMap();
    }

    private static WebResourceRequest mainFrame() {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(URL);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return headers();
            }
        };
    }
}
