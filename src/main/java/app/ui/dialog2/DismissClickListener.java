/*
 * Forwards clicks on the root view to the dialog's onBackgroundClick.
 */
package app.ui.dialog2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public BottomMenuDialog dialog;

    public DismissClickListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onBackgroundClick(view);
    }
}
