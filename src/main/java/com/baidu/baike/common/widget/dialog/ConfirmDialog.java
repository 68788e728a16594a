package com.baidu.baike.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.StringRes;

/**
 * A message with a cancel and a confirm button; confirming tells the listener. Made directly, it
 * shows a title, a message and up to two buttons (an empty text leaves that button out), and
 * tells the listener which was pressed.
 */
public class ConfirmDialog {
    private final AlertDialog.Builder builder;
    private String leftText = "";
    private String rightText = "";
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnClickListener buttonListener;

    public ConfirmDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitle(@StringRes int titleId) {
        builder.setTitle(titleId);
    }

    public void setContent(String content) {
        builder.setMessage(content);
    }

    /** The left (negative) and right (positive) buttons' texts. */
    public void setButtons(String left, String right) {
        leftText = left;
        rightText = right;
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        buttonListener = listener;
    }

    public AlertDialog show() {
        if (!TextUtils.isEmpty(leftText)) {
            builder.setNegativeButton(leftText, buttonListener);
        }
        if (!TextUtils.isEmpty(rightText)) {
            builder.setPositiveButton(rightText, buttonListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static class ConfirmDialogBuilder {
        private Activity mActivity;
        private int mCancel = android.R.string.cancel;
        private int mOk = android.R.string.ok;
        private String mMessage;
        private OnConfirmListener mListener;

        public ConfirmDialogBuilder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public ConfirmDialogBuilder setButtons(@StringRes int cancel, @StringRes int ok) {
            mCancel = cancel;
            mOk = ok;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public ConfirmDialogBuilder setOnConfirmListener(OnConfirmListener listener) {
            mListener = listener;
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog.Builder(mActivity)
                    .setMessage(mMessage)
                    .setNegativeButton(mCancel, null)
                    .setPositiveButton(mOk, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mListener != null) {
                                mListener.onConfirm();
                            }
                        }
                    })
                    .show();
        }
    }
}
