/*
 * Builds the JSON of a stability event, reports it under the given event id, writes a debug log
 * line in debug mode, and for id "606" also hands the JSON string to the dispatcher.
 */
package host.sdk.miniapp.core.statistic;

import app.log.SwanLog;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;

import org.json.JSONObject;

public class Event606Runnable implements Runnable {
    public final StabilityEvent event;
    public final String eventId;

    public Event606Runnable(StabilityEvent event, String eventId) {
        this.event = event;
        this.eventId = eventId;
    }

    @Override
    public void run() {
        // One JSON object feeds both the report and, as a string, the dispatch below.
        JSONObject data = event.toJson();
        ErrorReporter.report(eventId, data);
        if (EventReporter.isDebugMode()) {
            String swanLabel = event.category;
            String swanPage = event.page;
            String swanValue = event.source;
            SwanLog.error("SwanAppUBCStatistic", "606打点",
                    "real:" + swanLabel + " " + swanPage + " | " + event.appId + " | " + event.frameType
                            + " | " + swanValue, null, false);
        }
        // Only the exact id "606" is dispatched; any other eventId stops after the report.
        if ("606".equals(eventId)) {
            UbcDispatcher.getInstance().dispatch(data.toString());
        }
    }
}
