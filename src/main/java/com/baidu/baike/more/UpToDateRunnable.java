package com.baidu.baike.more;

import android.view.View;
import android.widget.Toast;

import com.baidu.baike.R;
import com.baidu.baike.common.util.PreferenceHelper;

/**
 * No newer client: the reminder goes, and a check the user asked for (its progress showing) ends
 * with a word that the client is up to date.
 */
class UpToDateRunnable implements Runnable {
    private final MoreSettingActivity activity;

    UpToDateRunnable(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PreferenceHelper.getInstance(activity).putBoolean("is_app_can_update_", false);
        activity.appRemindView.setVisibility(View.INVISIBLE);
        if (activity.progressBar.getVisibility() == View.VISIBLE) {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.more_up_to_date, Toast.LENGTH_SHORT).show();
        }
    }
}
