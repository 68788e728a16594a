/*
 * Reads AppSwitchState when run and hands the value to PageContext.refreshState, so the state used
 * is the one at run time, not at construction.
 */
package app.page.fragment;

import app.debug.settings.AppSwitchState;

public class StateRefreshRunnable implements Runnable {

    private final PageContext pageContext;

    public StateRefreshRunnable(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void run() {
        boolean isMainState = AppSwitchState.isEnabled();
        PageContext.refreshState(pageContext, isMainState);
    }
}
