/*
 * Adapts a generic download task to SailorInfo packages by passing fetch and download events on to
 * an optional DownloadCallback supplied by the caller. The task holds that callback. Its inner
 * DownloadListener, which getSession hands out, reads the callback through a stored task
 * reference, so both share the same callback. Errors from the fetch step and from the download
 * step both reach callback.onError with the result's code and message. Progress and success are
 * forwarded as well, and a failed download also deletes the file at the info's filePath.
 */
package app.sailor;

import android.os.Bundle;

import g.c.f0.download.AbstractDownloadTask;
import g.c.f0.download.DownloadCallback;
import app.core.swan.pms.callback.BaseResponseCallback;
import app.core.swan.pms.callback.ResponseCallback;
import swan.pms.model.ActionResult;
import app.util.device.IoUtils;

import java.util.Set;

public class SailorDownloadTask extends AbstractDownloadTask<SailorInfo> {

    public static final boolean DEBUG = false;
    public static final String TAG = "SwanSailorDownloadCallback";

    /**
     * Built with this task as its outer reference, so each listener event reads the task's current
     * callback, including one assigned after construction.
     */
    public ResponseCallback<SailorInfo> listener = new DownloadListener(this);

    public DownloadCallback<SailorInfo> callback;

    /**
     * A null callback is allowed: every forwarding method checks it before calling.
     */
    public SailorDownloadTask(DownloadCallback<SailorInfo> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFetchError(ActionResult actionResult) {
        super.onFetchError(actionResult);
        if (callback != null) {
            callback.onError(actionResult.code, actionResult.message);
        }
    }

    @Override
    public ResponseCallback<SailorInfo> getSession() {
        return listener;
    }

    /**
     * 将下载事件转发给外部回调
     */
    public class DownloadListener extends BaseResponseCallback<SailorInfo> {

        private final SailorDownloadTask outer;

        public DownloadListener(SailorDownloadTask task) {
            this.outer = task;
        }

        @Override
        public int getCategory() {
            return 200;
        }

        @Override
        public int getRetryCount() {
            return 0;
        }

        @Override
        public String getErrorMessage(SailorInfo sailorInfo) {
            return null;
        }

        @Override
        public void onDownloadError(SailorInfo sailorInfo, ActionResult result) {
            super.onDownloadError(sailorInfo, result);
            if (outer.callback != null) {
                outer.callback.onError(result.code, result.message);
            }
            // Runs whether or not a callback is set, and only after any callback has been told of
            // the error.
            IoUtils.deleteFile(sailorInfo.filePath);
        }

        @Override
        public void onDownloadSuccess(SailorInfo sailorInfo) {
            super.onDownloadSuccess(sailorInfo);
            if (outer.callback != null) {
                outer.callback.onSuccess(sailorInfo);
            }
        }

        @Override
        public void onDownloadFinish(SailorInfo sailorInfo) {
            super.onDownloadFinish(sailorInfo);
        }

        @Override
        public void onDownloadProgress(SailorInfo info) {
            super.onDownloadProgress(info);
            if (outer.callback != null) {
                // Reports bytes done against the total, for example currentSize 512 of size 2048.
                outer.callback.onProgress(info.currentSize, info.size);
            }
        }

        @Override
        public Bundle handleBundle(Bundle bundle, Set set) {
            // Bundle handling is left to the owning task's processBundle.
            return outer.processBundle(bundle, set);
        }
    }
}
