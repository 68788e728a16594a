package com.baidu.baike.common.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Work of the older screens run later or elsewhere; each can be dropped (dispose) with its screen. */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** On the main thread, after delay ms. */
    public static Disposable runDelayed(long delay, Runnable task) {
        return AndroidSchedulers.mainThread().scheduleDirect(task, delay, TimeUnit.MILLISECONDS);
    }

    /** Off the main thread. */
    public static Disposable runTask(Runnable task) {
        return Schedulers.io().scheduleDirect(task);
    }
}
