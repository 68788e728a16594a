package com.baidu.baike.more;

import android.app.Activity;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.base.ResultCallback;

/** The exit question was answered yes: the client's screens close. */
class ExitConfirmListener implements ResultCallback {
    private final Activity activity;

    ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
        CommonUtil.exit();
    }

    @Override
    public void onFail() {
    }
}
