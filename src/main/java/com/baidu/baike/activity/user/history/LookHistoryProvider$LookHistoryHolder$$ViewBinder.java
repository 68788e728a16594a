/*
 * Binds the three TextViews of a browsing-history row (title, description and time) from the ids
 * text_title, text_title_desc and test_time, and nulls all three on unbind. Each lookup is
 * required, so a row layout missing any of these ids fails at bind time.
 */
package com.baidu.baike.activity.user.history;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class LookHistoryProvider$LookHistoryHolder$$ViewBinder<T extends com.baidu.baike.activity.user.history.LookHistoryProvider.LookHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_desc, "field 'textTitleDesc'");
    target.textTitleDesc = finder.castView(view, R.id.text_title_desc, "field 'textTitleDesc'");
    view = finder.findRequiredView(source, R.id.test_time, "field 'testTime'");
    target.testTime = finder.castView(view, R.id.test_time, "field 'testTime'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textTitleDesc = null;
    target.testTime = null;
  }
}
