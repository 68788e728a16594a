package app.core.swan.pms;

import java.util.Map;

import app.net.request.RequestBuilder;
import app.swan.pms.NodeRuntimeHolder;
import app.swan.pms.PmsManager;
import swan.pms.http.PackageQuery;

/**
 * PMS 请求的公共参数：宿主、SDK 版本与系统，加入请求参数
 */
public final class PmsRequestUtils {
    private PmsRequestUtils() {
    }

    public static void addCommonParams(PackageQuery query, Map<String, String> params) {
        addCommonParams(params);
    }

    public static void addCommonParams(RequestBuilder builder, Map<String, String> params) {
        addCommonParams(params);
    }

    private static void addCommonParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        PmsManager runtime = NodeRuntimeHolder.getInstance();
        params.put("host", runtime.getHostName());
        params.put("sdk_version", runtime.getVersion());
        params.put("os", "android");
    }
}
