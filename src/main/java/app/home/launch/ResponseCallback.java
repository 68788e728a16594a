package app.home.launch;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.context.AppContextProvider;

/**
 * Brings a task of the app back to the front through the ActivityManager. One shared instance is
 * handed out by getInstance and given back through release; it holds the ActivityManager only
 * while someone uses it.
 */
public final class ResponseCallback {
    private static ResponseCallback instance;
    private static int users;

    private ActivityManager activityManager;

    private ResponseCallback(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static synchronized ResponseCallback getInstance() {
        if (instance == null) {
            instance = new ResponseCallback(AppContextProvider.getAppContext());
        }
        users++;
        return instance;
    }

    /**
     * @return whether the app may reorder tasks (moveTaskToFront needs REORDER_TASKS)
     */
    public static boolean isAvailable() {
        Context context = AppContextProvider.getAppContext();
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.REORDER_TASKS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @param withHome      whether the home screen goes behind the task
     * @param withAnimation whether the system's task animation shows
     * @return whether the task was asked to come to the front
     */
    public boolean moveTaskToFront(int taskId, boolean withHome, boolean withAnimation) {
        Context context = AppContextProvider.getAppContext();
        return moveTaskToFront(activityManager, taskId, withHome,
                withAnimation || context == null ? null : ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle());
    }

    /**
     * Moves the task from the given activity's own context, without animation.
     */
    public boolean moveTaskToFront(Activity activity, int taskId, boolean withHome) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        return moveTaskToFront(manager, taskId, withHome, ActivityOptions.makeCustomAnimation(activity, 0, 0).toBundle());
    }

    private static boolean moveTaskToFront(ActivityManager manager, int taskId, boolean withHome, Bundle options) {
        if (manager == null) {
            return false;
        }
        try {
            manager.moveTaskToFront(taskId, withHome ? ActivityManager.MOVE_TASK_WITH_HOME : 0, options);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public void release() {
        synchronized (ResponseCallback.class) {
            if (users > 0 && --users == 0) {
                activityManager = null;
                instance = null;
            }
        }
    }
}
