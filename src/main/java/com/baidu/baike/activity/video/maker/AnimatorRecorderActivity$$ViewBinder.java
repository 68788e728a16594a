/*
 * Connects an AnimatorRecorderActivity's annotated fields to the views in its layout, and clears
 * them again. bind looks up each required id in the source, casts the view to the field's type and
 * stores it on the target. For the five buttons it also sets a click listener built from this
 * binder and the target. unbind nulls the same eight fields so the activity no longer holds its
 * views.
 */
package com.baidu.baike.activity.video.maker;

import android.view.View;

import com.baidu.baike.R;

public class AnimatorRecorderActivity$$ViewBinder<T extends com.baidu.baike.activity.video.maker.AnimatorRecorderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must succeed: findRequiredView fails with the quoted description when the id is
   * absent, and castView fails with it when the view is not of the field's type, so a layout
   * change shows up at bind time rather than as a null field later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.animator_studio_fl, "field 'mAnimatorStudioFl'");
    target.mAnimatorStudioFl = finder.castView(view, R.id.animator_studio_fl, "field 'mAnimatorStudioFl'");
    view = finder.findRequiredView(source, R.id.start_btn, "field 'mStartBtn' and method 'startPreview'");
    target.mStartBtn = finder.castView(view, R.id.start_btn, "field 'mStartBtn'");
    // The listener is given the target, and the lookup's description names startPreview as the
    // method tied to this button.
    view.setOnClickListener(
      new StartPreviewClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.end_btn, "field 'mEndBtn' and method 'endPreview'");
    target.mEndBtn = finder.castView(view, R.id.end_btn, "field 'mEndBtn'");
    view.setOnClickListener(
      new EndPreviewClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cut_btn, "field 'mCutBtn' and method 'cutOneFrame'");
    target.mCutBtn = finder.castView(view, R.id.cut_btn, "field 'mCutBtn'");
    view.setOnClickListener(
      new CutFrameClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cut_frame_preview_iv, "field 'mCutFramePreviewIv'");
    target.mCutFramePreviewIv = finder.castView(view, R.id.cut_frame_preview_iv, "field 'mCutFramePreviewIv'");
    view = finder.findRequiredView(source, R.id.sprite_iv, "field 'mSpriteIv'");
    target.mSpriteIv = finder.castView(view, R.id.sprite_iv, "field 'mSpriteIv'");
    view = finder.findRequiredView(source, R.id.start_record_btn, "field 'mStartRecordBtn' and method 'startRecord'");
    target.mStartRecordBtn = finder.castView(view, R.id.start_record_btn, "field 'mStartRecordBtn'");
    view.setOnClickListener(
      new StartRecordClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.end_record_btn, "field 'mEndRecordBtn' and method 'endRecord'");
    target.mEndRecordBtn = finder.castView(view, R.id.end_record_btn, "field 'mEndRecordBtn'");
    view.setOnClickListener(
      new EndRecordClickListener(this, target)
    );
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mAnimatorStudioFl = null;
    target.mStartBtn = null;
    target.mEndBtn = null;
    target.mCutBtn = null;
    target.mCutFramePreviewIv = null;
    target.mSpriteIv = null;
    target.mStartRecordBtn = null;
    target.mEndRecordBtn = null;
  }
}
