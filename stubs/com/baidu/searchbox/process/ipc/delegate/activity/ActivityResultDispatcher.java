/*
 * Stand-in for the activity-result dispatcher of the maker's process IPC SDK
 * (com.baidu.searchbox.process.ipc), which is not served: it starts an activity for a result under
 * its own request code and hands the result to the listeners waiting for it.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityResultDispatcher {
    private final Activity activity;
    private final int requestCode;
    private final List<ActivityResultListener> listeners = new ArrayList<>();

    public ActivityResultDispatcher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public synchronized void addListener(ActivityResultListener listener) {
        listeners.add(listener);
    }

    /** Makes listener the only one waiting for the next result. */
    public synchronized void setResultListener(ActivityResultListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void startActivityForResult(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands a result of this dispatcher's request code to the listeners; a listener that answers
     * true has consumed it and stops waiting. Returns whether the result was this dispatcher's.
     */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        List<ActivityResultListener> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(listeners);
        }
        for (ActivityResultListener listener : waiting) {
            if (listener.onActivityResult(this, resultCode, data)) {
                synchronized (this) {
                    listeners.remove(listener);
                }
            }
        }
        return true;
    }
}
