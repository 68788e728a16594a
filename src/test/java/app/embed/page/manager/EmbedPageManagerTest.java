package app.embed.page.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.embed.view.SwanAppEmbedViewTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.page.InterceptRequest;
import app.page.fragment.AboutPage;
import app.page.fragment.CustomPage;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import app.swan.apps.core.fragment.page.SwanAppWebFragment;
import app.swan.embed.SwanAppEmbedManager;

/**
 * The page stack of an embedded mini-app, held by the view's frame: its web-mode page, the
 * about page pushed over it (the page below hidden), back (the system's, then the title bar's)
 * pops it and shows the page below again, and closing the view clears the stack.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbedPageManagerTest {

    private static final String URL = "http://127.0.0.1:1/web/index.html";

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void aboutPagePushedOverAPageLeavesOnBackAndClosingClearsTheStack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppEmbedView view = SwanAppEmbedViewTest.newView(host, "baiduboxapp://swan/pageapp/pages/index");
        SwanAppEmbedViewTest.launch(view.getEmbedId(), "pageapp");
        view.onStart();
        view.onResume();
        ComponentHolder holder = SwanAppRuntime.getInstance().getComponentHolder();
        assertTrue(holder instanceof EmbedPageManager);

        // the app opened in web mode: its url in the frame's default web page
        SwanAppEmbedManager.getInstance().getEmbedLifecycle().getFrameProvider().openWebMode(URL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, holder.getPageCount());
        CustomPage first = holder.findPageByClass(CustomPage.class);
        assertEquals(URL, shadowOf(first.webView).getLastLoadedUrl());

        holder.beginTransaction().pushPage("about", null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        AboutPage about = (AboutPage) holder.getTopPage();
        assertEquals(2, holder.getPageCount());
        assertTrue(about.getCallback().isAdded());
        assertEquals(View.GONE, first.getCallback().getView().getVisibility());

        assertTrue(view.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, holder.getPageCount());
        assertSame(first, holder.getTopPage());
        assertFalse(about.getCallback().isAdded());
        assertEquals(View.VISIBLE, first.getCallback().getView().getVisibility());
        // the last page is the app's: back leaves it to the host
        assertFalse(view.onBackPressed());

        holder.beginTransaction().pushPage("about", null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        AboutPage again = (AboutPage) holder.getTopPage();
        again.onBackClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, holder.getTopPage());
        assertFalse(again.getCallback().isAdded());

        view.removeAllViews();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, holder.getPageCount());
        assertFalse(first.getCallback().isAdded());
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Test
    public void pageBelowAFloatingPageStaysShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppEmbedView view = SwanAppEmbedViewTest.newView(host, "baiduboxapp://swan/floatapp/pages/index");
        SwanAppEmbedViewTest.launch(view.getEmbedId(), "floatapp");
        view.onStart();
        view.onResume();
        ComponentHolder holder = SwanAppRuntime.getInstance().getComponentHolder();
        SwanAppEmbedManager.getInstance().getEmbedLifecycle().getFrameProvider().openWebMode(URL);
        shadowOf(Looper.getMainLooper()).idle();
        CustomPage first = holder.findPageByClass(CustomPage.class);

        String url = "http://127.0.0.1:1/web/float.html";
        holder.beginTransaction().createPage("normal", InterceptRequest.of(url, url), false, true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        SwanAppWebFragment floating = (SwanAppWebFragment) holder.getTopPage();
        assertEquals(url, shadowOf(floating.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, first.getCallback().getView().getVisibility());

        // a page that does not float hides both
        holder.beginTransaction().pushPage("about", null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, first.getCallback().getView().getVisibility());
        assertEquals(View.GONE, floating.getCallback().getView().getVisibility());
        view.removeAllViews();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
