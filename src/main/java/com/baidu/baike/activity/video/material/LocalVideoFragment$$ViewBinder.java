/*
 * Connects LocalVideoFragment to its layout: bind finds the required recycler_view and
 * text_no_video views and stores them in mRecyclerView and mNoVideo, and unbind sets both fields
 * back to null.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class LocalVideoFragment$$ViewBinder<T extends LocalVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_no_video, "field 'mNoVideo'");
    target.mNoVideo = finder.castView(view, R.id.text_no_video, "field 'mNoVideo'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoVideo = null;
  }
}
