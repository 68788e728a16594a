package com.baidu.baike.more;

import android.view.View;

/** The update row: the progress shows while the client asks for a newer version. */
class CheckUpdateClickListener implements View.OnClickListener {
    private final MoreSettingActivity activity;

    CheckUpdateClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        com.baidu.c.d.a(activity, false, new UpdateCheckListener(activity));
    }
}
