/*
 * Toggles one subscription row between checked and unchecked on each tap, swapping its left icon
 * and keeping a shared list in step with the row's state. The list is updated before the wrapped
 * listener runs, so that listener always sees the new selection.
 */
package app.subscribe.msg;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ItemToggleListener implements View.OnClickListener {
    private final TextView textView;
    private final Drawable checkedDrawable;
    private final Drawable uncheckedDrawable;
    private final int padding;
    private final List items;
    private final SubscribeItem item;
    private final View.OnClickListener listener;
    /**
     * Starts true because each row is first drawn with the checked icon and its item is already in
     * the list.
     */
    private boolean checked;

    public ItemToggleListener(TextView textView, Drawable checkedDrawable, Drawable uncheckedDrawable, int padding, List items, SubscribeItem item, View.OnClickListener listener) {
        this.textView = textView;
        this.checkedDrawable = checkedDrawable;
        this.uncheckedDrawable = uncheckedDrawable;
        this.padding = padding;
        this.items = items;
        this.item = item;
        this.listener = listener;
        this.checked = true;
    }

    @Override
    public void onClick(View v) {
        checked = !checked;
        textView.setCompoundDrawablesWithIntrinsicBounds(checked ? checkedDrawable : uncheckedDrawable, null, null, null);
        textView.setCompoundDrawablePadding(padding);
        if (checked) {
            items.add(item);
        } else {
            // remove drops the first element equal to item. SubscribeItem does not override
            // equals, so the match is by identity.
            items.remove(item);
        }
        listener.onClick(v);
    }
}
