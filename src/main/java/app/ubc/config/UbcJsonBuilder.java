/*
 * Builds the request body that reports which version of each config section is held locally:
 * ubc_info from UbcInfoManager, api_sample_rate from MonitorSwitchManager, and ubc_offline only
 * when that feature is enabled. The keys match the ones UbcConfigUpdater reads back from the
 * response.
 */
package app.ubc.config;

import node.core.BaseNodeFetcher;
import swan.smart.apps.host.node.config.MonitorSwitchManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 黑白名单接口生成器
 */
public class UbcJsonBuilder extends BaseNodeFetcher {

    @Override
    public JSONObject loadObject() {
        UbcInfoManager manager = UbcInfoManager.loadObject();

        // 生成请求配置参数
        JSONObject versionData = new JSONObject();
        try {
            JSONObject ubc_info = new JSONObject();
            ubc_info.put("version",manager.loadArray());
            versionData.put(UbcInfoManager.UBC_INFO_KEY,ubc_info);

            JSONObject api_sample_rate = new JSONObject();
            api_sample_rate.put("version", MonitorSwitchManager.getInstance().getVersion());
            versionData.put(UbcConfigUpdater.API_SAMPLE_RATE_KEY, api_sample_rate);

            if (UbcOfflineMgr.isOfflineEnabled()) {
                JSONObject ubc_offline = new JSONObject();
                ubc_offline.put("version", UbcOfflineMgr.getInstance().getVersion());
                versionData.put(UbcConfigUpdater.UBC_OFFLINE_KEY, ubc_offline);
            }
        } catch (JSONException e) {}

        return versionData;
    }

}
