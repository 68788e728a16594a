package com.baidu.baike.activity.user;

import android.view.View;

/** The avatar menu's cancel button closes it. */
public class CancelClickListener implements View.OnClickListener {
    private final UserFragment mFragment;

    public CancelClickListener(UserFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.dismissAvatarMenu();
    }
}
