package com.baidu.baike.more;

/** The offline row opens the offline packages. */
class OfflineClickListener extends ScreenClickListener {
    OfflineClickListener(MoreSettingActivity activity) {
        super(activity, com.baidu.baike.home.OfflineManageActivity.class);
    }
}
