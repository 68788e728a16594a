/*
 * Finds the view with id recycler_view in the message list activity and stores it in
 * mRecyclerView, then nulls that field on unbind. The lookup is required, so a layout without that
 * id makes binding fail.
 */
package com.baidu.baike.activity.user.message;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<BKRecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
