/*
 * Passes the three stages of a database query (before the query, success with a list of models,
 * failure with an exception) to abstract hooks that a subclass implements. Callers use the doOn
 * methods. Each one schedules its hook rather than calling it directly, either posting it to the
 * main looper or starting a new thread, as isCallBackSToUI chooses.
 */
package com.baidu.browser.core.database.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.browser.core.database.BdDbDataModel;

import java.util.List;

/**
 * 数据查询操作回调
 */
public abstract class BdDbQueryCallBack {

    /**
     * Public and read on every dispatch, so changing it after construction moves later hooks
     * between the main thread and new threads.
     */
    public boolean isCallBackSToUI;

    /**
     * Private, so a subclass must use the public constructor and choose the dispatch target.
     */
    private BdDbQueryCallBack() {
        isCallBackSToUI = false;
    }

    public BdDbQueryCallBack(boolean isCallBackSToUI) {
        this.isCallBackSToUI = false;
        this.isCallBackSToUI = isCallBackSToUI;
    }

    public abstract void onPreTask();

    public abstract void onTaskSucceed(List<? extends BdDbDataModel> list);

    public abstract void onTaskFailed(Exception exception);

    /**
     * Errors raised while scheduling are logged and swallowed. An error thrown by onPreTask itself
     * surfaces later on the main thread or the new thread, outside this try.
     */
    public void doOnPreTask() {
        try {
            if (isCallBackSToUI) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCallBack.this.onPreTask();
                    }
                });

            } else {
                // Each call starts its own thread, so hooks from separate calls can run in any
                // order, unlike main-looper posts, which run in posting order.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCallBack.this.onPreTask();
                    }
                });

                t.start();

            }
        } catch (Exception e) {
            Log.d("BdDbQueryCallBack", "::doPreTask:" + e);
        }

    }

    /**
     * Only the list reference is captured, so the hook sees the list as it is when the task runs.
     */
    public void doOnTaskSucceed(final List<? extends BdDbDataModel> list) {
        try {
            if (isCallBackSToUI) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCallBack.this.onTaskSucceed(list);
                    }
                });

            } else {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCallBack.this.onTaskSucceed(list);
                    }
                });

                t.start();

            }
        } catch (Exception e) {
            Log.d("BdDbQueryCallBack", "::doOnTaskSucceed:" + e);
        }

    }

    /**
     * Same dispatch as doOnPreTask; the exception reaches onTaskFailed unchanged.
     */
    public void doOnTaskFailed(final Exception e) {
        try {
            if (isCallBackSToUI) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCallBack.this.onTaskFailed(e);
                    }
                });

            } else {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BdDbQueryCallBack.this.onTaskFailed(e);
                    }
                });

                t.start();

            }
        } catch (Exception e1) {
            Log.d("BdDbQueryCallBack", "::doOnTaskFailed:" + e);
        }

    }
}
