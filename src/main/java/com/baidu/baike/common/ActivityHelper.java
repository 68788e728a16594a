package com.baidu.baike.common;

import android.app.Activity;

import com.baidu.baike.lemma.DetailActivity;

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

    /** Closes the oldest open lemma page, so that a new one keeps the count of open pages. */
    public void finishExtraDetailActivity() {
        for (Activity activity : activities) {
            if (activity instanceof DetailActivity && !activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    /** Closes every open lemma page. */
    public void finishAllLemmaDetailActivity() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity instanceof DetailActivity) {
                activity.finish();
            }
        }
    }
}
