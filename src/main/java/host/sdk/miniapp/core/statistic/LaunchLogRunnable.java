/*
 * Builds a stability event from the running app's launch info plus one log line and reports its
 * JSON under "5552"; isLogic picks "logiclog" or "viewlog" as the key for the content.
 */
package host.sdk.miniapp.core.statistic;

import com.baidu.swan.apps.swancore.model.SwanCoreVersion;

import app.launch.model.info.LaunchInfo;
import app.runtime.SwanApp;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;
import app.home.launch.JsonUtils;

import org.json.JSONObject;

/**
 * UBC打印用户日志内容
 */
public class LaunchLogRunnable implements Runnable {
    public final boolean isLogic;
    public final String content;

    public LaunchLogRunnable(boolean isLogic, String content) {
        this.isLogic = isLogic;
        this.content = content;
    }

    @Override
    public void run() {
        StabilityEvent event = new StabilityEvent();
        SwanApp swanApp = SwanApp.getInstance();
        // No running app means no launch info, so nothing is reported; the same holds when toJson
        // returns null below.
        if (swanApp == null) {
            return;
        }
        LaunchInfo info = swanApp.getAppInfo();
        event.appId = swanApp.getAppId();
        event.appKey = info.getAppKey();
        event.frameType = info.getAppFrameType();
        event.put("appversion", info.getAppVersion());
        SwanCoreVersion version = info.getSwanCoreVersion();
        // The swancore key is left out when no core version is known.
        if (version != null) {
            event.put("swancore", version.b);
        }
        if (isLogic) {
            event.put("logiclog", content);
        } else {
            event.put("viewlog", content);
        }
        event.put("launchid", info.getLaunchId());
        JSONObject data = event.toJson();
        if (data == null) {
            return;
        }
        // These three keys are written into the serialized JSON, not the event, each as an empty
        // string.
        JsonUtils.put(data, "from", "");
        JsonUtils.put(data, "type", "");
        JsonUtils.put(data, "value", "");
        ErrorReporter.report("5552", data);
    }
}
