/*
 * Consumes the response object from one fetch cycle and hands each section to the component that
 * owns it. UbcInfoManager validates and versions the ubc_info section, MonitorSwitchManager
 * receives the sample-rate section, and UbcOfflineMgr stores the offline section when that feature
 * is on. Only a valid ubc_info result is then posted to the node runtime as a task event.
 */
package app.ubc.config;

import androidx.annotation.Nullable;

import app.swan.pms.NodeRuntimeHolder;
import app.swan.pms.model.AppInfo;
import node.core.BaseNodeHandler;
import swan.smart.apps.host.node.config.MonitorSwitchManager;

import org.json.JSONObject;

/**
 * 处理远程下载的 ubc 白名单
 */
public class UbcConfigUpdater extends BaseNodeHandler {

    public static final String API_SAMPLE_RATE_KEY = "api_sample_rate";
    public static final String UBC_OFFLINE_KEY = "ubc_offline";

    @Override
    public void handleObject(JSONObject jo_res_all,
                             AppInfo localInfo,
                             @Nullable AppInfo curInfo,
                             @Nullable AppInfo installInfo) {

        if (jo_res_all == null) {
            return;
        }

        // ubc 校验规则解析
        UbcInfoManager manager = UbcInfoManager.loadObject();
        UbcInfo ubcInfo = manager.parseUbcInfo(jo_res_all);

        // 解析抽样规则
        JSONObject jo_sample_rate = jo_res_all.optJSONObject(API_SAMPLE_RATE_KEY);
        MonitorSwitchManager.getInstance().updateConfig(jo_sample_rate);

        // The same flag decides, in UbcJsonBuilder, whether the offline version is sent with the
        // request.
        if (UbcOfflineMgr.isOfflineEnabled()) {
            // 白名单下载
            UbcOfflineMgr ubcOfflineMgr = UbcOfflineMgr.getInstance();
            JSONObject jo_ubc_offline = jo_res_all.optJSONObject(UBC_OFFLINE_KEY);
            ubcOfflineMgr.saveData(jo_ubc_offline);
        }

        // The sample-rate and offline sections above are processed even when ubc_info is missing
        // or invalid; only the event post depends on it.
        if (ubcInfo == null) {
            return;
        }
        if (NodeRuntimeHolder.getRuntime() != null){
            NodeRuntimeHolder.getRuntime().postTaskEvent(ubcInfo);
        }
    }

}
