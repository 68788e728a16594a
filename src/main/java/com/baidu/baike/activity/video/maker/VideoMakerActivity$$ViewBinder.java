/*
 * Connects the video maker screen's pager, tab strip and two image buttons to the activity's
 * fields, and gives the publish and store buttons click listeners built from this binder and the
 * target. Each id must exist in the layout, since findRequiredView fails otherwise; unbind nulls
 * the four fields but leaves the listeners on the views.
 */
package com.baidu.baike.activity.video.maker;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class VideoMakerActivity$$ViewBinder<T extends com.baidu.baike.activity.video.maker.VideoMakerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // The description names both field and method because this one view serves both.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mPublishBtn' and method 'onPublishClick'");
    target.mPublishBtn = finder.castView(view, R.id.btn_publish, "field 'mPublishBtn'");
    view.setOnClickListener(
      new PublishBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_store, "field 'mStoreBtn' and method 'onStoreClick'");
    target.mStoreBtn = finder.castView(view, R.id.btn_store, "field 'mStoreBtn'");
    view.setOnClickListener(
      new StoreBtnClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mPublishBtn = null;
    target.mStoreBtn = null;
  }
}
