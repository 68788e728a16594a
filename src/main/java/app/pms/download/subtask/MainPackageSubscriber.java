/*
 * Observes the combined download for a manager. Each emitted package is logged with its bundle id
 * and version, an error is logged and passed to handleError, and completion triggers
 * finishDownload. onNext casts every item to PmsBaseInfo, so an item of any other type throws
 * ClassCastException.
 */
package app.pms.download.subtask;

import rx.Subscriber;
import swan.pms.model.PmsBaseInfo;

public class MainPackageSubscriber extends Subscriber {
    private final PkgDownloadManager manager;

    public MainPackageSubscriber(PkgDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {
        manager.log("#onCompleted downloadType=" + manager.getDownloadType());
        manager.finishDownload();
    }

    @Override
    public void onError(Throwable e) {
        manager.logError("#onError downloadType=" + manager.getDownloadType(), e);
        manager.handleError(e);
    }

    @Override
    public void onNext(Object o) {
        logPackage((PmsBaseInfo) o);
    }

    public void logPackage(PmsBaseInfo pmsPackage) {
        manager.log("#onNext downloadType=" + manager.getDownloadType()
                + " pmsPackage=" + pmsPackage.bundleId + "," + pmsPackage.versionName);
    }
}
