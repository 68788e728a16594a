/*
 * Names threads "cashier #1", "cashier #2" and so on, using one atomic counter per factory
 * instance.
 */
package cashier.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        Thread newThread = new Thread(r, "cashier #" + threadNumber.getAndIncrement());
        return newThread;
    }
}
