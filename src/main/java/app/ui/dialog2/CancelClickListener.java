/*
 * Forwards clicks on the close view to the dialog's onCloseClick.
 */
package app.ui.dialog2;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public BottomMenuDialog dialog;

    public CancelClickListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
