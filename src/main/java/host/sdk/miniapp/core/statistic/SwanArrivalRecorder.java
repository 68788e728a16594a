package host.sdk.miniapp.core.statistic;

import com.baidu.swan.apps.performance.HybridUbcFlow;

import app.swan.apps.core.perf.UbcFlowHelper;

/**
 * The arrival flow of a launch: from the launch until the first page has shown.
 */
public final class SwanArrivalRecorder {

    public static final String FLOW_ARRIVAL = "arrival";

    private SwanArrivalRecorder() {
    }

    public static boolean isRunning() {
        return UbcFlowHelper.getFlow(FLOW_ARRIVAL) != null;
    }

    /**
     * Ends the arrival flow, which then sends what it measured.
     */
    public static void stop() {
        HybridUbcFlow flow = UbcFlowHelper.remove(FLOW_ARRIVAL);
        if (flow != null) {
            flow.n();
        }
    }
}
