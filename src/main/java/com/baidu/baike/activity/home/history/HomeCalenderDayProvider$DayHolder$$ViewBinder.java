/*
 * Binds the day cell's text view by id to the holder's textDay field and clears the field on
 * unbind; bind throws if the layout lacks text_day.
 */
package com.baidu.baike.activity.home.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeCalenderDayProvider$DayHolder$$ViewBinder<T extends HomeCalenderDayProvider.DayHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_day, "field 'textDay'");
    target.textDay = finder.castView(view, R.id.text_day, "field 'textDay'");
  }

  @Override public void unbind(T target) {
    target.textDay = null;
  }
}
