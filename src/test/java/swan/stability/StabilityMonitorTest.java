package swan.stability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.baidu.ubc.UbcRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.runtime.LaunchParams;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;
import swan.smart.apps.host.node.config.MonitorSwitchManager;

/**
 * An api error of the running mini-app goes out as statistic event 4165 when the sampling
 * config lets its api through; a pay error with an alarm code raises the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class StabilityMonitorTest {

    private static List<JSONObject> waitForReports(int count) throws Exception {
        List<JSONObject> reports = new java.util.ArrayList<>();
        for (int i = 0; i < 600 && reports.size() < count; i++) {
            reports.clear();
            for (UbcRecorder.Record record : UbcRecorder.getInstance().getEvents()) {
                if ("4165".equals(record.id)) {
                    reports.add(new JSONObject(record.value));
                }
            }
            Thread.sleep(50);
        }
        return reports;
    }

    @Test
    public void apiErrorsAreReportedAsSampled() throws Exception {
        Bundle launch = new Bundle();
        launch.putString(LaunchParams.M_APP_ID, "stab_app");
        launch.putString(LaunchParams.M_APP_TITLE, "Demo");
        launch.putString(LaunchParams.APP_SCHEME, "baiduboxapp://swan/stab_app/pages/index?entry=card");
        SwanAppController.getInstance().restoreState(launch, SwanAppRuntime.UPDATE_TAG_APP_LAUNCH);
        MonitorSwitchManager.getInstance().updateConfig(new JSONObject(
                "{\"version\":\"1\",\"data\":{\"request\":{\"ratio\":1},\"pay\":{\"ratio\":1},\"image\":{\"ratio\":0}}}"));

        StabilityMonitor.reportError("request", 1001, "timeout", "", "");
        // Sampled out by its ratio, and a code that is never reported.
        StabilityMonitor.reportError("image", 1001, "decode", "", "");
        StabilityMonitor.reportError("request", 5002, "canceled", "", "");
        Map<String, String> payParams = new HashMap<>();
        payParams.put("orderId", "42");
        StabilityMonitor.reportPayError("alipay", 1001, "denied", "fcs", payParams);

        List<JSONObject> reports = waitForReports(2);
        assertEquals(2, reports.size());
        // each report is made on the monitor's background executor: their order is not fixed
        if (!"request".equals(reports.get(0).getJSONObject("ext").getString("apiName"))) {
            java.util.Collections.reverse(reports);
        }
        JSONObject request = reports.get(0);
        assertEquals("stab_app", request.getString("appid"));
        assertEquals("swan", request.getString("from"));
        JSONObject ext = request.getJSONObject("ext");
        assertEquals("request", ext.getString("apiName"));
        assertEquals("1001", ext.getString("errorCode"));
        assertEquals("network", ext.getString("moduleName"));
        assertEquals("Demo", ext.getString("name"));
        assertEquals("card", ext.getString("entry"));
        assertEquals("0", ext.getString("isAlarm"));

        JSONObject pay = reports.get(1).getJSONObject("ext");
        assertEquals("pay", pay.getString("apiName"));
        assertEquals("alipay", pay.getString("apiAction"));
        assertEquals("1", pay.getString("isAlarm"));
        assertEquals("openInterface", pay.getString("moduleName"));
        assertFalse(pay.has("oldErrorCode"));
        JSONObject extern = pay.getJSONObject("externInfo");
        assertEquals("42", extern.getString("orderId"));
        assertEquals("fcs", extern.getString("description"));
    }
}
