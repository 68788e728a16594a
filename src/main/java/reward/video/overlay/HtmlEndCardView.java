package reward.video.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.swan.game.ad.entity.AdElementInfo;

import app.ad.video.callback.AdSettings;

/**
 * An html part of the reward video (its corner banner or its end frame) in a web view.
 */
public class HtmlEndCardView extends FrameLayout {
    /** The name load takes for the ad's own end-frame page. */
    public static final String END_FRAME = "reward_end_frame_html";
    private WebView webView;

    public HtmlEndCardView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Loads the page: the ad's end frame for END_FRAME, else the url given. */
    public void load(String page, AdElementInfo adInfo, AdSettings settings) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(settings == null || settings.javaScriptEnabled);
        webView.loadUrl(END_FRAME.equals(page) ? adInfo.H() : page);
    }

    public void destroy() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
