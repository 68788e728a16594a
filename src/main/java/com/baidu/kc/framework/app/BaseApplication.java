package com.baidu.kc.framework.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's Application. The objects that are done with - finished requests, destroyed
 * fragments and activities - are handed to handleObject, which the app routes on.
 */
public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
        onApplicationInit();
    }

    public abstract void onApplicationInit();

    public abstract void handleObject(Object o);

    /** HttpHelper hands over each request's observer and disposable once it has ended. */
    public void onWatch(Object o) {
        handleObject(o);
    }

    public void unregisterFragment(Fragment fragment) {
        handleObject(fragment);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        handleObject(activity);
    }
}
