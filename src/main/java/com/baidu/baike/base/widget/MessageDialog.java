package com.baidu.baike.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.baike.R;
import com.baidu.baike.base.ResultCallback;

/**
 * A confirmation dialog of the oldest screens: a title, a message, OK and cancel.
 */
public class MessageDialog {
    private final Context mContext;
    private final int mTitle;

    public MessageDialog(Context context, int title) {
        mContext = context;
        mTitle = title;
    }

    /** Shows the message; OK answers onSuccess, cancel or back answer onFail. */
    public AlertDialog show(String message, final ResultCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(message)
                .setPositiveButton(R.string.g1_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                })
                .setNegativeButton(R.string.g1_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
