/*
 * A single hook that hands a HybridUbcFlow performance flow to the host for reporting.
 */
package app.host.api;

import com.baidu.swan.apps.performance.HybridUbcFlow;

public interface PerfTracker {
    void report(HybridUbcFlow flow);
}
