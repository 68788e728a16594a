/*
 * Finds the row's word and description text views and stores them in the holder's fields; unbind
 * nulls both again. findRequiredView throws if either id is missing from item_video_multi_search.
 */
package com.baidu.baike.activity.video.search;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class VideoSearchMultiResultProvider$ViewHolder$$ViewBinder<T extends VideoSearchMultiResultProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend_word, "field 'mRecommendWord'");
    target.mRecommendWord = finder.castView(view, R.id.tv_recommend_word, "field 'mRecommendWord'");
    view = finder.findRequiredView(source, R.id.tv_recommend_desc, "field 'mRecommendDesc'");
    target.mRecommendDesc = finder.castView(view, R.id.tv_recommend_desc, "field 'mRecommendDesc'");
  }

  @Override public void unbind(T target) {
    target.mRecommendWord = null;
    target.mRecommendDesc = null;
  }
}
