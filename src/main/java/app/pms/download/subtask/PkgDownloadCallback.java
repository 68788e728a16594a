/*
 * Reports the result of a main package download to the manager and its main subscriber. On success
 * the package is kept as the manager's main package and marked finished, and a present subscriber
 * receives it and is then completed. On failure the package is marked as an error, and the
 * subscriber receives a PkgDownloadError carrying the package and the error code.
 */
package app.pms.download.subtask;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;
import app.limit.AppLimitInfo;
import swan.pms.model.PmsMainPackage;

public class PkgDownloadCallback implements PkgDownloadStats.DownloadCallback {
    private final PkgDownloadManager manager;
    private final PmsMainPackage pkg;

    public PkgDownloadCallback(PkgDownloadManager manager, PmsMainPackage pkg) {
        this.manager = manager;
        this.pkg = pkg;
    }

    @Override
    public void onSuccess(PMSDownloadType downloadType) {
        // The package is stored and recorded before the subscriber is notified. Its onCompleted() call
        // always comes after onNext.
        manager.mainPackage = pkg;
        manager.records.markFinished(pkg);
        if (manager.mainSubscriber() != null) {
            manager.mainSubscriber().onNext(pkg);
            manager.mainSubscriber().onCompleted();
        }
    }

    @Override
    public void onError(PMSDownloadType downloadType, AppLimitInfo errCode) {
        // The error is recorded even when no main subscriber is attached.
        manager.records.markError(pkg);
        if (manager.mainSubscriber() != null) {
            manager.mainSubscriber().onError(new PkgDownloadError(pkg, errCode));
        }
    }
}
