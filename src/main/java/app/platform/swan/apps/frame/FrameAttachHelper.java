package app.platform.swan.apps.frame;

import android.view.View;

import app.swan.webview.frame.BaseWebWidget;

/**
 * A widget's web view may be prepared out of sight; once its page has painted content it is shown.
 */
public final class FrameAttachHelper {
    private FrameAttachHelper() {
    }

    public static void attach(BaseWebWidget widget) {
        if (widget == null || widget.isDestroyed()) {
            return;
        }
        widget.getContentView().setVisibility(View.VISIBLE);
    }
}
