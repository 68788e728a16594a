package com.baidu.baike.base.widget.banner.indicators;

import android.database.DataSetObserver;

/** Makes the indicator's dots again whenever the banner's slides change. */
class DotDataObserver extends DataSetObserver {
    private final PagerIndicator indicator;

    DotDataObserver(PagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        indicator.reloadDots();
    }
}
