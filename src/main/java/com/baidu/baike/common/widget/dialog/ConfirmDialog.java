package com.baidu.baike.common.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

/**
 * A message with a cancel and a confirm button; confirming tells the listener.
 */
public class ConfirmDialog {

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
