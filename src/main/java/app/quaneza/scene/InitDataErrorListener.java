/*
 * Receives the network-probe result that InitDataTips.loadData queues and turns it into a report
 * of the init-data error scene. It records a stats event with the record's name, version, size,
 * URL and id. It then logs a text built from the scene description, scene name, record path,
 * status description and record hash. Finally it asks its InitDataTips owner to show a toast
 * through the static showTipFor bridge.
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
import app.quaneza.monitor.config.SceneInfo;
import app.quaneza.monitor.data.DataRecord;
import app.quaneza.monitor.network.RequestQueue;

public class InitDataErrorListener implements RequestQueue.RequestCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured when loadData queues the request. The report later reads from these objects, not
     * from the stores again.
     */
    private InitDataTips owner;
    private DataRecord record;
    private SceneInfo sceneInfo;

    public InitDataErrorListener(InitDataTips owner, DataRecord record, SceneInfo sceneInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = owner;
            args[1] = record;
            args[2] = sceneInfo;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
        this.record = record;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public void onStatus(NetworkStatus status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, status) == null) {
            TipsStats.record(SceneType.SCENE_INIT_DATA_ERROR.getType(), status.getCode(), this.record.getInfo().getName(), this.record.getVersion(), this.record.getSize(), this.record.getUrl(), this.record.getId());
            // The parts are appended with no separators, so the logged line is their plain
            // concatenation.
            StringBuilder out = new StringBuilder();
            out.append(SceneType.SCENE_INIT_DATA_ERROR.getDescription());
            out.append(this.sceneInfo.getName());
            out.append(this.record.getPath());
            out.append(status.getDescription());
            out.append(this.record.getHash());
            if (InitDataTips.isDebug()) {
                String record = ">> " + out.toString();
            }
            TipsLogger.log(out.toString());
            // The toast depends only on the status, as mapped in InitDataTips.showNetworkTip.
            InitDataTips.showTipFor(this.owner, status);
        }
    }
}
