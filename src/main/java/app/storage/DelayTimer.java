package app.storage;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Timers of the screens: a delayed call, a repeating tick, a counted countdown, and delayed or
 * immediate work off the main thread. Ticks reach the callback on the main thread; each returns
 * the Disposable that cancels it.
 */
public class DelayTimer {

    /** Calls back once on the main thread after the delay. */
    public static Disposable delay(long delayMs, Consumer<Long> callback) {
        return Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /** Calls back on the main thread every period, with the tick count from 0. */
    public static Disposable interval(long periodMs, Consumer<Long> callback) {
        return Observable.interval(periodMs, periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /** Calls back on the main thread count times, at once and then every period, with ticks 0 to count - 1. */
    public static Disposable startInterval(long periodMs, long count, Consumer<Long> callback) {
        return Observable.intervalRange(0, count, 0, periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /** Runs the work on a background thread after the delay. */
    public static Disposable delayInBackground(long delayMs, Runnable work) {
        return Schedulers.io().scheduleDirect(work, delayMs, TimeUnit.MILLISECONDS);
    }

    /** Runs the work on a background thread now. */
    public static Disposable runInBackground(Runnable work) {
        return Schedulers.io().scheduleDirect(work);
    }

    /** Runs the work on the main thread after the delay. */
    public static Disposable delayInMainThread(Runnable work, long delayMs) {
        return AndroidSchedulers.mainThread().scheduleDirect(work, delayMs, TimeUnit.MILLISECONDS);
    }
}
