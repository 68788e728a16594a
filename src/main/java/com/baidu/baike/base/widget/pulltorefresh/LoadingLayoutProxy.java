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

    public LoadingLayoutProxy b(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.b(label);
        }
        return this;
    }

    public LoadingLayoutProxy c(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.c(label);
        }
        return this;
    }

    public LoadingLayoutProxy d(CharSequence label) {
        for (LoadingLayout layout : mLayouts) {
            layout.d(label);
        }
        return this;
    }

    /** The old home's name of d: the time of the last update, under the label. */
    public LoadingLayoutProxy setLastUpdatedLabel(CharSequence label) {
        return d(label);
    }
}
