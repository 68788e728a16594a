/*
 * Adapts a click into a call on the held PlayActions instance, passing it the stored handler and
 * the clicked view.
 */
package app.pager.listeners;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public PlayActions actions;
    public PlayActions.PlayHandler listener;

    public ActionClickListener(final PlayActions actions, final PlayActions.PlayHandler listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        this.actions.handleClick(this.listener, v);
    }
}
