/*
 * Handles the outcome of an extension package download for a manager. Success stores the package
 * as the manager's extension and marks it finished, while failure marks it as an error. Both paths
 * then call finishExtension with the same package, so the manager moves on either way.
 */
package app.pms.download.subtask;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import app.limit.AppLimitInfo;
import swan.pms.model.PmsExtension;

public class ExtensionDownloadCallback implements PkgDownloadStats.DownloadCallback {
    private final PkgDownloadManager manager;
    private final PmsExtension pkg;

    public ExtensionDownloadCallback(PkgDownloadManager manager, PmsExtension pkg) {
        this.manager = manager;
        this.pkg = pkg;
    }

    @Override
    public void onSuccess(PMSDownloadType downloadType) {
        manager.log("[Extension]#onSuccess Repeat downloadType=" + downloadType);
        manager.extensionPackage = pkg;
        manager.records.markFinished(pkg);
        manager.finishExtension(pkg);
    }

    @Override
    public void onError(PMSDownloadType downloadType, AppLimitInfo errCode) {
        manager.log("[Extension]#onError Repeat downloadType=" + downloadType + " errCode=" + errCode);
        manager.records.markError(pkg);
        manager.finishExtension(pkg);
    }
}
