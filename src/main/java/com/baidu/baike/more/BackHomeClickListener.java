package com.baidu.baike.more;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: closes the screen it is given.
 */
class BackHomeClickListener implements View.OnClickListener {
    private final Activity activity;

    BackHomeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
