/*
 * Ends a silent update request. On error, cancel or completion it first runs the DownloadSubtask
 * handling, then clears the manager's inProgress flag so later checks are not blocked by it.
 * Cancel and completion also record a statistics event of type 7.
 */
package app.silentupdate;

import app.sdk.miniapp.core.pkg.download.DownloadSubtask;
import app.game.factory.SwanServiceLocator;
import app.sdk.miniapp.core.stats.event.StatEvent;

/**
 * 静默更新请求的回调
 */
public class UpdateCallback extends DownloadSubtask {
    private final UpdateTask task;

    public UpdateCallback(UpdateTask task) {
        this.task = task;
    }

    @Override
    public String getTaskName() {
        return "SilentUpdateManager#startUpdate";
    }

    @Override
    public void onError(int code) {
        super.onError(code);
        // An error clears the flag but records no statistics event.
        SilentUpdateManager.setInProgress(task.manager, false);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        SilentUpdateManager.setInProgress(task.manager, false);
        SwanServiceLocator.getStatisticsReporter().record(StatEvent.getInstance()
                .setType(7)
                .build());
    }

    @Override
    public void onComplete() {
        super.onComplete();
        SilentUpdateManager.setInProgress(task.manager, false);
        SwanServiceLocator.getStatisticsReporter().record(StatEvent.getInstance()
                .setType(7)
                .build());
    }
}
