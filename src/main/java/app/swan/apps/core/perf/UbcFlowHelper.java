package app.swan.apps.core.perf;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.UbcFlowEvent;

import app.obvalin.guide.GuideConfigApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The performance flows of the running mini-app, by id ("startup", "preload"). Callers reach a
 * flow by its id: obtain/startFlow create it when missing, getFlow/query only find it.
 */
public final class UbcFlowHelper {
    public static final String STARTUP = "startup";

    private static final Map<String, HybridUbcFlow> FLOWS = new HashMap<>();

    private UbcFlowHelper() {
    }

    /**
     * @return the flow of this id, created when missing
     */
    public static HybridUbcFlow obtain(String id) {
        synchronized (FLOWS) {
            HybridUbcFlow flow = FLOWS.get(id);
            if (flow == null) {
                flow = new HybridUbcFlow(id);
                if (STARTUP.equals(id)) {
                    // when the launch's startup flow ends, the follow guide fetches its config and
                    // the landscape device shell refreshes its recommendations
                    flow.addCallback(new GuideConfigApi.GuideFlowCallback());
                    flow.addCallback(new app.landscape.device.LandscapeDeviceDataManager.UbcFlowListener());
                }
                FLOWS.put(id, flow);
            }
            return flow;
        }
    }

    /**
     * Begins the startup flow of an app's launch: kept when one runs, unless restart asks for a
     * new one; one that has ended (an earlier launch's, left before its first screen) is replaced.
     */
    public static HybridUbcFlow beginFlow(app.host.api.AppInfo appInfo, boolean restart) {
        HybridUbcFlow running = query(STARTUP);
        if (restart || running != null && running.isEnded()) {
            removeStartupFlow();
        }
        return obtain(STARTUP);
    }

    public static HybridUbcFlow startFlow(String id) {
        return obtain(id);
    }

    /**
     * @return the startup flow, created when missing
     */
    public static HybridUbcFlow getInstance() {
        return obtain(STARTUP);
    }

    /**
     * @return the flow of this id, null when none was started
     */
    @Nullable
    public static HybridUbcFlow query(String id) {
        synchronized (FLOWS) {
            return FLOWS.get(id);
        }
    }

    @Nullable
    public static HybridUbcFlow getFlow(String id) {
        return query(id);
    }

    /**
     * Takes the startup flow away, so the next one starts afresh.
     *
     * @return the startup flow taken, null when none was started
     */
    @Nullable
    public static HybridUbcFlow removeStartupFlow() {
        synchronized (FLOWS) {
            return FLOWS.remove(STARTUP);
        }
    }

    /**
     * Ends the startup flow and takes it away.
     */
    public static void endFlow() {
        HybridUbcFlow flow = removeStartupFlow();
        if (flow != null) {
            flow.end();
        }
    }

    /**
     * Hands the steps of one flow on to another (the preload's into the startup's): the first is
     * taken away, its steps recorded in the second (created when missing).
     */
    public static void mergeFlow(String fromId, String intoId) {
        HybridUbcFlow from;
        synchronized (FLOWS) {
            from = FLOWS.remove(fromId);
        }
        if (from == null) {
            return;
        }
        HybridUbcFlow into = obtain(intoId);
        for (UbcFlowEvent event : from.getEvents()) {
            into.addEvent(event);
        }
    }

    /**
     * Ends the startup flow of the app's launch, once its first page started: with keepFlow it
     * stays reachable by id, else it is taken away.
     */
    public static void finishFlow(app.host.api.AppInfo appInfo, boolean keepFlow) {
        HybridUbcFlow flow = keepFlow ? query(STARTUP) : removeStartupFlow();
        if (flow == null) {
            return;
        }
        if (appInfo != null && appInfo.getAppId() != null) {
            flow.putValue("appid", appInfo.getAppId());
        }
        flow.end();
    }

    /**
     * @return whether the web kernel (T7) is loaded; this host runs the system web view
     */
    public static boolean isT7Available() {
        return false;
    }
}
