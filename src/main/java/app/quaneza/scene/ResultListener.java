/*
 * Receives the network-probe result queued by LaunchDefaultTips.load and builds the tip text from
 * the scene name, record path, status description and record hash. It stores the text as the
 * owner's cached value, then passes it to the caller's callback if one was given. Because the text
 * is stored before the callback runs, a later load past the timeout can reuse it.
 */
package app.quaneza.scene;

import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.quaneza.monitor.config.SceneInfo;
import app.quaneza.monitor.data.DataRecord;
import app.quaneza.monitor.network.RequestQueue;
import app.home.launch.callback.ResultCallback;

public class ResultListener implements RequestQueue.RequestCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * May be null, as when CacheTimeoutTask calls load(null); the text is then only cached.
     */
    private ResultCallback<String> callback;
    private LaunchDefaultTips owner;
    private DataRecord record;
    private SceneInfo sceneInfo;

    public ResultListener(LaunchDefaultTips owner, SceneInfo sceneInfo, DataRecord record, ResultCallback<String> callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = owner;
            args[1] = sceneInfo;
            args[2] = record;
            args[3] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = owner;
        this.sceneInfo = sceneInfo;
        this.record = record;
        this.callback = callback;
    }

    @Override
    public void onStatus(NetworkStatus status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, status) == null) {
            // The parts are concatenated with no separator.
            StringBuilder out = new StringBuilder();
            out.append(this.sceneInfo.getName());
            out.append(this.record.getPath());
            out.append(status.getDescription());
            out.append(this.record.getHash());
            if (LaunchDefaultTips.isDebug()) {
                String record = ">> " + out.toString();
            }
            // Each arriving status overwrites the cached text, so the latest probe's text replaces
            // any earlier one.
            LaunchDefaultTips.setCachedValue(this.owner, out.toString());
            ResultCallback<String> callback = this.callback;
            if (callback != null) {
                // The callback gets the value read back from the owner, which is the text just
                // stored.
                callback.onResult(LaunchDefaultTips.cachedValueOf(this.owner));
            }
        }
    }
}
