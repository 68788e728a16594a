package com.baidu.baike.activity.user;

import android.os.Bundle;

import app.eventbus2.ResultListener;

/** The number of unread messages (key 10, "count" in its bundle): the message button's badge follows it. */
public class MessageListener implements ResultListener {
    private final UserFragment mFragment;

    public MessageListener(UserFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onResult(int type, Bundle msg) {
        mFragment.updateMessageBadge(msg == null ? 0 : msg.getInt("count"));
    }
}
