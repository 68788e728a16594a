/*
 * Runs AsyncJob instances on a shared fixed pool of worker threads and reports start, progress,
 * success or error to a ResultCallback. TaskRunnable calls compute on a worker, turning dispatch
 * calls into onProgress through ProgressListener and the outcome into onSuccess or onError. For a
 * MessageCallback, MainThreadCallback packs each report into a CallbackMessage and posts it to
 * MainHandler, so those methods run on the main thread; other callbacks run on the worker.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.browser.core.util.BdLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 异步任务管理
 */

public final class TaskExecutor {
    /**
     * 默认线程池大小
     */
    public static final int POOL_SIZE = 5;
    public static TaskExecutor instance;

    /**
     * 获取子线程池单例
     */
    public static TaskExecutor getInstance() {
        // The lock keeps concurrent first calls from building more than one executor and pool.
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public Handler mainHandler;
    public ExecutorService executor;

    public TaskExecutor() {
        mainHandler = new MainHandler(this, Looper.getMainLooper());
        // At most five jobs run at once; further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(POOL_SIZE);
    }

    /**
     * 执行异步任务，MessageCallback类型的回调在主线程中执行
     *
     * @param job      job
     * @param callback callback
     * @throws RejectedExecutionException if task cannot be
     *                                    scheduled for execution
     */
    public Future execute(AsyncJob job, ResultCallback callback) {
        // A null job is not submitted, so callers can get null instead of a Future.
        if (job == null) {
            return null;
        }
        if (callback == null) {
            // 如果没有回调，不分发结果
            return submit(job, null);
        } else if (callback instanceof MessageCallback) {
            // The wrapper forwards only onError, onProgress and onSuccess; the wrapped callback's
            // onStart is not called by the worker.
            return submit(job,
                    new MainThreadCallback(this, callback));
        } else {
            // 如果是普通的Callback，则在工作线程中回调
            return submit(job, callback);
        }
    }

    /**
     * 将任务提交至线程池执行
     *
     * @param job      job
     * @param callback callback
     * @throws RejectedExecutionException if task cannot be
     *                                    scheduled for execution
     */
    private Future submit(AsyncJob job, ResultCallback callback) {
        return executor.submit(new TaskRunnable(this,
                job, callback));
    }

    public static Handler getMainHandler(TaskExecutor owner) {
        return owner.mainHandler;
    }

    /**
     * 主线程消息Handler，将任务执行的结果在主线程中回调出去
     */
    private class MainHandler extends Handler {
        final TaskExecutor owner;

        MainHandler(TaskExecutor owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // The handler expects msg.obj to be a CallbackMessage, as MainThreadCallback posts it.
            CallbackMessage message = (CallbackMessage) msg.obj;
            // A type other than the three constants is dropped without a callback.
            switch (message.type) {
                case CallbackMessage.TYPE_SUCCESS:
                    message.callback.onSuccess(message.payload);
                    break;
                case CallbackMessage.TYPE_ERROR:
                    message.callback.onError(message.payload);
                    break;
                case CallbackMessage.TYPE_PROGRESS:
                    message.callback.onProgress(message.payload);
                    break;
            }
        }
    }

    /**
     * 在工作线程中异步执行任务的Runnable
     */
    private class TaskRunnable implements Runnable {

        final AsyncJob job;
        final ResultCallback callback;
        final TaskExecutor owner;

        TaskRunnable(TaskExecutor owner, AsyncJob job, ResultCallback callback) {
            this.owner = owner;
            this.job = job;
            this.callback = callback;
        }

        /**
         * The listener is set again on every run, so dispatch calls made inside compute reach this
         * run's callback.
         */
        @Override
        public void run() {
            // 注册进度监听器，将其转发至相应的Callback
            job.setListener(new ProgressListener(this));

            // 任务开始
            if (callback != null) {
                callback.onStart();
            }
            Object result = null;
            try {
                // 在工作线程中执行异步任务
                //noinspection unchecked
                result = job.compute();
            } catch (Throwable t) {
                // Storing the throwable as the result lets the single branch below route it to
                // onError.
                result = t;
                BdLog.e("runner error", t);
            }

            // 任务结束，分发结果
            if (callback != null) {
                // A job that returns a Throwable instead of throwing it is also reported through
                // onError, while a null result goes to onSuccess(null).
                if (result != null && result instanceof Throwable) {
                    callback.onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        }

        /**
         * Job的结果监听器
         */
        private class ProgressListener implements AsyncJob.ResultListener {

            final TaskRunnable runnable;

            ProgressListener(TaskRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onResult(Object object) {
                if (runnable.callback != null) {
                    // 将中间结果作为进度转发给Callback
                    runnable.callback.onProgress(object);
                }
            }
        }
    }

    /**
     * 消息对象，将结果放在该对象中通过{@link Message}的obj传递
     */
    public static class CallbackMessage {

        public static final int TYPE_SUCCESS = 0;
        public static final int TYPE_ERROR = 1;
        public static final int TYPE_PROGRESS = 3;

        public ResultCallback callback;
        public int type;
        public Object payload;

        public CallbackMessage(ResultCallback callback, int type, Object payload) {
            this.callback = callback;
            this.type = type;
            this.payload = payload;
        }
    }

    /**
     * 将回调转发至主线程执行的Callback
     */
    private class MainThreadCallback extends ResultCallback {
        final ResultCallback callback;
        final TaskExecutor owner;

        /**
         * The implicit super call passes true, so this wrapper's own onStart runs here and does
         * nothing.
         */
        MainThreadCallback(TaskExecutor owner, ResultCallback callback) {
            this.owner = owner;

            this.callback = callback;
        }

        /**
         * Each override first calls super, which for onError and onSuccess runs this wrapper's
         * no-op onFinish, then posts; the main looper keeps post order, so progress dispatched
         * during compute arrives before the final success or error.
         */
        @Override
        public void onError(Object t) {
            super.onError(t);
            Message message = getMainHandler(owner).obtainMessage();
            message.obj = new CallbackMessage(callback, CallbackMessage.TYPE_ERROR, t);
            getMainHandler(owner).sendMessage(message);
        }

        @Override
        public void onProgress(Object result) {
            super.onProgress(result);
            Message message = getMainHandler(owner).obtainMessage();
            message.obj = new CallbackMessage(callback, CallbackMessage.TYPE_PROGRESS, result);
            getMainHandler(owner).sendMessage(message);
        }

        @Override
        public void onSuccess(Object result) {
            super.onSuccess(result);
            Message message = getMainHandler(owner).obtainMessage();
            message.obj = new CallbackMessage(callback, CallbackMessage.TYPE_SUCCESS, result);
            getMainHandler(owner).sendMessage(message);
        }

    }
}
