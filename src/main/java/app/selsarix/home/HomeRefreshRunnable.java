/*
 * Callback that, when called, passes the stored HelpPopupViewModel to its static showHelpDocument
 * method.
 */
package app.selsarix.home;

import app.common.callback.Callback2;

public final class HomeRefreshRunnable implements Callback2 {
    public HelpPopupViewModel target;

    public HomeRefreshRunnable(HelpPopupViewModel target) {
        this.target = target;
    }

    @Override
    public final void call() {
        HelpPopupViewModel.showHelpDocument(this.target);
    }
}
