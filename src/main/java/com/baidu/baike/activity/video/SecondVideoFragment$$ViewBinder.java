/*
 * Binds the fragment's recycler view and top make-video button from the source view, and routes
 * taps on that button to the fragment's makeVideo. Unbind clears both fields.
 */
package com.baidu.baike.activity.video;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.baike.R;

public class SecondVideoFragment$$ViewBinder<T extends SecondVideoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.btn_make_video_top, "field 'mBtnMakeVideoTop' and method 'makeVideo'");
    target.mBtnMakeVideoTop = finder.castView(view, R.id.btn_make_video_top, "field 'mBtnMakeVideoTop'");
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap starts makeVideo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.makeVideo();
      }
    });
  }

  /**
   * Only the two fields are cleared here; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBtnMakeVideoTop = null;
  }
}
