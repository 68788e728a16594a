/*
 * Handles clicks on two areas of one toast, telling them apart by comparing the clicked view's id
 * with each stored area's id.
 */
package app.toast;

import android.view.View;

public class DualAreaClickListener implements View.OnClickListener {
    private final ToastBuilder.ToastCallback callback;
    private final View leftView;
    private final View rightView;

    public DualAreaClickListener(ToastBuilder.ToastCallback callback, View leftView, View rightView) {
        this.callback = callback;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    public void onClick(View v) {
        // Only an indexed callback learns which side was hit: left reports 0, right reports -1,
        // and either then dismisses; a plain callback gets onToastClick and the toast is not
        // dismissed here.
        if (callback instanceof ToastBuilder.IndexedToastCallback) {
            ToastBuilder.IndexedToastCallback indexedCallback = (ToastBuilder.IndexedToastCallback) callback;
            if (v.getId() == leftView.getId()) {
                indexedCallback.onToastClick(0);
                ToastManager.dismiss();
            } else if (v.getId() == rightView.getId()) {
                indexedCallback.onToastClick(-1);
                ToastManager.dismiss();
            }
        } else {
            callback.onToastClick();
        }
    }
}
