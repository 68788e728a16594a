package swan.webview.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.view.menu.SwanImageMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.frame.ShownFrame;
import app.lightframe.LightFrameWebWidget;
import app.runtime.SwanAppController;

/**
 * A long press on an image of a page's web view shows the image menu, whose item
 * acts on that image; the page leaving the screen dismisses the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewMenuHandlerTest {
    private static final String IMAGE = "https://img.example/cat.png";
    private final ShownFrame frame = new ShownFrame();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().addEventListener(frame);
        SwanAppController.getInstance().attachActivity(activity);
    }

    @After
    public void tearDown() {
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getInstance().detachActivity(activity);
    }

    /** What the web view does on a long press: it asks its long-click listener. */
    private static boolean longPress(NgWebView webView) {
        return shadowOf(webView).getOnLongClickListener().onLongClick(webView);
    }

    @Test
    public void aLongPressedImageGetsItsMenuAndAnItemActsOnIt() {
        LightFrameWebWidget widget = new LightFrameWebWidget(activity);
        activity.setContentView(widget.getContentView());
        NgWebView webView = widget.getWebView();
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, IMAGE));
        assertTrue(longPress(webView));
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = ((SwanImageMenuView) popup.getContentView()).listView;
        // preview, save, share: no wallpaper item without SET_WALLPAPER
        assertEquals(3, list.getAdapter().getCount());

        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(IMAGE), "image/*");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer.example";
        viewer.activityInfo.name = "Viewer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, viewer);
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(IMAGE, started.getData().toString());

        // a long press elsewhere on the page is not the image menu's
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://a.example/"));
        assertFalse(longPress(webView));

        SwanAppController.getInstance().getLifecycleDispatcher().onDismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
