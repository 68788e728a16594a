package app.async;

/**
 * 任务状态监听类声明.
 *
 */
public interface TaskListener {
    /**
     * 任务开始执行.
     */
    void onStart();

    /**
     * 任务结束执行.
     */
    void onComplete();

    /**
     * 异常处理.
     * @param ex Exception
     */
    void onError(Exception ex);

    /**
     * 异常处理.
     * @param e Error
     */
    void onError(Error e);
}
