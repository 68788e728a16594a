/*
 * Runs after a web load error to move the web view's history away from the failed URL. It finds
 * that URL in the back-forward list, then either arms a hook handler or reports the outcome,
 * depending on the error code, and finally steps back.
 */
package app.swan.webview.frame;

import android.text.TextUtils;

import com.baidu.browser.sailor.BdSailorWebBackForwardList;

public class BaseWebWidget$PageClient$LoadCallback$BackNavigateTask implements Runnable {
    public final BaseWebWidget$PageClient$LoadCallback loadCallback;
    public final int errorCode;

    public BaseWebWidget$PageClient$LoadCallback$BackNavigateTask(BaseWebWidget$PageClient$LoadCallback callback, int error) {
        loadCallback = callback;
        errorCode = error;
    }

    @Override
    public void run() {
        // A destroyed view has no usable history, so the task stops here.
        if (loadCallback.webView.isDestroyed()) {
            return;
        }
        BdSailorWebBackForwardList list = loadCallback.webView.copyBackForwardList();
        int count = list.getSize();
        if (count <= 0) {
            return;
        }
        int currentIndex = list.getCurrentIndex();
        // History position of the failed URL, 0 when it is not found
        int foundIdx = 0;
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(loadCallback.url, list.getItemAtIndex(i).getUrl())) {
                foundIdx = i;
                break;
            }
        }
        // A match at index 0 counts the same as no match. History is valid only when the match
        // lies at or behind the current entry.
        boolean isValidHistory = foundIdx != 0 && currentIndex >= foundIdx;
        if (errorCode == 3) {
            BaseWebWidget.getNavigationHelper(loadCallback.pageClient.widget).setTargetUrl(loadCallback.url);
            loadCallback.pageClient.widget.getWebView().setOnWebViewHookHandler(new BaseWebWidget$PageClient$LoadCallback$BackNavigateTask$HookHandler(this, isValidHistory));
        } else {
            BaseWebWidget.notifyBackResult(loadCallback.pageClient.widget, loadCallback.url, Boolean.valueOf(isValidHistory));
        }
        // Step back to the entry before the failed URL, or to the start of the history
        if (isValidHistory) {
            // Example: with current index 4 and the failed URL at index 2, the step is -(4-2+1) =
            // -3, which lands on index 1.
            loadCallback.webView.goBackOrForward(-((currentIndex - foundIdx) + 1));
        } else {
            // Otherwise the view returns to the first history entry and its content is cleared.
            loadCallback.webView.goBackOrForward(-currentIndex);
            loadCallback.webView.clearView();
        }
    }
}
