/*
 * Restyles the confirm button after a row toggle. It uses the enabled selector when at least one
 * item is selected and the unable drawable when the list is empty.
 */
package app.subscribe.msg;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.ui.resources.ResourceIds;

import java.util.List;

public class PositiveButtonStyler implements View.OnClickListener {
    private final List list;
    private final TextView button;
    private final Resources resources;

    public PositiveButtonStyler(List list, TextView button, Resources resources) {
        this.list = list;
        this.button = button;
        this.resources = resources;
    }

    @Override
    public void onClick(View v) {
        // Example: with two rows, unchecking both leaves size 0, so the unable background is
        // applied. Rechecking one row restores the selector.
        if (list.size() > 0) {
            button.setBackground(resources.getDrawable(ResourceIds.DrawableRes2.swan_app_auth_positive_bg_selector));
        } else {
            button.setBackground(resources.getDrawable(ResourceIds.DrawableRes2.swan_app_auth_pos_button_unable));
        }
    }
}
