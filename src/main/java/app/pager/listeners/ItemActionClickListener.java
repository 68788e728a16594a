/*
 * Captures an item handler together with a page, an index and a title at construction, then on
 * each click passes them with the clicked view to a static ActionHandler method.
 */
package app.pager.listeners;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public ErrorObserver.ItemHandler action;
    public int page;
    public int index;
    public String title;

    public ItemActionClickListener(final ErrorObserver.ItemHandler action,
                            final int page,
                            final int index,
                            final String title) {
        this.action = action;
        this.page = page;
        this.index = index;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        ErrorObserver.ActionHandler.handle(this.action, this.page, this.index, this.title, v);
    }
}
