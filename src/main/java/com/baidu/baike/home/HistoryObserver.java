/*
 * Debounces history changes: each notification cancels any pending message 1 on the activity's
 * handler and reposts it 500 ms later, so a burst of changes causes one list rebuild.
 */
package com.baidu.baike.home;

import android.database.ContentObserver;
import android.os.Handler;

class HistoryObserver extends ContentObserver {

    final HistoryActivity activity;

    public HistoryObserver(HistoryActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        // 1 is the activity's NOTIFY_CHANGE message
        if(activity.mHandler.hasMessages(1)){
            activity.mHandler.removeMessages(1);
        }
        activity.mHandler.sendEmptyMessageDelayed(1,500);
    }

}
