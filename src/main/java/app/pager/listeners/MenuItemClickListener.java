/*
 * Holds one action handler and forwards each click, with the clicked view, to ErrorObserver's
 * static click method.
 */
package app.pager.listeners;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public ErrorObserver.ActionHandler action;

    public MenuItemClickListener(final ErrorObserver.ActionHandler action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ErrorObserver.handleClick(this.action, v);
    }
}
