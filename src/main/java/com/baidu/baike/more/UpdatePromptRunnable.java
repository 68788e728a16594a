package com.baidu.baike.more;

import com.baidu.baike.common.util.PreferenceHelper;

/**
 * A newer client was found: it is kept for the reminders, and a prompt shows its note and offers
 * its download address.
 */
class UpdatePromptRunnable implements Runnable {
    private final TabBarActivity activity;
    private final String description;
    private final String appUrl;

    UpdatePromptRunnable(TabBarActivity activity, String description, String appUrl) {
        this.activity = activity;
        this.description = description;
        this.appUrl = appUrl;
    }

    @Override
    public void run() {
        PreferenceHelper.getInstance(activity).putBoolean("is_app_can_update_", true);
        activity.refreshUpdateReminder();
        NewVersionRunnable.prompt(activity, description, appUrl);
    }
}
