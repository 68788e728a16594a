/*
 * Activity shown as a prompt to enable notifications. start launches it with a source tag, which
 * onCreate logs as a view event. Either button closes it and logs the choice, and the allow button
 * also opens the system notification settings through PushUtils.
 */
package com.baidu.baike.component.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.baike.R;

import app.analytics.AnalyticsLogger;
import app.push.PushUtils;

/**
 * 通知开启弹窗页面
 */
public class NotificationEnableDialog extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_FROM = "key_from";

    public TextView leftButton;
    public TextView rightButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notification_enable_dialog);

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // logger.
        String from = getIntent().getStringExtra(EXTRA_FROM);
        AnalyticsLogger.EventTracker.logElementView("notification_dialog", "", from);

        leftButton = findViewById(R.id.btn_dialog_left);
        rightButton = findViewById(R.id.btn_dialog_right);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // finish only schedules the close, so the activity can still open the settings screen
        // below; a click on any other view just closes it.
        finish();
        switch (v.getId()) {
            case R.id.btn_dialog_left:
                AnalyticsLogger.EventTracker.logClick("notification_dialog", "not_allow_btn");
                break;
            case R.id.btn_dialog_right:
                AnalyticsLogger.EventTracker.logClick("notification_dialog", "allow_btn");
                PushUtils.Companion.openNotificationSettings(this);
                break;
        }

    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, NotificationEnableDialog.class);
        intent.putExtra(EXTRA_FROM, from);
        // A non-activity context such as the application has no task to join, so
        // FLAG_ACTIVITY_NEW_TASK is needed to start the activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Passing 0, 0 turns off the opening transition, so the prompt appears at once over the
        // caller.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
