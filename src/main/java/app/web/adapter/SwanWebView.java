package app.web.adapter;

import android.view.View;

import com.baidu.browser.sailor.ISailorDownloadListener;

/**
 * The web view of a mini-app page, as the host places things over it.
 */
public interface SwanWebView {
    /**
     * @return how far the page is scrolled down, in pixels
     */
    int getWebViewScrollY();

    /**
     * @return how far the page is scrolled sideways, in pixels
     */
    int getWebViewScrollX();

    /**
     * @return the view that shows the page
     */
    View getView();

    /**
     * Hands the downloads the page starts to that listener.
     */
    void setDownloadListener(ISailorDownloadListener listener);
}
