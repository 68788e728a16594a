package com.baidu.baike.activity.user;

import android.view.View;

/** The avatar menu's photo button: the menu closes and the camera is asked for a photo. */
public class PhotoClickListener implements View.OnClickListener {
    private final UserFragment mFragment;

    public PhotoClickListener(UserFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.dismissAvatarMenu();
        mFragment.cameraHelper.takePhoto();
    }
}
