package app.core.base.common.config.parse;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析配置中保存的 json 文本
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    /**
     * @param strict 为 true 时解析失败抛出异常，否则返回 null
     */
    @Nullable
    public static JSONObject parse(String json, boolean strict) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            if (strict) {
                throw new IllegalArgumentException(e);
            }
            return null;
        }
    }
}
