package app.swan.core.perf;

import app.host.api.PerfTracker;
import com.baidu.swan.apps.performance.HybridUbcFlow;

/**
 * The host's own PerfTracker: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PerfTrackerImpl implements PerfTracker {
    @Override
    public void report(HybridUbcFlow flow) {
    }
}
