package com.baidu.baike.activity.video;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.baike.activity.web.WebInternalActivity;
import com.baidu.baike.common.net.BannerList;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Once a banner's picture shows, a tap on the banner opens its page; the default picture opens none. */
public class BannerLoadListener implements RequestListener<Drawable> {
    private final View mBannerView;
    private final BannerList.BannerItem mItem;

    public BannerLoadListener(SecondVideoFragment.BannerAdapter adapter, View bannerView, BannerList.BannerItem item) {
        mBannerView = bannerView;
        mItem = item;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        mBannerView.setOnClickListener(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        mBannerView.setOnClickListener(v -> v.getContext().startActivity(
                WebInternalActivity.createIntent(v.getContext(), mItem.url)));
        return false;
    }
}
