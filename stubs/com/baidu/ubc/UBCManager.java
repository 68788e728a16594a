// Stand-in for the maker's statistics SDK (com.baidu.ubc): the statistics manager the host asks its
// service registry for under SERVICE_REFERENCE; the registry gives the stand-in UbcRecorder.
package com.baidu.ubc;

import java.util.Map;

import org.json.JSONObject;

public interface UBCManager {
    String SERVICE_REFERENCE = "ubc.UBCManager";

    Flow beginFlow(String eventId);

    Flow beginFlow(String eventId, JSONObject value);

    void flowAddEvent(Flow flow, String eventId, String value);

    void flowAddEventWithDate(Flow flow, String eventId, String value, long time);

    void flowSetValueWithDuration(Flow flow, String value);

    void flowCancel(Flow flow);

    void flowEnd(Flow flow);

    void onEvent(String eventId, Map<String, String> params);

    void onEvent(String eventId, JSONObject value);

    void onEvent(String eventId, String value);

    void onEvent(String eventId);
}
