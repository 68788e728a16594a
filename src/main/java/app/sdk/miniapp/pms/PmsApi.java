package app.sdk.miniapp.pms;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;

import app.pms.download.subtask.PkgDownloadManager;
import app.sdk.miniapp.core.pkg.download.ResponseCallback;
import app.sdk.miniapp.core.pkg.download.filter.UpdateFilter;
import app.sdk.miniapp.pms.request.node.NodeInfo;
import swan.pms.http.BaseAction;

/**
 * Sends a batch request to PMS: each app of the request asks for its packages in turn
 * ({@link PkgDownloadManager}: the server sends what is newer, and it is downloaded and unpacked).
 */
public final class PmsApi {
    private PmsApi() {
    }

    public static void send(NodeInfo request, ResponseCallback callback) {
        new Batch(request, callback).next(0, 0);
    }

    /**
     * Walks the request's apps one after another; a failed app is asked for again while retries
     * are left, and its last failure ends the batch with an error.
     */
    private static final class Batch {
        private final NodeInfo request;
        private final ResponseCallback callback;

        Batch(NodeInfo request, ResponseCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        void next(final int index, final int attempt) {
            if (index >= request.apps.size()) {
                callback.getSubtask().onComplete();
                return;
            }
            final String appId = request.apps.get(index).appId;
            new PkgDownloadManager(appId, PMSDownloadType.PRELOAD, new PkgDownloadManager.Listener() {
                @Override
                public void onReady(PkgDownloadManager manager) {
                    if (manager.records.getCount() == 0) {
                        UpdateFilter.markUpToDate(appId);
                    }
                    next(index + 1, 0);
                }

                @Override
                public void onFailed(Throwable error) {
                    if (attempt < callback.getRetries()) {
                        next(index, attempt + 1);
                        return;
                    }
                    int code = error instanceof PkgDownloadError && ((PkgDownloadError) error).errorInfo != null
                            ? (int) ((PkgDownloadError) error).errorInfo.getCode() : BaseAction.ERROR_NETWORK;
                    callback.getSubtask().onError(code);
                }
            }).start();
        }
    }
}
