/*
 * Connects the single text field of a RecommendItemProvider.ViewHolder to the view with id text,
 * and clears it again on unbind.
 */
package com.baidu.baike.activity.video.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class RecommendItemProvider$ViewHolder$$ViewBinder<T extends RecommendItemProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
