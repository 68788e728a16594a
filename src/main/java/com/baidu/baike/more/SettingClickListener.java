package com.baidu.baike.more;

/** The settings row opens the settings. */
class SettingClickListener extends ScreenClickListener {
    SettingClickListener(MoreSettingActivity activity) {
        super(activity, com.baidu.baike.home.SettingActivity.class);
    }
}
