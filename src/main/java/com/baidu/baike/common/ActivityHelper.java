package com.baidu.baike.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The oldest screens' open activities, oldest first.
 */
public class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityHelper getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
