package app.pms.download.subtask;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;
import app.error.AppLimitInfo;
import swan.pms.model.PmsMainPackage;

/**
 * Reports the main package's download outcome to the manager. When no main subscriber is set, the
 * outcome is only recorded.
 */
public class PkgDownloadCallback implements PkgDownloadStats.DownloadCallback {
    private final PkgDownloadManager manager;
    private final PmsMainPackage pkg;

    public PkgDownloadCallback(PkgDownloadManager manager, PmsMainPackage pkg) {
        this.manager = manager;
        this.pkg = pkg;
    }

    @Override
    public void onSuccess(PMSDownloadType downloadType) {
        // The package is stored and recorded before the subscriber is notified. Its a() call
        // always comes after onNext.
        manager.mainPackage = pkg;
        manager.records.markSuccess(pkg);
        if (manager.mainSubscriber() != null) {
            manager.mainSubscriber().onNext(pkg);
            manager.mainSubscriber().a();
        }
    }

    @Override
    public void onError(PMSDownloadType downloadType, AppLimitInfo errCode) {
        // On failure mainPackage is left as it was.
        manager.records.markFailure(pkg);
        if (manager.mainSubscriber() != null) {
            manager.mainSubscriber().onError(new PkgDownloadError(pkg, errCode));
        }
    }
}
