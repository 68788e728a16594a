/*
 * Wires the five views of one draft row into a DraftHolder and releases them. bind looks up the
 * picture, title, time, edit and delete views by id in the row view and casts each to its field's
 * type. unbind nulls those fields.
 */
package com.baidu.baike.activity.user.draft;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class DraftProvider$DraftHolder$$ViewBinder<T extends com.baidu.baike.activity.user.draft.DraftProvider.DraftHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout lacking any of these ids fails here with the quoted
   * field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_pic, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.image_pic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.text_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.text_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit'");
    target.mBtnEdit = finder.castView(view, R.id.btn_edit, "field 'mBtnEdit'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
  }

  @Override public void unbind(T target) {
    target.mPic = null;
    target.mTitle = null;
    target.mTime = null;
    target.mBtnEdit = null;
    target.mBtnDelete = null;
  }
}
