/*
 * Fills LocalVideoHolder from an inflated cell: bind finds the required image_bg and text_duration
 * views and stores them in mBackground and mDuration, and unbind sets both back to null.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class LocalVideoProvider$LocalVideoHolder$$ViewBinder<T extends LocalVideoProvider.LocalVideoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with an error naming the field in the quoted text.
    view = finder.findRequiredView(source, R.id.image_bg, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.image_bg, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.text_duration, "field 'mDuration'");
    target.mDuration = finder.castView(view, R.id.text_duration, "field 'mDuration'");
  }

  @Override
  public void unbind(T target) {
    target.mBackground = null;
    target.mDuration = null;
  }
}
