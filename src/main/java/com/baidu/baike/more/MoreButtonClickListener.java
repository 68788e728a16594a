package com.baidu.baike.more;

/** The tab bar's button of the more tab. */
class MoreButtonClickListener extends TabButtonClickListener {
    MoreButtonClickListener(TabBarActivity activity) {
        super(activity, "more");
    }
}
