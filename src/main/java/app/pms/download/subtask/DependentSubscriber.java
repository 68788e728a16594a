/*
 * Receives download events for dependent plugins and forwards them to the manager's
 * dependent-plugin subscriber. Limit, download type, logging and records come from the first
 * manager, while the superclass is built with the second one. Each finished or failed plugin is
 * first marked in the manager's records, then passed on as onNext or onError. onCompleted is sent
 * only once the records show no plugin still waiting.
 */
package app.pms.download.subtask;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;
import app.limit.AppLimitInfo;
import swan.pms.model.PmsPlugin;

public class DependentSubscriber extends DependentTask {
    private final PkgDownloadManager manager;

    public DependentSubscriber(PkgDownloadManager manager, PkgDownloadManager dependent) {
        super(dependent);
        this.manager = manager;
    }

    @Override
    public int getLimit() {
        return manager.getLimit();
    }

    @Override
    public PMSDownloadType getDownloadType() {
        return manager.getDownloadType();
    }

    @Override
    public void onDownloading(PmsPlugin pmsPlugin) {
        super.onDownloading(pmsPlugin);
        // The manager is notified of progress only when DEBUG is set.
        if (PkgDownloadManager.DEBUG) {
            manager.notifyDownloading();
            String msg = manager.getName() + ": dependent onDownloading";
        }
    }

    @Override
    public void onDownloadOrUnzipFail(PmsPlugin pmsPlugin, AppLimitInfo errCode) {
        manager.logError("[Dependent]#onDownloadOrUnzipFail dependent=" + pmsPlugin + " errCode=" + errCode, (Throwable) null);
        // The error is recorded whether or not a subscriber is attached.
        manager.records.markError(pmsPlugin);
        // Without a dependent subscriber the failure is only logged and recorded, and nothing is
        // propagated.
        if (manager.dependentSubscriber() != null) {
            manager.dependentSubscriber().onError(new PkgDownloadError(pmsPlugin, errCode));
        }
    }

    @Override
    public void onDownloadAndUnzipSuccess(@NonNull PmsPlugin pmsPlugin) {
        manager.log("[Dependent]#onDownloadAndUnzipSuccess dependent=" + pmsPlugin);
        manager.records.markFinished(pmsPlugin);
        if (manager.dependentSubscriber() != null) {
            manager.dependentSubscriber().onNext(pmsPlugin);
            // This check sees the success recorded just above. onCompleted() follows onNext only when no
            // dependents remain pending.
            if (!manager.records.isPluginWaiting()) {
                manager.dependentSubscriber().onCompleted();
            }
        }
    }

    @Override
    public void onDownloadStart(PmsPlugin pmsPlugin) {
        super.onDownloadStart(pmsPlugin);
        manager.log("[Dependent]#onDownloadStart");
    }
}
