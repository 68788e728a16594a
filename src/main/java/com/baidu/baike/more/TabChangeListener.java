package com.baidu.baike.more;

import android.widget.TabHost;

/** Whichever way the tab changes, the bar marks its button (tabs counted from 1). */
class TabChangeListener implements TabHost.OnTabChangeListener {
    private final TabBarActivity activity;

    TabChangeListener(TabBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        TabBarActivity.currentTab = activity.tabHost.getCurrentTab() + 1;
        activity.selectTab(TabBarActivity.currentTab);
    }
}
