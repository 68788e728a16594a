package app.async;

/**
 * 异步任务
 * 表示一个需要异步执行的工作，在{@link #compute()}方法中进行耗时的工作，
 * 处理过程中可调用{@link #dispatch(Object)}将中间结果派发至相应的回调。
 *
 */
public abstract class AsyncJob<T> {

    /**
     * 结果监听器
     * 处理过程中的回调，外部调用
     */
    public ResultListener listener;

    /**
     * 分发结果
     * 在{@link #compute()}执行过程中将中间结果派发至相应的回调
     *
     * @param result 结果
     */
    public final void dispatch(Object result) {
        // Runs on the thread that calls compute(); with no listener set, the intermediate result
        // is dropped without notice.
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * TaskExecutor sets its own listener before each run, which replaces any listener set here.
     */
    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * 真正去处理异步任务
     * 此方法为在工作线程中运行，注意其线程安全
     */
    public abstract T compute() throws Throwable;

    public interface ResultListener {
        void onResult(Object object);
    }
}
