/*
 * Closes the owner's image menu when the page lifecycle reports a dismiss, then unregisters itself
 * from the listener so it fires once.
 */
package swan.webview.menu;

import app.frame.ActivityListener;
import app.frame.PageLifecycleCallback;

/**
* one time cb to delete the handle
*/
public class DismissCallback extends PageLifecycleCallback {
    private final ActivityListener listener;
    private final WebViewMenuHandler owner;

    public DismissCallback(WebViewMenuHandler owner, ActivityListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // loadUrl creates imageMenu before it registers this callback.
        owner.getImageMenu().dismiss();
        listener.removeCallback(this);
    }
}
