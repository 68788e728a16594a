package app.dorrario.cookie;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * <p>
 * Run a task on given looper.
 */
public abstract class MainLooperTask<OuT> implements Runnable {

    public ResultSupplier<OuT> callable;

    public OuT result;

    public static final String AWAIT_TAG = "Awaiting";

    public MainLooperTask(ResultSupplier<OuT> callable) {
        this.callable = callable;
        this.result = null;
    }

    /**
     * Run task on the main looper and wait for the result.
     *
     * @param <OuT>    supplier result type.
     * @param callable supplier.
     * @return blocking result.
     */
    public static <OuT> OuT runBlocking(ResultSupplier<OuT> callable) {
        // Blocks the caller until the main thread has run the supplier.
        return runOnLooper(Looper.getMainLooper(), callable);
    }

    /**
     * Run task on specified looper. If the current thread is already the looper's thread,
     * the task runs directly on it.
     * This is a blocking call.
     *
     * @param looper   given looper for task.
     * @param callable support task.
     * @param <OuT>    result type.
     * @return blocking result.
     */
    public static <OuT> OuT runOnLooper(Looper looper, ResultSupplier<OuT> callable) {
        // A null supplier gives null without touching any looper.
        if (callable == null) {
            return null;
        }

        // Posting from the looper's own thread and then waiting would deadlock, so that case, and
        // a null looper, run inline. Inline calls let exceptions reach the caller.
        if (looper != null && Thread.currentThread() != looper.getThread()) {
            //an counter-down latch with 1 count.
            CountDownLatch latch = new CountDownLatch(1);
            //create a task that count the latch to 0, when job done.
            MainLooperTask task = new CountDownTask(callable, latch);

            //use handler's post method ,explicit specify the target runnable to run in looper thread
            Handler mHandler = new Handler(looper);
            mHandler.post(task);

            //wait the task to count the latch to 0
            try {
                // If interrupted, the wait ends early and the result may still be null because the
                // task may not have run yet.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The latch makes the worker's write to result visible here once await returns
            // normally.
            return (OuT) task.result;
        }

        //run job on current thread
        return callable.call();
    }

    @Override
    public void run() {

        // Exceptions are swallowed on the posted path. The finally block still releases the
        // waiter, so it never hangs on a throwing supplier.
        try {
            result = this.callable.call();
        } catch (Exception e) {
            // exceptions are ignored, the result stays null
        } finally {
            this.runTask();
        }

    }

    /**
     * Notify to finish countdown job when task ends
     */
    public abstract void runTask();
}
