/*
 * Stores the screen's only list view, recycler_view, in mRecyclerView and nulls it on unbind.
 * findRequiredView throws if the layout lacks that id.
 */
package com.baidu.baike.activity.video.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class VideoSearchMultiResultsActivity$$ViewBinder<T extends VideoSearchMultiResultsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
