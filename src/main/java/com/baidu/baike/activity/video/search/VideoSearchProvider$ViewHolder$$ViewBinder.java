/*
 * Finds the row's title text, the mMake text view and the arrow image, and stores them in the
 * holder; unbind nulls all three. findRequiredView throws if any of these ids is missing from
 * item_video_search.
 */
package com.baidu.baike.activity.video.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class VideoSearchProvider$ViewHolder$$ViewBinder<T extends VideoSearchProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_recommend_word, "field 'mRecommendWord'");
    target.mRecommendWord = finder.castView(view, R.id.text_recommend_word, "field 'mRecommendWord'");
    view = finder.findRequiredView(source, R.id.text_make, "field 'mMake'");
    target.mMake = finder.castView(view, R.id.text_make, "field 'mMake'");
    view = finder.findRequiredView(source, R.id.text_arrow, "field 'mArrow'");
    target.mArrow = finder.castView(view, R.id.text_arrow, "field 'mArrow'");
  }

  @Override public void unbind(T target) {
    target.mRecommendWord = null;
    target.mMake = null;
    target.mArrow = null;
  }
}
