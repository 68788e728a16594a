/*
 * A Runnable that sleeps for a set number of milliseconds when it runs.
 */
package swan.util.concurrent;

/**
 * 执行时休眠指定毫秒数，负数时直接返回
 */
public class SleepRunnable implements Runnable {
    public int delayMillis;

    public SleepRunnable(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // When the delay is negative it returns at once, because Thread.sleep would throw on a
        // negative value.
        if (delayMillis < 0) {
            return;
        }

        // Any throwable, InterruptedException included, is caught, so run returns normally.
        try {
            Thread.sleep(delayMillis);
        } catch (Throwable e) {
            // 忽略休眠中的异常
        }
    }
}
