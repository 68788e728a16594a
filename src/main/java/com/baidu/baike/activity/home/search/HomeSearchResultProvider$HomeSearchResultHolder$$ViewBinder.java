/*
 * Assigns and releases the two text views of a search result row: bind finds text_word and
 * text_desc in the row view and casts each to TextView, and unbind nulls both fields so the holder
 * no longer references them.
 */
package com.baidu.baike.activity.home.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeSearchResultProvider$HomeSearchResultHolder$$ViewBinder<T extends HomeSearchResultProvider.HomeSearchResultHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.textWord = finder.castView((View) finder.findRequiredView(source, R.id.text_word, "field 'textWord'"), R.id.text_word, "field 'textWord'");
    target.textDesc = finder.castView((View) finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'"), R.id.text_desc, "field 'textDesc'");
  }

  @Override
  public void unbind(T target) {
    target.textWord = null;
    target.textDesc = null;
  }
}
