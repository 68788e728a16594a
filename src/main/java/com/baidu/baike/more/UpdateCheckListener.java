package com.baidu.baike.more;

import com.baidu.c.a_2;

import java.util.HashMap;

/** Hands the update check's outcome to the more screen. */
class UpdateCheckListener implements a_2 {
    private final MoreSettingActivity activity;

    UpdateCheckListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.baidu.c.a.a state, HashMap<String, String> info) {
        activity.a(state, info);
    }
}
