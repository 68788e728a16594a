package com.baidu.baike.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.common.util.PreferenceHelper;

/**
 * A newer client was found: the reminder shows, and a prompt shows its note and offers its
 * download address.
 */
class NewVersionRunnable implements Runnable {
    private final MoreSettingActivity activity;
    private final String note;
    private final String appUrl;

    NewVersionRunnable(MoreSettingActivity activity, String note, String appUrl) {
        this.activity = activity;
        this.note = note;
        this.appUrl = appUrl;
    }

    @Override
    public void run() {
        PreferenceHelper.getInstance(activity).putBoolean("is_app_can_update_", true);
        activity.progressBar.setVisibility(View.GONE);
        activity.appRemindView.setVisibility(View.VISIBLE);
        prompt(activity, note, appUrl);
    }

    /** The prompt of a newer client: its note, and a button that opens its download address. */
    static void prompt(final Activity activity, String note, final String appUrl) {
        new AlertDialog.Builder(activity).setTitle(R.string.more_new_version).setMessage(note)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                    }
                }).setNegativeButton(R.string.alert_cancel, null).show();
    }
}
