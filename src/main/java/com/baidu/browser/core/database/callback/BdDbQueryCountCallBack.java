/*
 * Mirrors the list query callback for count queries. It delivers the pre-query, success (a row
 * count as a long) and failure stages to abstract hooks. The doOn methods schedule each hook on
 * the main looper when isCallBackSToUI is true, and otherwise on a newly started thread.
 */
package com.baidu.browser.core.database.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 数据Count查询回调
 */
public abstract class BdDbQueryCountCallBack {

    /**
     * Read at every doOn call rather than fixed at construction, so later changes take effect for
     * subsequent dispatches.
     */
    public boolean isCallBackSToUI;

    /**
     * Private, so every subclass goes through the constructor that states the dispatch target.
     */
    private BdDbQueryCountCallBack() {
        isCallBackSToUI = false;
    }

    public BdDbQueryCountCallBack(boolean isCallBackSToUI) {
        this.isCallBackSToUI = false;
        this.isCallBackSToUI = isCallBackSToUI;
    }

    public abstract void onPreTask();

    public abstract void onTaskSucceed(long countNum);

    public abstract void onTaskFailed(Exception exception);

    /**
     * Errors from creating the Handler, posting or starting the thread are logged and dropped.
     * Errors inside onPreTask occur after this method returns and are not caught here.
     */
    public void doOnPreTask() {
        try {
            if (isCallBackSToUI) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCountCallBack.this.onPreTask();
                    }
                });

            } else {
                // One thread per call, so pre, success and failure hooks dispatched this way have
                // no guaranteed order between them.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCountCallBack.this.onPreTask();
                    }
                });

                t.start();

            }
        } catch (Exception e) {
            Log.d("BdDbQueryCountCallBack", "::doPreTask:" + e);
        }

    }

    /**
     * The count is a primitive captured by value, so the hook receives exactly the number passed
     * here, for example 0 for an empty table.
     */
    public void doOnTaskSucceed(final long cnt) {
        try {
            if (isCallBackSToUI) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCountCallBack.this.onTaskSucceed(cnt);
                    }
                });

            } else {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCountCallBack.this.onTaskSucceed(cnt);
                    }
                });

                t.start();

            }
        } catch (Exception e) {
            Log.d("BdDbQueryCountCallBack", "::doOnTaskSucceed:" + e);
        }

    }

    /**
     * Same dispatch as doOnPreTask; the exception is handed to onTaskFailed unchanged.
     */
    public void doOnTaskFailed(final Exception e) {
        try {
            if (isCallBackSToUI) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCountCallBack.this.onTaskFailed(e);
                    }
                });

            } else {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCountCallBack.this.onTaskFailed(e);
                    }
                });

                t.start();

            }
        } catch (Exception e1) {
            Log.d("BdDbQueryCountCallBack", "::doOnTaskFailed:" + e);
        }

    }
}
