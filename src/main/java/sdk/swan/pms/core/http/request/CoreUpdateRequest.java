package sdk.swan.pms.core.http.request;

import org.json.JSONObject;

import swan.pms.model.PmsExtension;
import swan.pms.model.PmsFramework;

/**
 * updatecore 的响应：设置与各节点的数据
 */
public class CoreUpdateRequest {
    public JSONObject settings;
    /**
     * 节点名 -> 节点数据
     */
    public JSONObject nodes;
    /**
     * 更新后的框架包与扩展包（PmsStatsHelper 上报）
     */
    public PmsFramework base;
    public PmsExtension ext;
}
