/*
 * Keeps a process-wide, insertion-ordered list of live activities, with the newest at the end, and
 * finishes activities from it on request. addActivity and removeActivity are the entry and exit
 * points. Adding past the cap first finishes the oldest eligible activity, and removing the last
 * one triggers a reflective memory trim. add, remove, finishAll and the query methods lock on the
 * list itself, and finishAll can end the whole process after finishing everything.
 */
package app.ui.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import app.globals.AppGlobals;
import app.log.AppLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ActivityStack2 {
    public static final String TAG = "BaseActivityManager";
    /**
     * Soft cap checked by trimActivities. With 7 entries, adding an eighth first finishes the
     * oldest eligible one, but the finished entry stays listed until removeActivity runs, so the
     * list briefly holds 8.
     */
    public static final int MAX_SIZE = 7;

    public static final String MAIN_ACTIVITY = "MainActivity";
    public static final String SCHEME_ACTIVITY = "SchemeActivity";
    public static final String SPLASH_ACTIVITY = "SplashActivity";
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String GUIDE_ACTIVITY = "GuideActivity";
    public static final String USER_INVITE_CODE_ACTIVITY = "UserInviteCodeActivity";
    public static final String USER_INVITE_EXPLAIN_ACTIVITY = "UserInviteExplainActivity";

    // Activity 管理器
    public ArrayList<Activity> activities;

    /**
     * Returns the single instance held by InstanceHolder, which the JVM creates on first access of
     * that holder class.
     */
    public static ActivityStack2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final ActivityStack2 INSTANCE = new ActivityStack2();
    }

    public ActivityStack2() {
        activities = new ArrayList<>();
    }

    /**
     * 添加Activity至管理器
     */
    public void addActivity(Activity activity) {
        synchronized (activities) {
            if (AppGlobals.isDebuggable) {
                AppLogger.verbose(TAG, " ");
                AppLogger.verbose(TAG, "---- START ADD ---- \n");
                AppLogger.verbose(TAG, " SIZE: " + activities.size() + "\n LIST: " + activities + " \n ADD_ACT: " + activity);
                AppLogger.verbose(TAG, "ADDING... \n");
            }

            // Duplicates are ignored, and trimming runs before the add so the cap counts only
            // existing entries.
            if (!activities.contains(activity)) {
                trimActivities();
                activities.add(activity);
            }

            if (AppGlobals.isDebuggable) {
                AppLogger.verbose(TAG, " SIZE: " + activities.size() + "\n LIST: " + activities);
                AppLogger.verbose(TAG, "---- END ADD ---- \n");
                AppLogger.verbose(TAG, " ");
            }
        }
    }

    /**
     * Finishes and drops every tracked activity whose exact runtime class is a key of map; values
     * are ignored and subclasses of a key are not matched. Iterator.remove lets entries be dropped
     * mid-loop without a ConcurrentModificationException.
     */
    public void finishActivities(HashMap<Class<?>, Integer> map) {
        Iterator<Activity> it = activities.iterator();
        Activity activity;
        while (it.hasNext()) {
            activity = it.next();
            if (activity == null) {
                continue;
            }
            if (map.containsKey(activity.getClass())) {
                activity.finish();
                it.remove();
            }
        }
    }

    /**
     * 从管理器移除 Activity
     */
    public void removeActivity(Activity activity) {
        synchronized (activities) {

            if (AppGlobals.isDebuggable) {
                AppLogger.verbose(TAG, " ");
                AppLogger.verbose(TAG, "---- START REMOVE ---- \n");
                AppLogger.verbose(TAG, " SIZE: " + activities.size() + "\n LIST: " + activities
                        + " \n REMOVE_ACT: " + activity);
                AppLogger.verbose(TAG, "REMOVEING... \n");
            }

            // Removing an activity that is not tracked changes nothing, but if the list is then
            // empty the trim below still runs.
            activities.remove(activity);

            // An empty list means no tracked activity remains, so the process is asked to release
            // as much memory as it can.
            if (activities.size() == 0) {
                trimMemory();
            }

            if (AppGlobals.isDebuggable) {
                AppLogger.verbose(TAG, " SIZE: " + activities.size() + "\n LIST: " + activities);
                AppLogger.verbose(TAG, "---- END REMOVE ---- \n");
                AppLogger.verbose(TAG, " ");
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy, so the caller sees later changes.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public void exit() {
        finishAll(true);
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll(boolean isExit) {
        synchronized (activities) {
            if (!activities.isEmpty()) { // 有activity

                // Finishes from newest to oldest, skipping entries already finishing, then empties
                // the list in one step rather than waiting for removeActivity calls.
                for (int i = activities.size() - 1; i >= 0; i--) {

                    Activity act = activities.get(i);

                    if (act != null && !act.isFinishing()) {
                        act.finish();
                    }
                }
                activities.clear();
            }

            //结束进程
            if (isExit) {
                // Terminates the process while still holding the lock; nothing after this call
                // runs.
                System.exit(0);
            }
        }
    }

    public int size() {
        synchronized (activities) {
            return activities.size();
        }
    }

    public String getTopActivityName() {
        synchronized (activities) {
            // An empty list yields an empty string; otherwise the result is the fully qualified
            // class name of the last-added activity.
            if (activities.size() == 0) {
                return "";
            } else {
                Activity act = activities.get(activities.size() - 1);
                return act.getClass().getName();
            }
        }
    }

    public boolean isLaunchMainActivity() {
        synchronized (activities) {
            // True only when exactly one activity is tracked and its simple name is none of the
            // seven listed screens. A lone MainActivity, or any list with zero or several entries,
            // gives false.
            if (activities.size() == 1) {
                Activity act = activities.get(0);
                String actName = act.getClass().getSimpleName();
                if (!SPLASH_ACTIVITY.equals(actName) && !SCHEME_ACTIVITY.equals(actName) && !MAIN_ACTIVITY.equals(actName) && !LOGIN_ACTIVITY.equals(actName) && !GUIDE_ACTIVITY.equals(actName) && !USER_INVITE_CODE_ACTIVITY.equals(actName) && !USER_INVITE_EXPLAIN_ACTIVITY.equals(actName)) {
                    if (AppGlobals.isDebuggable) {
                        AppLogger.verbose(TAG, "isLaunchMainActivity: true");
                    }
                    return true;
                }
            }
            AppLogger.verbose(TAG, "isLaunchMainActivity: false");
            return false;
        }
    }

    /**
     * 控制缓存在队列的Activity数量，超出后销毁一些记录较早的Activity
     */
    public void trimActivities() {
        // Fires once the list holds MAX_SIZE or more; at most one activity is finished per add.
        if (activities.size() >= MAX_SIZE) {
            int size = activities.size();
            for (int i = 0; i < size; ++i) {
                Activity activity = activities.get(i);
                String actName = activity.getClass().getSimpleName();
                if (activity != null) {
                    // endsWith is applied to the constant, so any simple name that is a suffix of
                    // MainActivity, such as MainActivity or Activity, is kept.
                    if (MAIN_ACTIVITY.endsWith(actName)) {
                        if (AppGlobals.isDebuggable) {
                            AppLogger.verbose(TAG, "keepActivityList: MAIN!");
                        }
                    } else {
                        // Activities already finishing are passed over, so repeated adds each
                        // finish the next oldest eligible one instead of the same one again.
                        if (!activity.isFinishing()) {
                            if (AppGlobals.isDebuggable) {
                                AppLogger.verbose(TAG, "keepActivityList: OUT! FINISH_ACT: "
                                        + activity);
                            }
                            activity.finish();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reflectively calls
     * ActivityThread.currentActivityThread().getApplicationThread().scheduleTrimMemory(TRIM_MEMORY_COMPLETE)
     * on hidden platform classes. Any lookup or invocation failure is caught and only printed.
     */
    public void trimMemory() {
        try {
            Class ActivityThreadClass = Class.forName("android.app.ActivityThread");
            Class IApplicationThreadClass = Class.forName("android.app.IApplicationThread");
            Method currentActivityThread = ActivityThreadClass.getMethod("currentActivityThread");
            Method getApplicationThread = ActivityThreadClass.getMethod("getApplicationThread");
            Method scheduleTrimMemory = IApplicationThreadClass.getMethod("scheduleTrimMemory", int.class);
            Object activityThreadObj = currentActivityThread.invoke(null);
            Object iApplicationThreadObj = getApplicationThread.invoke(activityThreadObj);
            scheduleTrimMemory.invoke(iApplicationThreadObj, ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
