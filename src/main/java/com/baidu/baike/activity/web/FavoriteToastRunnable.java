package com.baidu.baike.activity.web;

import com.baidu.baike.common.widget.dialog.TipDialog;

/** Closes the favourite tip of the internal page once its time is up. */
public class FavoriteToastRunnable implements Runnable {
    private final WebInternalActivity activity;
    private final TipDialog dialog;

    public FavoriteToastRunnable(WebInternalActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
