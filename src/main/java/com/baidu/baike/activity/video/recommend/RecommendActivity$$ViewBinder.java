/*
 * Connects RecommendActivity's six annotated view fields to its views and disconnects them. bind
 * resolves each id through the finder and casts the view to the field's type. unbind nulls those
 * same fields.
 */
package com.baidu.baike.activity.video.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the activity's layout must contain all six ids. The quoted field
   * name is the description that goes with each id to identify a failed binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mBtnSearch = finder.castView((View) finder.findRequiredView(source, R.id.text_search, "field 'mBtnSearch'"), R.id.text_search, "field 'mBtnSearch'");
    target.mBtnChange = finder.castView((View) finder.findRequiredView(source, R.id.linear_change, "field 'mBtnChange'"), R.id.linear_change, "field 'mBtnChange'");
    target.mSearchImage = finder.castView((View) finder.findRequiredView(source, R.id.image_search, "field 'mSearchImage'"), R.id.image_search, "field 'mSearchImage'");
    target.mBtnCancel = finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'"), R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnSkip = finder.castView((View) finder.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip'"), R.id.btn_skip, "field 'mBtnSkip'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Clears the same six fields that bind assigned, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.mBtnSearch = null;
    target.mBtnChange = null;
    target.mSearchImage = null;
    target.mBtnCancel = null;
    target.mBtnSkip = null;
    target.mRecyclerView = null;
  }
}
