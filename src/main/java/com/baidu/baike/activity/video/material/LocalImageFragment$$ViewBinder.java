/*
 * Connects LocalImageFragment to its layout: bind looks up the required recycler_view and stores
 * it in mRecyclerView, and unbind sets that field back to null.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class LocalImageFragment$$ViewBinder<T extends LocalImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
