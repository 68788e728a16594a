/*
 * Forwards a click on the toast view to an optional callback and then cancels the toast, so every
 * click both notifies and hides it.
 */
package app.toast;

import android.view.View;

/**
 * 吐司点击事件
 */
public class ClickHandler implements View.OnClickListener {
    public final CustomToast toast;
    public final ToastBuilder.ToastCallback listener;

    public ClickHandler(CustomToast toast, ToastBuilder.ToastCallback listener) {
        this.toast = toast;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onToastClick();
        }

        this.toast.cancel();
    }
}
