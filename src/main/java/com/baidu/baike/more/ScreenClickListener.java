package com.baidu.baike.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A row of the more tab that opens a screen of its own. */
class ScreenClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Class<? extends Activity> screen;

    ScreenClickListener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, screen));
    }
}
