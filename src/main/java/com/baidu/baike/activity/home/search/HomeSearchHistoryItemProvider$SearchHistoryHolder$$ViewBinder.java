/*
 * Assigns and releases the two views of a history row holder: bind finds tv_name and image_arrow
 * in the row view and casts them to the holder's TextView and ImageButton fields, and unbind sets
 * both back to null.
 */
package com.baidu.baike.activity.home.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeSearchHistoryItemProvider$SearchHistoryHolder$$ViewBinder<T extends HomeSearchHistoryItemProvider.SearchHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
    target.mArrow = finder.castView((View) finder.findRequiredView(source, R.id.image_arrow, "field 'mArrow'"), R.id.image_arrow, "field 'mArrow'");
  }

  @Override
  public void unbind(T target) {
    target.mName = null;
    target.mArrow = null;
  }
}
