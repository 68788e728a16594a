package com.baidu.baike.activity.user;

import android.view.View;

/** The avatar menu's gallery button: the menu closes and the gallery is asked for a picture. */
public class GalleryClickListener implements View.OnClickListener {
    private final UserFragment mFragment;

    public GalleryClickListener(UserFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.dismissAvatarMenu();
        mFragment.cameraHelper.pickPhoto();
    }
}
