/*
 * Runs the silent update on a ThreadUtils thread. It loads recent history apps into the manager
 * and turns each into an AppEntry. UpdateFilter then drops entries, and one PMS node request goes
 * out for the rest. Each exit before the request clears inProgress here; once the request is sent,
 * UpdateCallback clears it.
 */
package app.silentupdate;

import android.util.Log;

import app.sdk.miniapp.core.model.item.AppItem;
import app.sdk.miniapp.core.pkg.download.ResponseCallback;
import app.sdk.miniapp.core.pkg.download.filter.UpdateFilter;
import app.launch.model.info.LaunchInfo;
import app.sdk.miniapp.pms.PmsApi;
import app.sdk.miniapp.pms.request.node.NodeInfo;
import app.sdk.miniapp.pms.request.node.NodeInfo.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在 ThreadUtils 中异步执行更新流程
 */
public class UpdateTask implements Runnable {
    /**
     * Package-private so UpdateCallback can reach the manager whose flag it must reset.
     */
    final SilentUpdateManager manager;
    private final int limit;
    private final String scene;

    public UpdateTask(SilentUpdateManager manager, int limit, String scene) {
        this.manager = manager;
        this.limit = limit;
        this.scene = scene;
    }

    @Override
    public void run() {
        // 加载需要检查更新的小程序
        SilentUpdateManager.refreshPendingApps(manager, limit);
        if (SilentUpdateManager.getPendingApps(manager) == null) {
            SilentUpdateManager.setInProgress(manager, false);
            return;
        }
        List<AppEntry> list = new ArrayList<>();
        for (AppItem item : SilentUpdateManager.getPendingApps(manager)) {
            list.add(new AppEntry(item.getAppId(), item.getFrameType()));
        }

        // An empty filtered list means there is nothing to request. The flag is cleared here
        // because no callback would otherwise reset it, and inProgress would keep blocking checks.
        if ((list = UpdateFilter.filter(list)).isEmpty()) {
            SilentUpdateManager.setInProgress(manager, false);
            return;
        }
        NodeInfo request = new NodeInfo(list, LaunchInfo.current());
        // 指定source
        request.setSource("2");
        // 指定scene
        request.setScene(scene);
        if (SilentUpdateManager.isDebug()) {
            Log.d(SilentUpdateManager.TAG, "静默更新scene:" + scene);
        }
        PmsApi.send(request,
                new ResponseCallback(new UpdateCallback(this))
                        .withRetry(4));
    }
}
