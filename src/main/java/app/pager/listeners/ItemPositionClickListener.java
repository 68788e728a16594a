/*
 * Binds an action handler, an item handler and a fixed position at construction; on each click the
 * action handler is called with the item handler, that position and the clicked view.
 */
package app.pager.listeners;

import android.view.View;

public final class ItemPositionClickListener implements View.OnClickListener {
    public ErrorObserver.ActionHandler action;
    public ErrorObserver.ItemHandler itemAction;
    public int position;

    public ItemPositionClickListener(final ErrorObserver.ActionHandler action,
                              final ErrorObserver.ItemHandler item_action,
                              final int position) {
        this.action = action;
        this.itemAction = item_action;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.action.handle(this.itemAction, this.position, v);
    }
}
