/*
 * Handles the network-probe result that DownloadPkgTips queues after a stalled download. It logs
 * the download-timeout scene description with the status description and records a stats event
 * with the scene type and status code. It then asks its DownloadPkgTips owner to show the matching
 * toast through the static showTipFor bridge.
 */
package app.quaneza.scene;

import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.swan.apps.core.launchtips.scene.SceneType;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.quaneza.TipsLogger;
import app.quaneza.TipsStats;
import app.quaneza.monitor.network.RequestQueue;

public class TimeoutListener implements RequestQueue.RequestCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The watcher that queued this listener; only its toast method is used.
     */
    private DownloadPkgTips owner;

    public TimeoutListener(DownloadPkgTips owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
    }

    @Override
    public void onStatus(NetworkStatus status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, status) == null) {
            TipsLogger.log(SceneType.SCENE_DOWNLOAD_PKG_TIMEOUT.getDescription() + status.getDescription());
            // Unlike the init-data report, only the scene type and status code are recorded, with
            // no record details.
            TipsStats.record(SceneType.SCENE_DOWNLOAD_PKG_TIMEOUT.getType(), status.getCode());
            DownloadPkgTips.showTipFor(this.owner, status);
            if (DownloadPkgTips.isDebug()) {
                String record = ">> " + SceneType.SCENE_DOWNLOAD_PKG_TIMEOUT.getDescription() + status.getDescription();
            }
        }
    }
}
