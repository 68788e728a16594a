package com.baidu.baike.base.widget.pulltorefresh;

import java.util.List;

/**
 * Sets a label on each chosen end's LoadingLayout at once.
 */
public class LoadingLayoutProxy {
    private final List<LoadingLayout> mLayouts;

    LoadingLayoutProxy(List<LoadingLayout> layouts) {
        mLayouts = layouts;
    }

    public LoadingLayoutProxy setPullLabel(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.setPullLabel(label);
        }
        return this;
    }

    public LoadingLayoutProxy setRefreshingLabel(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.setRefreshingLabel(label);
        }
        return this;
    }

    public LoadingLayoutProxy setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.setLastUpdatedLabel(label);
        }
        return this;
    }
}
