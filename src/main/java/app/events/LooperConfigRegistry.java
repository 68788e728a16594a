package app.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.events.model.LooperEvent;

import java.util.LinkedList;

/**
 * 记录最近的页面事件，随卡顿记录一起上报
 */
public class LooperConfigRegistry {
    public static final int MAX_EVENTS = 10;

    private static final LooperConfigRegistry INSTANCE = new LooperConfigRegistry();
    private final LinkedList<LooperEvent> events = new LinkedList<>();

    public static LooperConfigRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Records the activities' creation, resume and pause from now on.
     */
    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        add(activity, "onCreate");
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        add(activity, "onResume");
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        add(activity, "onPause");
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    private synchronized void add(Activity activity, String message) {
        events.add(new LooperEvent(activity.getClass().getName(), activity.getClass().getSimpleName() + " " + message,
                SystemClock.uptimeMillis()));
        if (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
    }

    public synchronized LooperEvent getLastEvent() {
        return events.isEmpty() ? null : events.getLast();
    }

    /**
     * @return a copy of the recent events, oldest first
     */
    public synchronized LinkedList<LooperEvent> getEvents() {
        return new LinkedList<>(events);
    }
}
