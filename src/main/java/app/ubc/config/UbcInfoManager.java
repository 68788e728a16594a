/*
 * Parses the ubc_info section of a response and keeps its version in a named preferences node, so
 * the next request can report which version is held. A lazily created shared instance owns those
 * preferences.
 */
package app.ubc.config;

import android.text.TextUtils;

import app.util.device.PrefsBase;

import org.json.JSONObject;

/**
 * 黑白名单接口抽离数据源
 */
public class UbcInfoManager {

    public static final String UBC_INFO_KEY = "ubc_info";

    public UbcPrefs prefs;

    public static volatile UbcInfoManager instance;
    public static UbcInfoManager loadObject() {

        if (instance == null) {
            synchronized (UbcInfoManager.class) {
                if (instance == null) {
                    instance = new UbcInfoManager();
                }
            }
        }

        return instance;
    }

    public UbcInfoManager() {
        prefs = new UbcPrefs();
    }

    /**
     * Returns the last version saved by parseUbcInfo, or "0" before any valid section has arrived.
     */
    public String loadArray() {
        return prefs.getString(UBC_INFO_KEY, "0");
    }

    public UbcInfo parseUbcInfo(JSONObject resJo) {
        if (resJo == null) {
            return null;
        }
        JSONObject jo_ubc_info = resJo.optJSONObject(UBC_INFO_KEY);
        if (jo_ubc_info==null) {
            return null;
        }
        // sp 作为储存筛选规则的容器
        String version_ubc_info = jo_ubc_info.optString("version");
        JSONObject data = jo_ubc_info.optJSONObject("data");
        // 未检测到合法数据
        if (TextUtils.isEmpty(version_ubc_info)
                || data == null) {
            return null;
        }
        // 如果全部数据可用, 存储版本
        prefs.edit().putString(UBC_INFO_KEY, version_ubc_info).apply();
        return new UbcInfo(data);
    }

    public static class UbcPrefs extends PrefsBase {

        public static final String NODE_NAME = "updatecore_node_ubc";

        public UbcPrefs() {
            super(NODE_NAME);
        }
    }

}
