package app.util.device;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * 日志、开关配置与延时任务的接口
 */
public interface SwanDelegate {

    /**
     * @param tag     日志Tag
     * @param message 日志信息
     */
    void logInfo(String tag, String message);

    /**
     * @param tag     日志Tag
     * @param message 日志信息
     * @param ex      异常
     */
    void logError(String tag, String message, Throwable ex);

    /**
     * get Boolean switch option
     *
     * @return option value
     */
    boolean getBooleanOption(String key, boolean defaultValue);

    /**
     * get int switch option
     *
     * @return option value
     */
    int getIntOption(String key, int defaultValue);

    /**
     * get long switch option
     *
     * @return option value
     */
    long getLongOption(String key, long defaultValue);

    /**
     * 延时执行任务。
     *
     * @param task      需要延时执行的任务
     * @param taskName  任务名称
     * @param delayTime 延时时间
     * @param timeUnit  延时时间单位
     */
    void postDelayedTask(@NonNull final Runnable task, @NonNull final String taskName, long delayTime,
                         @NonNull TimeUnit timeUnit);
}
