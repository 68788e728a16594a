package sdk.swan.pms.core.http.request;

import org.json.JSONObject;

/**
 * updatecore 的响应：设置与各节点的数据
 */
public class CoreUpdateRequest {
    public JSONObject settings;
    /**
     * 节点名 -> 节点数据
     */
    public JSONObject nodes;
}
