package app.dorrario.cookie;

import java.util.concurrent.CountDownLatch;

/**
 * Use {@link CountDownLatch} to wait for the task is done.
 * 
 * @see MainLooperTask#runOnLooper
 */
public class CountDownTask extends MainLooperTask {

    /**
     * Releases the single waiter in runOnLooper. It is called from finally, so it fires even when
     * the supplier throws.
     */
    public final CountDownLatch latch;

    public CountDownTask(ResultSupplier callable, CountDownLatch latch) {
        super(callable);
        this.latch = latch;
    }

    @Override
    public void runTask() {
        latch.countDown();
    }
}
