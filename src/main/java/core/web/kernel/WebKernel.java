package core.web.kernel;

import android.webkit.WebView;

/**
 * The web kernel the web mode of a mini-app opens its pages in. This host uses the system's web
 * view, which is ready once the platform has a web view package.
 */
public final class WebKernel {

    private WebKernel() {
    }

    public static boolean isReady() {
        return WebView.getCurrentWebViewPackage() != null;
    }
}
