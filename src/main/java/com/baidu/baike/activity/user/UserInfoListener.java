package com.baidu.baike.activity.user;

import android.os.Bundle;

import app.eventbus2.ResultListener;

/** Signed in (1000), signed out (1001) or the account updated (1002): the tab shows the account anew. */
public class UserInfoListener implements ResultListener {
    private final UserFragment mFragment;

    public UserInfoListener(UserFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onResult(int type, Bundle msg) {
        mFragment.refreshUserInfo();
        if (type != 1001) {
            mFragment.loadAvatar();
        }
    }
}
