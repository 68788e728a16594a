/*
 * Binds seven views of the user home page (avatar, nickname, video-count text, toolbar, app bar,
 * coordinator layout and video list) to their layout ids, and sets each field back to null on
 * unbind. Every lookup uses findRequiredView, so the activity's layout must contain all seven ids,
 * and castView checks each view against its field's declared type.
 */
package com.baidu.baike.activity.user.home;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.baike.R;

public class PersonPageActivity$$ViewBinder<T extends com.baidu.baike.activity.user.home.PersonPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
    target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'mNicknameTV'");
    target.mNicknameTV = finder.castView(view, R.id.text_user_name, "field 'mNicknameTV'");
    view = finder.findRequiredView(source, R.id.text_project_num, "field 'mTextVideoNum'");
    target.mTextVideoNum = finder.castView(view, R.id.text_project_num, "field 'mTextVideoNum'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.user_home_page_video_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.user_home_page_video_list, "field 'mRecyclerView'");
  }

  /**
   * After unbind these activity fields are null, so nothing may use them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mImageAvatar = null;
    target.mNicknameTV = null;
    target.mTextVideoNum = null;
    target.mToolbar = null;
    target.mAppBar = null;
    target.mCoordinatorLayout = null;
    target.mRecyclerView = null;
  }
}
