/*
 * Connects EffectPanel's four annotated fields, the current-time and total-time texts, the seek
 * bar and the tab layout, to views in the panel's layout. A missing id or a view of the wrong type
 * fails with the quoted description. unbind nulls the same four fields so the panel stops holding
 * those views.
 */
package com.baidu.baike.activity.video.maker;

import android.view.View;

import com.baidu.baike.R;

public class EffectPanel$$ViewBinder<T extends com.baidu.baike.activity.video.maker.EffectPanel> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_current_time, "field 'mTextCurrentTime'");
    target.mTextCurrentTime = finder.castView(view, R.id.text_current_time, "field 'mTextCurrentTime'");
    view = finder.findRequiredView(source, R.id.text_total_time, "field 'mTextTotalTime'");
    target.mTextTotalTime = finder.castView(view, R.id.text_total_time, "field 'mTextTotalTime'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mTextCurrentTime = null;
    target.mTextTotalTime = null;
    target.mSeekBar = null;
    target.mTabLayout = null;
  }
}
