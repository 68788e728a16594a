/*
 * Connects the calendar screen's fields to its layout: bind finds the month list, day list and
 * back button by id and assigns them, and unbind sets the same three fields back to null.
 */
package com.baidu.baike.activity.home.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeCalenderActivity$$ViewBinder<T extends HomeCalenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted field name
    // only appears in that error message.
    view = finder.findRequiredView(source, R.id.date_month, "field 'mMonthRecyclerView'");
    target.mMonthRecyclerView = finder.castView(view, R.id.date_month, "field 'mMonthRecyclerView'");
    view = finder.findRequiredView(source, R.id.date_day, "field 'mDayRecyclerView'");
    target.mDayRecyclerView = finder.castView(view, R.id.date_day, "field 'mDayRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
  }

  @Override public void unbind(T target) {
    target.mMonthRecyclerView = null;
    target.mDayRecyclerView = null;
    target.mBack = null;
  }
}
