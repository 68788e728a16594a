/*
 * Lazily creates one shared manager that owns two scheduled executors, a pool of fifteen threads
 * and a single thread. Tasks posted with a delay in milliseconds go to either one; the single
 * thread runs its tasks one at a time, so they never overlap. The getters return these same
 * executors for tasks to run without a delay.
 */
package app.zenvenia;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ZenveNiaManager {
    public final static int POOL_SIZE = 15;

    /**
     * Being volatile lets a thread that skips the lock in getInstance's first null check see a
     * fully built instance.
     */
    public volatile static ZenveNiaManager instance;

    public ScheduledExecutorService multiThreadPool;

    public ScheduledExecutorService singleThreadPool;


    public ZenveNiaManager() {
        multiThreadPool = Executors.newScheduledThreadPool(POOL_SIZE);
        singleThreadPool = Executors.newSingleThreadScheduledExecutor();
    }

    public static ZenveNiaManager getInstance() {
        if (instance == null) {
            synchronized (ZenveNiaManager.class){
                if(instance==null) {
                    instance = new ZenveNiaManager();
                }
            }
        }
        return instance;
    }

    public void postSingleDelayed(Runnable runnable, long delayMillis){
        singleThreadPool.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void postMultiDelayed(Runnable runnable, long delayMillis){
        multiThreadPool.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public Executor getSingleExecutor() {
        return singleThreadPool;
    }

    public Executor getMultiExecutor(){
        return multiThreadPool;
    }




}
