/*
 * Fills LocalImageHolder from an inflated cell: bind finds the required image and content views
 * and stores them in mImage and mContent, and unbind sets both back to null.
 */
package com.baidu.baike.activity.video.material;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class LocalImageProvider$LocalImageHolder$$ViewBinder<T extends LocalImageProvider.LocalImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field when the id is absent from the cell layout.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mContent = null;
  }
}
