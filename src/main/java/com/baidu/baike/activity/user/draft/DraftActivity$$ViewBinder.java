/*
 * Wires the five views that DraftActivity's layout supplies into its annotated fields and releases
 * them again. bind finds each view by id in the source through the finder, then casts it to the
 * type of the matching field. unbind sets the same five fields back to null.
 */
package com.baidu.baike.activity.user.draft;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 */
public class DraftActivity$$ViewBinder<T extends com.baidu.baike.activity.user.draft.DraftActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here with the quoted field
   * name instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.text_list_num, "field 'mTitleNum'");
    target.mTitleNum = finder.castView(view, R.id.text_list_num, "field 'mTitleNum'");
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'mFilter'");
    target.mFilter = finder.castView(view, R.id.btn_filter, "field 'mFilter'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitleTv = null;
    target.mTitleNum = null;
    target.mFilter = null;
    target.mRecyclerView = null;
  }
}
