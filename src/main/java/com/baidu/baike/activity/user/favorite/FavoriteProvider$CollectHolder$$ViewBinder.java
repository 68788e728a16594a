/*
 * Wires the image, title, type and time views of one favorite row into a CollectHolder and
 * releases them. bind looks up each view by id in the row view and casts it to its field's type.
 * unbind sets the four fields to null.
 */
package com.baidu.baike.activity.user.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class FavoriteProvider$CollectHolder$$ViewBinder<T extends com.baidu.baike.activity.user.favorite.FavoriteProvider.CollectHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row layout missing any of these ids fails here with the quoted field name instead of binding
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.textTitle = null;
    target.textType = null;
    target.textTime = null;
  }
}
