/*
 * Two hooks, one for a dialog being shown and one for it being dismissed.
 */
package app.ui.dialog;

public interface DialogCallback {
    void onShow();
    void onDismiss();
}
