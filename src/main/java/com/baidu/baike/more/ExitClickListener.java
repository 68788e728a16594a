package com.baidu.baike.more;

import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.base.widget.MessageDialog;

/** The exit row asks whether to leave the client. */
class ExitClickListener implements View.OnClickListener {
    private final MoreSettingActivity activity;

    ExitClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new MessageDialog(activity, R.string.dialog_title)
                .show(activity.getResources().getString(R.string.dialog_msg), new ExitConfirmListener(activity));
    }
}
