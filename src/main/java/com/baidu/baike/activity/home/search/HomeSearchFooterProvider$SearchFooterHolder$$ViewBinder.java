/*
 * Fills and clears the footer holder's clear-history button: ButterKnife.bind in
 * SearchFooterHolder's constructor reaches bind, which finds btn_clear_history in the footer view
 * and casts it to the field's TextView type.
 */
package com.baidu.baike.activity.home.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomeSearchFooterProvider$SearchFooterHolder$$ViewBinder<T extends HomeSearchFooterProvider.SearchFooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mClearHistory = finder.castView((View) finder.findRequiredView(source, R.id.btn_clear_history, "field 'mClearHistory'"), R.id.btn_clear_history, "field 'mClearHistory'");
  }

  @Override
  public void unbind(T target) {
    target.mClearHistory = null;
  }
}
