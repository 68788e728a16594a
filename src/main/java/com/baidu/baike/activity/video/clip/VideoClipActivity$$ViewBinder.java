/*
 * Binds the clip screen's views for ButterKnife. bind looks up each required view by its layout id
 * in source, casts it to the field's type and stores it on the target activity. It also attaches
 * click listeners, built with this binder and the target, to the play icon and the confirm button.
 * unbind clears the view fields afterwards, so the activity no longer holds the views.
 */
package com.baidu.baike.activity.video.clip;

import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.clip.widget.RangeSlider;
import com.baidu.baike.activity.video.clip.widget.VideoRollbackBar;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

public class VideoClipActivity$$ViewBinder<T extends com.baidu.baike.activity.video.clip.VideoClipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source. The quoted description names the
   * field or method in that error, and castView checks the view against the field type using the
   * same id and text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.clip_player, "field 'mTextureView'");
    target.mTextureView = (TextureView) finder.castView(view, R.id.clip_player, "field 'mTextureView'");
    // The play icon is both a field and a click target for action, so its view is looked up once
    // and used for both.
    view = (View) finder.findRequiredView(source, R.id.clip_play_iv, "field 'mPlayerIV' and method 'action'");
    target.mPlayerIV = (ImageView) finder.castView(view, R.id.clip_play_iv, "field 'mPlayerIV'");
    view.setOnClickListener(new PlayButtonClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.clip_video_len, "field 'mVideoLenTV'");
    target.mVideoLenTV = (TextView) finder.castView(view, R.id.clip_video_len, "field 'mVideoLenTV'");
    view = (View) finder.findRequiredView(source, R.id.clip_range_rv, "field 'mVideoFrameList'");
    target.mVideoFrameList = (BKRecyclerView) finder.castView(view, R.id.clip_range_rv, "field 'mVideoFrameList'");
    view = (View) finder.findRequiredView(source, R.id.clip_range_slider, "field 'mSlider'");
    target.mSlider = (RangeSlider) finder.castView(view, R.id.clip_range_slider, "field 'mSlider'");
    view = (View) finder.findRequiredView(source, R.id.clip_video_shader_vs, "field 'mShaderVS'");
    target.mShaderVS = (ViewStub) finder.castView(view, R.id.clip_video_shader_vs, "field 'mShaderVS'");
    view = (View) finder.findRequiredView(source, R.id.clip_video_rollback_bar, "field 'mVideoRollbackBar'");
    target.mVideoRollbackBar = (VideoRollbackBar) finder.castView(view, R.id.clip_video_rollback_bar, "field 'mVideoRollbackBar'");
    // The confirm button has no field; it is looked up only to receive a click listener.
    view = (View) finder.findRequiredView(source, R.id.clip_confirm_btn, "method 'action'");
    view.setOnClickListener(new ConfirmButtonClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the listeners set on views in bind are left in place.
   */
  @Override public void unbind(T target) {
    target.mTextureView = null;
    target.mPlayerIV = null;
    target.mVideoLenTV = null;
    target.mVideoFrameList = null;
    target.mSlider = null;
    target.mShaderVS = null;
    target.mVideoRollbackBar = null;
  }
}
