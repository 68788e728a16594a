/*
 * Wires a VideoSubmitActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field, and attaches debounced click listeners that call the activity's handlers for
 * the cover-edit, add-word and submit views. unbind clears the same fields, so bind must run
 * before any of them is used.
 */
package com.baidu.baike.activity.video.submit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.baike.R;

public class VideoSubmitActivity$$ViewBinder<T extends VideoSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, naming the field given in the
    // quoted text. castView does the same when the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.cover_layout, "field 'mCoverLayout'");
    target.mCoverLayout = finder.castView(view, R.id.cover_layout, "field 'mCoverLayout'");
    view = finder.findRequiredView(source, R.id.cover_iv, "field 'mCoverIv'");
    target.mCoverIv = finder.castView(view, R.id.cover_iv, "field 'mCoverIv'");
    view = finder.findRequiredView(source, R.id.edit_cover_tv, "field 'mEditCoverTv' and method 'clickEditCoverTv'");
    target.mEditCoverTv = finder.castView(view, R.id.edit_cover_tv, "field 'mEditCoverTv'");
    // DebouncingOnClickListener drops a click that comes right after one it has already handled,
    // so a fast double tap calls clickEditCoverTv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditCoverTv();
      }
    });
    view = finder.findRequiredView(source, R.id.video_name_et, "field 'mVideoNameEt'");
    target.mVideoNameEt = finder.castView(view, R.id.video_name_et, "field 'mVideoNameEt'");
    view = finder.findRequiredView(source, R.id.add_word_iv, "field 'mAddTermIv' and method 'clickAddTermIv'");
    target.mAddTermIv = finder.castView(view, R.id.add_word_iv, "field 'mAddTermIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddTermIv();
      }
    });
    // The word list view gets no click handler here. Taps on its rows are handled by the
    // provider's listener set in the activity.
    view = finder.findRequiredView(source, R.id.relate_word_rv, "field 'mBKRecyclerView'");
    target.mBKRecyclerView = finder.castView(view, R.id.relate_word_rv, "field 'mBKRecyclerView'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'clickSubmitTv'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitTv();
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.type_original_rb, "field 'mOriginalRb'");
    target.mOriginalRb = finder.castView(view, R.id.type_original_rb, "field 'mOriginalRb'");
    view = finder.findRequiredView(source, R.id.type_transfer_rb, "field 'mTransferRb'");
    target.mTransferRb = finder.castView(view, R.id.type_transfer_rb, "field 'mTransferRb'");
    view = finder.findRequiredView(source, R.id.source_et, "field 'mSourceEt'");
    target.mSourceEt = finder.castView(view, R.id.source_et, "field 'mSourceEt'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay attached to the
    // views.
    target.mCoverLayout = null;
    target.mCoverIv = null;
    target.mEditCoverTv = null;
    target.mVideoNameEt = null;
    target.mAddTermIv = null;
    target.mBKRecyclerView = null;
    target.mSubmitTv = null;
    target.mRadioGroup = null;
    target.mOriginalRb = null;
    target.mTransferRb = null;
    target.mSourceEt = null;
  }
}
