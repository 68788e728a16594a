/*
 * Handles a menu click by running PageContext's menu handling, reporting a "menu" event, and then
 * notifying the menu observer when one is set.
 */
package app.page.fragment;

import android.view.View;

import app.runtime.SwanApp;
import app.stats.error.ErrorInfo;

public class MenuClickListener implements View.OnClickListener {

    private final PageContext pageContext;

    public MenuClickListener(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onClick(View v) {
        pageContext.handleMenuClick();
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.eventType = "menu";
        // The extra "1" is set only when the current app's stored unread count is above zero; the
        // default of 0 covers a missing key.
        if (SwanApp.current() != null
                && SwanApp.current().getStorage().get("key_unread_counts_message", 0) > 0) {
            errorInfo.setExtra(String.valueOf(1));
        }
        pageContext.reportEvent(errorInfo);
        if (PageContext.getMenuObserver(pageContext) != null) {
            PageContext.getMenuObserver(pageContext).notifyClick();
        }
    }
}
