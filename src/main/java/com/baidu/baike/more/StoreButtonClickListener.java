package com.baidu.baike.more;

/** The tab bar's button of the bookmarks tab. */
class StoreButtonClickListener extends TabButtonClickListener {
    StoreButtonClickListener(TabBarActivity activity) {
        super(activity, "bookmark");
    }
}
