package com.baidu.kc.videoclip.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The clip screen's message dialog: a title, a message with its gravity, and a confirm and a
 * cancel button (a button with empty text is not shown), each reported to the listener.
 */
public class ClipDialog extends AlertDialog {
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    private ConfirmListener confirmListener;
    private int messageGravity = -1;

    public ClipDialog(Context context) {
        super(context);
    }

    public void setButtonTexts(String confirmText, String cancelText) {
        if (!TextUtils.isEmpty(confirmText)) {
            setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (dialog, which) -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (dialog, which) -> {
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            });
        }
    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView message = findViewById(android.R.id.message);
        if (message != null && messageGravity != -1) {
            message.setGravity(messageGravity);
        }
    }
}
