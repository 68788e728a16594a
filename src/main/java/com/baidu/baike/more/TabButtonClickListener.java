package com.baidu.baike.more;

import android.view.View;

/** A button of the tab bar switches to its tab; the tab change listener marks the button. */
class TabButtonClickListener implements View.OnClickListener {
    private final TabBarActivity activity;
    private final String tag;

    TabButtonClickListener(TabBarActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTabByTag(tag);
    }
}
