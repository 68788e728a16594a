package app.core.base.download;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;

import app.pms.download.subtask.PkgDownloadManager;

/**
 * Downloads a mini-app's packages ahead of its launch (the PMS package download), telling the
 * listener how it ended.
 */
public final class PackageDownloader {

    /**
     * The server's error code of an app it does not serve (the package detail's "unknown app").
     */
    public static final long CODE_APP_UNAVAILABLE = 1L;

    private PackageDownloader() {
    }

    public interface DownloadListener {
        void onDownloadSuccess();

        void onDownloadError(int errorCode);

        void onAppUnavailable();
    }

    /**
     * @param appId    the app whose packages are fetched
     * @param pagePath the page to open, which the packages must hold
     * @param from     where the download was asked for (a report's source code)
     */
    public static void download(String appId, String pagePath, String from, DownloadListener listener) {
        new PkgDownloadManager(appId, PMSDownloadType.PRELOAD, new PkgDownloadManager.Listener() {
            @Override
            public void onReady(PkgDownloadManager manager) {
                listener.onDownloadSuccess();
            }

            @Override
            public void onFailed(Throwable error) {
                long code = error instanceof PkgDownloadError && ((PkgDownloadError) error).errorInfo != null
                        ? ((PkgDownloadError) error).errorInfo.getCode() : 0L;
                if (code == CODE_APP_UNAVAILABLE) {
                    listener.onAppUnavailable();
                } else {
                    listener.onDownloadError((int) code);
                }
            }
        }).start();
    }
}
