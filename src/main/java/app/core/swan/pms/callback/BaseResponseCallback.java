package app.core.swan.pms.callback;

import android.os.Bundle;

import java.util.Set;

import swan.pms.model.ActionResult;

/**
 * 下载回调的默认实现：不重试、不校验，各事件不做处理
 */
public class BaseResponseCallback<T> implements ResponseCallback<T> {
    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public String getErrorMessage(T info) {
        return null;
    }

    @Override
    public void onDownloadStart(T info) {
    }

    @Override
    public void onDownloading(T info) {
    }

    @Override
    public void onDownloadProgress(T info) {
    }

    @Override
    public void onDownloadSuccess(T info) {
    }

    @Override
    public void onDownloadError(T info, ActionResult result) {
    }

    @Override
    public void onDownloadFinish(T info) {
    }

    @Override
    public Bundle handleBundle(Bundle bundle, Set set) {
        return bundle;
    }
}
