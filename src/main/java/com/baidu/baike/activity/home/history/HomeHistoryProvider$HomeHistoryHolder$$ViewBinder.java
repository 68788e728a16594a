/*
 * Binds the four text views of a history row (date, title, description and top line) by id to the
 * holder's fields, and nulls all four on unbind. bind throws if any id is missing from the row
 * layout or a view cannot be cast to TextView, naming the field in the message.
 */
package com.baidu.baike.activity.home.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeHistoryProvider$HomeHistoryHolder$$ViewBinder<T extends HomeHistoryProvider.HomeHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.text_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.text_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.text_desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.text_top_line, "field 'mTopLine'");
    target.mTopLine = finder.castView(view, R.id.text_top_line, "field 'mTopLine'");
  }

  @Override public void unbind(T target) {
    target.mDate = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mTopLine = null;
  }
}
