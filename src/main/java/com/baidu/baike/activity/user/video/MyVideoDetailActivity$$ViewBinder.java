/*
 * Binds the detail activity's views and click handlers. bind looks up each required id in source,
 * casts the view to the field's type and stores it on the target. The edit, delete and back
 * buttons get debouncing listeners that call onEditClick, onDeleteClick and onBackClick. unbind
 * clears only the five view fields and leaves the listeners on the views. bind must run after the
 * layout is set, because findRequiredView fails on any missing id.
 */
package com.baidu.baike.activity.user.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.baike.R;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

/**
 * T is bounded to the detail activity so its package-private fields and click methods can be
 * assigned and called directly.
 */
public class MyVideoDetailActivity$$ViewBinder<T extends MyVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (BKRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.text_base_bar_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.text_base_bar_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onEditClick'");
    target.mBtnEdit = (TextView) finder.castView(view, R.id.btn_edit, "field 'mBtnEdit'");
    // The debouncing listener ignores a second click that arrives before the main thread runs
    // again, so a quick double tap does not call onEditClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onDeleteClick'");
    target.mBtnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeleteClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.linear_bottom, "field 'mBottomLayout'");
    target.mBottomLayout = (LinearLayout) finder.castView(view, R.id.linear_bottom, "field 'mBottomLayout'");
    // The back button is looked up only to attach its listener and is not stored in any field, so
    // unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_left, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mBtnEdit = null;
    target.mBtnDelete = null;
    target.mBottomLayout = null;
  }
}
