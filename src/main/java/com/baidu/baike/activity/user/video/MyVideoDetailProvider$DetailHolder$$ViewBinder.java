/*
 * Binds the ten views of one version row to the DetailHolder fields. bind looks up each id in
 * source, which is the row's item view, casts the view to the field's type and assigns it; unbind
 * sets the same ten fields back to null. DetailHolder's constructor starts this through
 * ButterKnife.bind, so the fields are set before bindDetailHolder writes to them. The row has no
 * click handlers, so binding only assigns fields. Every id is required: if the row layout lacks
 * one, findRequiredView fails while the holder is being created.
 */
package com.baidu.baike.activity.user.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.support.video.SimpleVideoPlayer;

public class MyVideoDetailProvider$DetailHolder$$ViewBinder<T extends MyVideoDetailProvider.DetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.image_last_pic, "field 'mPic'");
    target.mPic = (ImageView) finder.castView(view, R.id.image_last_pic, "field 'mPic'");
    // This is the same player id that the activity's playVisibleVideo looks up in a row view to
    // choose the current player.
    view = (View) finder.findRequiredView(source, R.id.player, "field 'mPlayer'");
    target.mPlayer = (SimpleVideoPlayer) finder.castView(view, R.id.player, "field 'mPlayer'");
    view = (View) finder.findRequiredView(source, R.id.text_last_video_title, "field 'mVideoTitle'");
    target.mVideoTitle = (TextView) finder.castView(view, R.id.text_last_video_title, "field 'mVideoTitle'");
    view = (View) finder.findRequiredView(source, R.id.text_lemma_list, "field 'mTextLemma'");
    target.mTextLemma = (TextView) finder.castView(view, R.id.text_lemma_list, "field 'mTextLemma'");
    view = (View) finder.findRequiredView(source, R.id.text_last_status, "field 'mTextStatus'");
    target.mTextStatus = (TextView) finder.castView(view, R.id.text_last_status, "field 'mTextStatus'");
    view = (View) finder.findRequiredView(source, R.id.text_last_audit_time, "field 'mTextAuditTime'");
    target.mTextAuditTime = (TextView) finder.castView(view, R.id.text_last_audit_time, "field 'mTextAuditTime'");
    view = (View) finder.findRequiredView(source, R.id.text_last_create_time, "field 'mTextCreateTime'");
    target.mTextCreateTime = (TextView) finder.castView(view, R.id.text_last_create_time, "field 'mTextCreateTime'");
    view = (View) finder.findRequiredView(source, R.id.text_fail_reason_desc, "field 'mFailReasonDesc'");
    target.mFailReasonDesc = (TextView) finder.castView(view, R.id.text_fail_reason_desc, "field 'mFailReasonDesc'");
    view = (View) finder.findRequiredView(source, R.id.text_fail_reason, "field 'mFailReason'");
    target.mFailReason = (TextView) finder.castView(view, R.id.text_fail_reason, "field 'mFailReason'");
  }

  /**
   * Only the field references are cleared; the views remain in the row's hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mPic = null;
    target.mPlayer = null;
    target.mVideoTitle = null;
    target.mTextLemma = null;
    target.mTextStatus = null;
    target.mTextAuditTime = null;
    target.mTextCreateTime = null;
    target.mFailReasonDesc = null;
    target.mFailReason = null;
  }
}
