package com.baidu.baike;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.context.AppContextHolder;

/**
 * The oldest version's application. Its screens run in this program's process, whose Application
 * is BaiKeApplication: they reach it through here.
 */
public final class BaikeApp {

    /** When the process first reached the oldest screens' code. */
    public static long startTime = System.currentTimeMillis();

    private BaikeApp() {
    }

    public static Application getInstance() {
        return AppContextHolder.getApplication();
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    /** Starts the activity, in a new task when the context is no activity. */
    public static void startNewTask(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
