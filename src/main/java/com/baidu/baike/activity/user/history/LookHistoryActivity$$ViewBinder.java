/*
 * Binds LookHistoryActivity's mRecyclerView to the view with id recycler_view and sets it back to
 * null on unbind; findRequiredView makes a missing view an error at bind time instead of leaving
 * the field null.
 */
package com.baidu.baike.activity.user.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class LookHistoryActivity$$ViewBinder<T extends com.baidu.baike.activity.user.history.LookHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
