package app.core.swan.pms.callback;

import android.os.Bundle;

import java.util.Set;

import swan.pms.model.ActionResult;

/**
 * 一个包下载过程的回调：开始、进度、成功或失败、结束
 *
 * @param <T> 包信息类型
 */
public interface ResponseCallback<T> {
    /**
     * 包的类别，决定下载文件存放的目录
     */
    int getCategory();

    /**
     * 下载失败后重试的次数
     */
    int getRetryCount();

    /**
     * 下载完成后校验包，返回错误说明，null 表示通过
     */
    String getErrorMessage(T info);

    void onDownloadStart(T info);

    void onDownloading(T info);

    void onDownloadProgress(T info);

    void onDownloadSuccess(T info);

    void onDownloadError(T info, ActionResult result);

    void onDownloadFinish(T info);

    Bundle handleBundle(Bundle bundle, Set set);

    /**
     * Told that a PMS queue already holds or runs a task for the same package (tag), so this
     * request joins that one.
     */
    default void onDuplicateTask(Object tag) {
    }
}
