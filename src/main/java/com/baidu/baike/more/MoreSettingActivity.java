/*
 * More-settings screen: it shows reminder dots for package and app updates and for feedback from
 * stored preferences, and wires each row to its click listener. On non-Google-Play channels it
 * also shows a check-update row. The same channel test gates the call made from onCreate with an
 * UpdateCheckListener. Method a receives a status and an info map and posts the matching runnable
 * to the UI thread. Back hides a visible progress bar first and otherwise asks for confirmation.
 */
package com.baidu.baike.more;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.base.widget.MessageDialog;
import com.baidu.baike.base.widget.MyProgressBar;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.util.ChannelHelper;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.c.a_2;
import com.baidu.ufosdk.UfoSDK;

import java.util.HashMap;

/**
 * @功能描述：更多，设置界面
 */
public class MoreSettingActivity extends BaikeActivity implements a_2, com.baidu.c.c {
	
	MyProgressBar progressBar;
    ImageView appRemindView;
    ImageView packageRemindView;
    ImageView feedbackRemindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_setting);
        initView();
        if (!ChannelHelper.isGPlay(this)) {
            // 非google play渠道检测更新
            com.baidu.c.d.a(this, true, new UpdateCheckListener(this));
        }
    }

    @Override
    protected void initView() {
        // init feedback ui framework
        UfoSDK.init(this);
        // UfoSDK is initialized and styled here, before any row can open feedback.
        UfoSDK.setTitleBackgroundColor(getResources().getColor(R.color.feedback_title_back));
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);

        progressBar = (MyProgressBar) findViewById(R.id.myProgressBar_more);

        // 管家检测更新的提示
        packageRemindView = (ImageView) findViewById(R.id.more_remind);
        // The update dots use INVISIBLE, so the row layout keeps their space; the feedback dot
        // below uses GONE.
        packageRemindView.setVisibility(preferenceHelper.isShowPackageUpdateReminder() ? View.VISIBLE
                : View.INVISIBLE);
        // app检测更新的提示
        appRemindView = (ImageView) findViewById(R.id.more_remind_update);
        appRemindView.setVisibility(preferenceHelper.isShowAppUpdateReminder() ? View.VISIBLE : View.INVISIBLE);

        // 意见反馈提示。
        feedbackRemindView = (ImageView) findViewById(R.id.feedback_remind_imageview);
        // 如果没被点击过，就一直显示提示。
        if (!PreferenceHelper.getInstance(BaikeApp.getInstance()).getBoolean("is_feedback_clicked", false)) {
            // The feedback dot stays until is_feedback_clicked is stored as true; a missing value
            // counts as not clicked.
            feedbackRemindView.setVisibility(View.VISIBLE);
        } else {
            feedbackRemindView.setVisibility(View.GONE);
        }

        findViewById(R.id.more_exit).setOnClickListener(new ExitClickListener(this));

        findViewById(R.id.more_set).setOnClickListener(new SettingClickListener(this));

        // 点击关于百科
        findViewById(R.id.more_about).setOnClickListener(new AboutClickListener(this));

        // 点击意见反馈
        findViewById(R.id.more_feedback).setOnClickListener(new FeedbackClickListener(this));

        // 点击离线下载
        findViewById(R.id.more_offline).setOnClickListener(new OfflineClickListener(this));

        // 点击历史上的今天
        findViewById(R.id.more_history).setOnClickListener(new HistoryClickListener(this));

        if (!ChannelHelper.isGPlay(this)) {
            // 非google play渠道显示检测更新这一行
            findViewById(R.id.check_update_block).setVisibility(View.VISIBLE);
            // With the update row shown, the about row takes the middle-row background; without
            // it, about is the top row and takes the top background.
            findViewById(R.id.more_about).setBackgroundResource(R.drawable.btn_setting_middle);
            findViewById(R.id.more_update).setOnClickListener(new CheckUpdateClickListener(this));
        } else {
            findViewById(R.id.check_update_block).setVisibility(View.GONE);
            findViewById(R.id.more_about).setBackgroundResource(R.drawable.btn_setting_top);
        }
    }

    @Override
    public final void a(com.baidu.c.a.a status, HashMap<String, String> info) {
        // runOnUiThread runs the posted work on the UI thread whichever thread delivers the
        // status; statuses other than these two are ignored.
        if (status == com.baidu.c.a.a.ALREADY_UP_TO_DATE) {// 没有下一个版本
            runOnUiThread(new UpToDateRunnable(this));

        } else if (status == com.baidu.c.a.a.NEWER_VERSION_FOUND) {// 最新的版本号码
            // note and appurl are read from the info map and are null if a key is absent; both are
            // handed to the runnable.
            final String note = info.get("note");
            // 下载新版本
            final String appurl = info.get("appurl");

            // 有可用的更新
            runOnUiThread(new NewVersionRunnable(this, note, appurl));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back dismisses a visible progress bar instead of leaving; otherwise a confirmation
            // dialog decides, and the key is consumed either way.
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            } else {
                MessageDialog dlg = new MessageDialog(this, R.string.update_title);
                dlg.show(getResources().getString(R.string.dialog_title), new BackConfirmListener(this));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
