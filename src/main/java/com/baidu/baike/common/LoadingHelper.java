/*
 * Wraps one ProgressDialog per helper: a showLoading overload builds and shows it with the stored
 * Context and keeps it in mLoading, and cancelLoading or dismissLoading close it and clear that
 * reference. isShowing reports whether the kept dialog is currently on screen.
 */
package com.baidu.baike.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.baike.common.util.LogUtil;

public class LoadingHelper {
    private ProgressDialog mLoading;
    private Context mContext = null;
    
    private static final String TAG = "LoadingHelper";
    

    public LoadingHelper(Context context) {
        mContext = context;
    }
    

    
    /**
     * Cancel closes the dialog as a cancellation, unlike dismissLoading; the reference is cleared
     * only when the dialog was showing, so a dialog that is not showing stays held.
     */
    public void cancelLoading() {
        if (mLoading != null) {
            if (mLoading.isShowing()) {
                mLoading.cancel();
                mLoading = null;
            }
        }
    }
    

    
    public void dismissLoading() {
        if (mLoading != null) {
            if (mLoading.isShowing()) {
                // A failing dismiss is only logged, and mLoading is still cleared afterwards.
                try {
                    mLoading.dismiss();
                } catch (Exception e) {
                    LogUtil.d("dismissLoading exception happens");
                }
                mLoading = null;
            }
        }
    }
    

    
    public boolean isShowing() {
        if (mLoading != null && mLoading.isShowing()){
            return true;
        }
        return false;
    }
    

    
    /**
     * Each show overload replaces mLoading without closing an earlier dialog; if
     * ProgressDialog.show throws, the old reference stays and the error is logged.
     */
    public void showLoading(String msgTitle, String msgContent) {
        try {
            mLoading = ProgressDialog.show(mContext, msgTitle, msgContent);
            mLoading.setCancelable(true);
            mLoading.show();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }
    
    public void showLoading(String msgTitle, String msgContent,
            boolean indeterminate, boolean cancelable) {
        try {
            mLoading = ProgressDialog.show(mContext, msgTitle, msgContent,
                    indeterminate, cancelable);
            mLoading.show();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }
    /**
     * Unlike the other two overloads, this one has no try block, so exceptions from
     * ProgressDialog.show reach the caller.
     */
    public void showLoading(String msgTitle, String msgContent,
            boolean indeterminate, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        mLoading = ProgressDialog.show(mContext, msgTitle, msgContent,
                indeterminate, cancelable, cancelListener);
        mLoading.show();
    }
}
