package com.baidu.baike.more;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the dark cover that searching lays over the home ends the search. */
class MainTouchListener implements View.OnTouchListener {
    private final MainActivity activity;

    MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.exitInputMode();
        return true;
    }
}
