/*
 * Attaches the search screen's six views to the activity's fields and wires clicks on the clear
 * and cancel buttons back to the activity. bind looks up each id with findRequiredView, casts the
 * view to the field's type and stores it. For the two buttons it also sets a small listener that
 * forwards the click to the matching activity method. unbind nulls the same six fields, so the
 * activity stops referring to those views. The text arguments only name the field or method in the
 * finder's error message.
 */
package com.baidu.baike.activity.video.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class VideoSearchActivity$$ViewBinder<T extends VideoSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so every one of these six
    // ids must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.et_video_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.et_video_search, "field 'mEditSearch'");
    // One lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mTextClear' and method 'onDeleteInputClick'");
    target.mTextClear = finder.castView(view, R.id.btn_delete, "field 'mTextClear'");
    // This listener is set in code, so the click still reaches the activity even though the
    // activity also carries an @OnClick annotation.
    view.setOnClickListener(new DeleteInputClickListener(target));
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'mTvCancel' and method 'onCancelClick'");
    target.mTvCancel = finder.castView(view, R.id.text_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new CancelClickListener(target));
    view = finder.findRequiredView(source, R.id.rcv_recommend, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rcv_recommend, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.linear_no_result, "field 'mNoResult'");
    target.mNoResult = finder.castView(view, R.id.linear_no_result, "field 'mNoResult'");
    view = finder.findRequiredView(source, R.id.text_search_world, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.text_search_world, "field 'mSearchText'");
  }

  /**
   * Clears only the fields that bind set. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEditSearch = null;
    target.mTextClear = null;
    target.mTvCancel = null;
    target.mRecyclerView = null;
    target.mNoResult = null;
    target.mSearchText = null;
  }

  /**
   * Keeps a reference to the activity and sends each click to onDeleteInputClick, which empties
   * the search box.
   */
  public static class DeleteInputClickListener implements View.OnClickListener {
    private final VideoSearchActivity target;

    public DeleteInputClickListener(VideoSearchActivity target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onDeleteInputClick(view);
    }
  }

  /**
   * Sends each click to onCancelClick, which hides the keyboard and closes the screen.
   */
  public static class CancelClickListener implements View.OnClickListener {
    private final VideoSearchActivity target;

    public CancelClickListener(VideoSearchActivity target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onCancelClick(view);
    }
  }
}
