package com.baidu.baike.more;

/** The tab bar's button of the home tab. */
class HomeButtonClickListener extends TabButtonClickListener {
    HomeButtonClickListener(TabBarActivity activity) {
        super(activity, "home");
    }
}
