package com.baidu.swan.apps.runtime.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.home.launch.callback.ResultCallback;

/**
 * 自定义菜单项：名称、值与类型（类型也是排序的优先级）
 */
public class SwanCustomMenuConfig {
    public String name;
    public String value;
    public int type;

    /**
     * 长按菜单自定义项的 id 与文字
     */
    public String id;
    public String text;

    /**
     * 长按菜单的种类：选中文字时的、长按图片时的
     */
    public enum MenuType {
        TYPE_TEXT,
        TYPE_IMAGE
    }

    /**
     * 小程序为每种长按菜单设的自定义项
     */
    private static final Map<MenuType, List<SwanCustomMenuConfig>> LONG_PRESS_ITEMS = new EnumMap<>(MenuType.class);

    /**
     * 页面上最近一次从菜单复制的链接
     */
    private static String copiedText;

    /**
     * @return 这种长按菜单的自定义项，没有时为 null
     */
    public static List<SwanCustomMenuConfig> getLongPressItems(MenuType type) {
        return LONG_PRESS_ITEMS.get(type);
    }

    /**
     * 菜单复制了一段链接：记下它
     */
    public static void setCopiedText(String text) {
        copiedText = text;
    }

    /**
     * 回传一个自定义项的点击：项的 id，与选中的文字或长按图片的链接，交给回调
     */
    public static void sendCustomItemClick(String id, String data, MenuType type, ResultCallback<JSONObject> callback) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("id", id);
            result.put("data", data);
            result.put("type", type == MenuType.TYPE_IMAGE ? "image" : "text");
        } catch (JSONException e) {
            // the keys are never null
        }
        callback.onResult(result);
    }
}
