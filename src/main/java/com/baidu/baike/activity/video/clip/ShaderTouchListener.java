package com.baidu.baike.activity.video.clip;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

/** The clip screen's hint layer: a touch hides it for good (VideoClipActivity's "isShowShader"). */
class ShaderTouchListener implements View.OnTouchListener {
    private final VideoClipActivity activity;
    private final SharedPreferences prefs;

    ShaderTouchListener(VideoClipActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.setVisibility(View.GONE);
        prefs.edit().putBoolean("isShowShader", false).apply();
        return true;
    }
}
