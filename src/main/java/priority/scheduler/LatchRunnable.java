/*
 * Runnable that execute queues in pending; it counts down a latch to wake the thread waiting for
 * the queue to drain.
 */
package priority.scheduler;

import java.util.concurrent.CountDownLatch;

public class LatchRunnable implements Runnable {
    public final CountDownLatch latch;

    public LatchRunnable(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
