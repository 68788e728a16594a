package com.baidu.baike.more;

import com.baidu.baike.base.widget.banner.slider.BaseSliderView;
import com.baidu.baike.base.widget.banner.slider.SlideClickListener;
import com.baidu.baike.index.model.BannerItem;

/** A tapped banner opens its card: its link, or its lemma. */
class BannerClickListener implements SlideClickListener {
    private final MainActivity activity;

    BannerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        BannerItem ad = (BannerItem) slider.getData();
        MainActivity.openCard(activity, ad.type, ad.url, ad.description, ad.lemmaId, ad.subLemmaId);
    }
}
