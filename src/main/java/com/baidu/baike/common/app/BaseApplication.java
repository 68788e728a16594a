/*
 * Abstract application base that listens to its own activity lifecycle. It pushes each created
 * activity onto ActivityStack and removes it when destroyed. It counts started-but-not-stopped
 * activities in AppConfig.activeActivityCount and records each resumed activity as the current
 * one. Subclasses supply per-activity cleanup and a content layout id.
 */
package com.baidu.baike.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.base.ActivityStack;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The decrement in onActivityStopped balances this, so the count is the number of
        // activities started and not yet stopped.
        AppConfig.activeActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppConfig.setCurrentActivity(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppConfig.activeActivityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
        // Subclass cleanup runs only after the activity has been removed from ActivityStack.
        releaseActivity(activity);
    }

    public abstract void releaseActivity(Object cl);

    public abstract int getContentLayoutId();

}
