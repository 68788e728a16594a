/*
 * On a click, runs the optional callback and then dismisses the current toast.
 */
package app.toast;

import android.view.View;

public class RightButtonClickListener implements View.OnClickListener {

    private final ToastBuilder.ToastCallback callback;

    public RightButtonClickListener(ToastBuilder.ToastCallback listener) {
        callback = listener;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onToastClick();
        }
        ToastManager.dismiss();
    }
}
