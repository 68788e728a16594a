package com.baidu.baike.more;

/** The about row opens the current version and its agreement. */
class AboutClickListener extends ScreenClickListener {
    AboutClickListener(MoreSettingActivity activity) {
        super(activity, CurrentVersionActivity.class);
    }
}
