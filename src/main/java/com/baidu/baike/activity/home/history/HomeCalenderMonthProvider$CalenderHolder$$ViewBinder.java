/*
 * Binds the month cell's text view by id to the holder's textMonth field and clears it again on
 * unbind; bind throws if the layout lacks text_month.
 */
package com.baidu.baike.activity.home.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeCalenderMonthProvider$CalenderHolder$$ViewBinder<T extends HomeCalenderMonthProvider.CalenderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_month, "field 'textMonth'");
    target.textMonth = finder.castView(view, R.id.text_month, "field 'textMonth'");
  }

  @Override public void unbind(T target) {
    target.textMonth = null;
  }
}
