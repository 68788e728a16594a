/*
 * Turns sub-package download outcomes into events on the manager's sub-package subscriber. A
 * finished download is stamped with the appId, added to subPackages on success and marked in the
 * records. It is then reported to PkgDownloadStats and emitted with onNext, and onCompleted
 * follows once no sub-package is waiting. Download errors are recorded and sent as onError. Limit
 * and appId come from the first manager; the superclass receives the second.
 */
package app.pms.download.subtask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.core.pms.PkgDownloadError;
import app.limit.AppLimitInfo;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsSubPackage;

import java.util.ArrayList;

public class SubPackageSubscriber extends SubPackageTask {
    private final PkgDownloadManager manager;

    public SubPackageSubscriber(PkgDownloadManager manager, PkgDownloadManager dependent) {
        super(dependent);
        this.manager = manager;
    }

    @Override
    public int getLimit() {
        return manager.getLimit();
    }

    @Override
    public String getAppId() {
        return manager.appId;
    }

    @Override
    public void onDownloadAndUnzipFinish(@NonNull PmsSubPackage pmsSubPackage, @Nullable AppLimitInfo errCode) {
        super.onDownloadAndUnzipFinish(pmsSubPackage, errCode);
        manager.log("[SubPkg]#onDownloadAndUnzipFinish pmsPkgSub=" + pmsSubPackage.pkgName
                + "," + pmsSubPackage.versionName);
        // The list is created on the first finished sub-package, failed or not, so it stays null
        // until one arrives.
        if (manager.subPackages == null) {
            manager.subPackages = new ArrayList<>();
        }
        // Every package gets the manager's appId before it is recorded or emitted, whether it
        // succeeded or failed.
        pmsSubPackage.appId = manager.appId;
        // A null errCode means success, and only then is the package added to subPackages. A
        // failed finish is still emitted through onNext below, not onError.
        if (errCode == null) {
            manager.subPackages.add(pmsSubPackage);
            manager.records.markFinished(pmsSubPackage);
            PkgDownloadStats.getInstance().recordSuccess(pmsSubPackage, manager.getDownloadType());
        } else {
            manager.records.markError(pmsSubPackage);
            PkgDownloadStats.getInstance().recordFailure(pmsSubPackage, manager.getDownloadType(), errCode);
        }
        if (manager.subPackageSubscriber() != null) {
            manager.subPackageSubscriber().onNext(pmsSubPackage);
            // The record update above must precede this check. onCompleted() follows onNext only once no
            // sub-packages are pending.
            if (!manager.records.isSubPkgWaiting()) {
                manager.subPackageSubscriber().onCompleted();
            }
        }
    }

    @Override
    public void onDownloadError(PmsSubPackage pmsSubPackage, ActionResult error) {
        super.onDownloadError(pmsSubPackage, error);
        manager.logError("[SubPkg]#onDownloadError pmsPkgSub=" + pmsSubPackage + " error=" + error, (Throwable) null);
        manager.records.markError(pmsSubPackage);
        // The error uses type 12 with the upstream code. Its message text says the sub-package
        // download failed, and detail holds the ActionResult's string form.
        AppLimitInfo errCode = new AppLimitInfo().setType(12L).setCode(error.code)
                .setMessage("分包下载失败")
                .setDetail(error.toString());
        // This path sends onError only and never calls onCompleted(), whatever is still pending.
        if (manager.subPackageSubscriber() != null) {
            manager.subPackageSubscriber().onError(new PkgDownloadError(pmsSubPackage, errCode));
        }
        // Failure stats are recorded after notification, whether or not a subscriber exists.
        PkgDownloadStats.getInstance().recordFailure(pmsSubPackage, manager.getDownloadType(), errCode);
    }

    @Override
    public void onDownloadStart(PmsSubPackage pmsSubPackage) {
        super.onDownloadStart(pmsSubPackage);
        manager.log("[SubPkg]#onDownloadStart pmsPkgSub=" + pmsSubPackage);
    }

    @Override
    public void finishSubPackage(PmsSubPackage subPackage) {
        super.finishSubPackage(subPackage);
        // After the superclass handles the sub-package, the manager is told about it through
        // onSubPackage.
        manager.onSubPackage(subPackage);
    }
}
