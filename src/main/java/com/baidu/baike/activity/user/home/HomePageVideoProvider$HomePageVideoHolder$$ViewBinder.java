/*
 * Binds the four views of a video grid cell (cover ImageView plus title, play-count and length
 * TextViews) to the ids image_video_cover, text_video_title, user_item_video_play_num and
 * user_item_video_len, and nulls all four on unbind. castView casts each found view to its field's
 * type, so an id that points at a different view class fails at bind time.
 */
package com.baidu.baike.activity.user.home;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class HomePageVideoProvider$HomePageVideoHolder$$ViewBinder<T extends com.baidu.baike.activity.user.home.HomePageVideoProvider.HomePageVideoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_video_cover, "field 'mVideoCoverIV'");
    target.mVideoCoverIV = finder.castView(view, R.id.image_video_cover, "field 'mVideoCoverIV'");
    view = finder.findRequiredView(source, R.id.text_video_title, "field 'mVideoTitleTV'");
    target.mVideoTitleTV = finder.castView(view, R.id.text_video_title, "field 'mVideoTitleTV'");
    view = finder.findRequiredView(source, R.id.user_item_video_play_num, "field 'mVideoPlayNumTV'");
    target.mVideoPlayNumTV = finder.castView(view, R.id.user_item_video_play_num, "field 'mVideoPlayNumTV'");
    view = finder.findRequiredView(source, R.id.user_item_video_len, "field 'mVideoLenTV'");
    target.mVideoLenTV = finder.castView(view, R.id.user_item_video_len, "field 'mVideoLenTV'");
  }

  @Override public void unbind(T target) {
    target.mVideoCoverIV = null;
    target.mVideoTitleTV = null;
    target.mVideoPlayNumTV = null;
    target.mVideoLenTV = null;
  }
}
