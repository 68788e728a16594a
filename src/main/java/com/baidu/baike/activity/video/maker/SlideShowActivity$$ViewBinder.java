/*
 * Connects the slide-show screen's layout views to the activity's fields and gives five buttons
 * click listeners; unbind later clears those same nine fields. For each id, bind finds the view
 * through the Finder, casts it to the field's type and stores it on the target. The four style
 * buttons and the export button also get a listener built from this binder and the target.
 */
package com.baidu.baike.activity.video.maker;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class SlideShowActivity$$ViewBinder<T extends com.baidu.baike.activity.video.maker.SlideShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description text when the layout lacks this
    // id, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.slide_show_iv, "field 'mSlideShowImageView'");
    target.mSlideShowImageView = finder.castView(view, R.id.slide_show_iv, "field 'mSlideShowImageView'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    // The description names both the field and the click method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.normal_btn, "field 'mNormalBtn' and method 'normalBtnClick'");
    target.mNormalBtn = finder.castView(view, R.id.normal_btn, "field 'mNormalBtn'");
    view.setOnClickListener(
      new NormalBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.restful_btn, "field 'mRestfulBtn' and method 'restfulBtnClick'");
    target.mRestfulBtn = finder.castView(view, R.id.restful_btn, "field 'mRestfulBtn'");
    view.setOnClickListener(
      new RestfulBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.energy_btn, "field 'mEnergyBtn' and method 'energyBtnClick'");
    target.mEnergyBtn = finder.castView(view, R.id.energy_btn, "field 'mEnergyBtn'");
    view.setOnClickListener(
      new EnergyBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.epic_btn, "field 'mEpicBtn' and method 'epicBtnClick'");
    target.mEpicBtn = finder.castView(view, R.id.epic_btn, "field 'mEpicBtn'");
    view.setOnClickListener(
      new EpicBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.export_video, "field 'mExportVideo' and method 'exportVideo'");
    target.mExportVideo = finder.castView(view, R.id.export_video, "field 'mExportVideo'");
    view.setOnClickListener(
      new ExportBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cover_scroll_view, "field 'mCoverScrollView'");
    target.mCoverScrollView = finder.castView(view, R.id.cover_scroll_view, "field 'mCoverScrollView'");
    view = finder.findRequiredView(source, R.id.drag_scroll_view, "field 'mDragScrollView'");
    target.mDragScrollView = finder.castView(view, R.id.drag_scroll_view, "field 'mDragScrollView'");
  }

  /**
   * Drops each view reference set in bind; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mSlideShowImageView = null;
    target.mSeekBar = null;
    target.mNormalBtn = null;
    target.mRestfulBtn = null;
    target.mEnergyBtn = null;
    target.mEpicBtn = null;
    target.mExportVideo = null;
    target.mCoverScrollView = null;
    target.mDragScrollView = null;
  }
}
