package com.baidu.baike.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.baike.home.AgreementActivity;

/**
 * Opens the user agreement from the screen it is given.
 */
class UseAgreementClickListener implements View.OnClickListener {
    private final Activity activity;

    UseAgreementClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AgreementActivity.class));
    }
}
