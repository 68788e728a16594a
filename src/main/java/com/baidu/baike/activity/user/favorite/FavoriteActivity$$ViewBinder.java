/*
 * Wires FavoriteActivity's recycler view and tip text into its fields. bind finds each required
 * view by id and casts it, failing with the quoted field name if the id is missing. unbind sets
 * both fields to null.
 */
package com.baidu.baike.activity.user.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class FavoriteActivity$$ViewBinder<T extends com.baidu.baike.activity.user.favorite.FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTextTip = null;
  }
}
