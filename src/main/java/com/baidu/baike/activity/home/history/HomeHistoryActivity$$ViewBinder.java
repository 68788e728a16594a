/*
 * Connects the history screen's fields to its layout: bind finds the list, the content layout and
 * the bottom bar by id and casts each one to its field's type, and unbind nulls all three. A
 * missing id or a view of another type makes bind throw, naming the field in the message.
 */
package com.baidu.baike.activity.home.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeHistoryActivity$$ViewBinder<T extends HomeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.layout_content, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.web_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.web_bottom_bar, "field 'mBottomBar'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mContentView = null;
    target.mBottomBar = null;
  }
}
