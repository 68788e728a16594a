/*
 * Callback that, when called, passes the stored HelpPopupViewModel to its static openCustomService
 * method.
 */
package app.selsarix.home;

import app.common.callback.Callback2;

public final class HomeRunnable implements Callback2 {
    public HelpPopupViewModel target;

    public HomeRunnable(HelpPopupViewModel target) {
        this.target = target;
    }

    @Override
    public final void call() {
        HelpPopupViewModel.openCustomService(this.target);
    }
}
