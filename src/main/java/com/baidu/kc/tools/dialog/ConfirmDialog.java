package com.baidu.kc.tools.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A confirm dialog with a title, a message and a cancel and a confirm button, each reported to
 * the listener; the listener dismisses the dialog.
 */
public class ConfirmDialog {
    public interface OnButtonClickListener {
        void onCancel();

        void onConfirm();
    }

    private final AlertDialog.Builder builder;
    private int cancelText;
    private int confirmText;
    private OnButtonClickListener listener;
    private AlertDialog dialog;

    public ConfirmDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ConfirmDialog setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public ConfirmDialog setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public ConfirmDialog setButtons(int cancelId, int confirmId) {
        cancelText = cancelId;
        confirmText = confirmId;
        return this;
    }

    public ConfirmDialog setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (cancelText != 0) {
            builder.setNegativeButton(cancelText, (d, which) -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        builder.setPositiveButton(confirmText, (d, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** One button only: the confirm button with this text. */
    public ConfirmDialog setSingleButtonText(int confirmId) {
        return setButtons(0, confirmId);
    }

    public ConfirmDialog setCancelOutside(boolean cancelOutside) {
        builder.setCancelable(cancelOutside);
        return this;
    }
}
