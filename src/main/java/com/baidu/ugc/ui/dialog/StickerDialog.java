package com.baidu.ugc.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.baidu.ugc.R;

/**
 * The capture's sticker picker (on devices without the AR engine); it tells the screen when it
 * shows and when it goes.
 */
public class StickerDialog extends Dialog {

    public interface StickerDialogListener {
        void onSelectorShow();

        void onSelectorDismiss();
    }

    private StickerDialogListener listener;

    public StickerDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.ugc_capture_sticker_dialog);
    }

    public void setListener(StickerDialogListener listener) {
        this.listener = listener;
        if (isShowing() && listener != null) {
            listener.onSelectorShow();
        }
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        if (!wasShowing && listener != null) {
            listener.onSelectorShow();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onSelectorDismiss();
        }
    }
}
