/*
 * Writes a stability event's JSON string into a UBC flow, then ends the flow.
 */
package host.sdk.miniapp.core.statistic;

import com.baidu.ubc.Flow;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;

/**
 * 发送UBC事件的异步任务
 */
public class ReportUbcEventRunnable implements Runnable {
    public final StabilityEvent event;
    public final Flow flow;

    public ReportUbcEventRunnable(StabilityEvent event, Flow flow) {
        this.event = event;
        this.flow = flow;
    }

    @Override
    public void run() {
        if (event != null) {
            ErrorReporter.report(flow, event.toJson().toString());
        }
        // reportEnd runs even when event is null, so a flow with no event is still ended.
        ErrorReporter.reportEnd(flow);
    }
}
