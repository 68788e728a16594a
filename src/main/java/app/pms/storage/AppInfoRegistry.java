package app.pms.storage;

import com.baidu.swan.pms.model.PMSAppInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 小程序信息的登记：PMS 下发的每个小程序的最新信息，按 appId 查询
 */
public class AppInfoRegistry {
    private static final AppInfoRegistry INSTANCE = new AppInfoRegistry();

    private final Map<String, PMSAppInfo> appInfos = new ConcurrentHashMap<>();

    public static AppInfoRegistry getInstance() {
        return INSTANCE;
    }

    public void saveAppInfo(PMSAppInfo appInfo) {
        appInfos.put(appInfo.a, appInfo);
    }

    public PMSAppInfo queryAppInfo(String appId) {
        return appId == null ? null : appInfos.get(appId);
    }

    /**
     * 所有小程序信息的快照
     */
    public Map<String, PMSAppInfo> getAppInfos() {
        return new HashMap<>(appInfos);
    }
}
