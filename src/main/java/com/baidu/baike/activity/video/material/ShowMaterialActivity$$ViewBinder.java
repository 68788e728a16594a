/*
 * Binds the material picker activity's six views by id through ButterKnife's Finder, failing when
 * any of them is missing from the layout, and casts each into its matching field. Only the OK
 * button gets a click listener, which leads to the activity's go2make handler. unbind sets all six
 * fields to null and leaves the listener on the button.
 */
package com.baidu.baike.activity.video.material;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;

public class ShowMaterialActivity$$ViewBinder<T extends ShowMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTab = finder.castView((View) finder.findRequiredView(source, R.id.video_select_tab, "field 'mTab'"), R.id.video_select_tab, "field 'mTab'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.video_select_vp, "field 'mViewPager'"), R.id.video_select_vp, "field 'mViewPager'");
    View view;
    // The OK button is both a field and a click target, so a single lookup feeds both the cast and
    // the listener. The message text names both for the failure case.
    view = (View) finder.findRequiredView(source, R.id.video_select_ok, "field 'mButtonOK' and method 'go2make'");
    target.mButtonOK = finder.castView(view, R.id.video_select_ok, "field 'mButtonOK'");
    view.setOnClickListener(new GoToMakeClickListener(this, target));
    target.mTipText = finder.castView((View) finder.findRequiredView(source, R.id.video_select_text, "field 'mTipText'"), R.id.video_select_text, "field 'mTipText'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.video_select_rv, "field 'mRecyclerView'"), R.id.video_select_rv, "field 'mRecyclerView'");
    target.mImageShowLayout = finder.castView((View) finder.findRequiredView(source, R.id.video_select_bottom, "field 'mImageShowLayout'"), R.id.video_select_bottom, "field 'mImageShowLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
    target.mButtonOK = null;
    target.mTipText = null;
    target.mRecyclerView = null;
    target.mImageShowLayout = null;
  }
}
