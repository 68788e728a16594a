/*
 * Stores the downloaded offline list and answers membership queries against it. saveData writes
 * the raw data and its version into the runtime settings. A new instance reads that data back
 * once, at construction, and flattens it into a type, key and value-list map that containsValue
 * queries. saveData does not touch the in-memory map, so newly saved data is seen only by an
 * instance built afterwards, for example after resetInstance.
 */
package app.ubc.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.swan.pms.NodeRuntimeHolder;
import pkg.status.count.UbcLogger;
import app.util.device.ABTestHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 1. 下载白名单本地存储
 * 2. 提供判断接口
 */
public class UbcOfflineMgr {

    public static final String TAG = "UbcOfflineMgr";

    public static final String DEBUG_SWITCH_KEY = "ubc_606_offline_debug_switch";

    /**
     * Lookup table of type to key to values. It stays null until parseData receives a non-empty
     * object, and parseData and containsValue access it under this instance's lock.
     */
    public Map<String, Map<String, List<String>>> ubcValuesMap;

    /**
     * 远端的value结构:
     *
     *  {
            "1": {
                "1207": [
                "021",
                "080"
                ]
            }
        }
     */

    public static boolean isDebugSwitchOn() {
        // Read from the runtime settings; false when the flag was never set.
        return NodeRuntimeHolder.getRuntime().getSettings().getBoolean(DEBUG_SWITCH_KEY, false);
    }

    public static void setDebugSwitch(boolean on) {
        NodeRuntimeHolder.getRuntime().getSettings().putBoolean(DEBUG_SWITCH_KEY, on);
    }

    /**
     * 快速判断是否打开ubc 606 的当前功能
     */
    public static boolean isOfflineEnabled() {
        // abtest 覆盖
        return ABTestHelper.UBC_606_OFFLINE;
    }

    public static volatile UbcOfflineMgr instance;
    /**
     * Every call takes the class lock, so checking for and creating the shared instance happen as
     * one step, including the settings read and parsing done by the constructor.
     */
    public static UbcOfflineMgr getInstance() {
        synchronized (UbcOfflineMgr.class) {
            if (instance == null) {
                instance = new UbcOfflineMgr();
            }
            return instance;
        }

    }

    /**
     * Dropping the instance lets the next getInstance call rebuild the map from whatever saveData
     * last stored.
     */
    public static void resetInstance() {
        synchronized (UbcOfflineMgr.class) {
            instance = null;
        }

    }

    public UbcOfflineMgr() {
        initData();
    }

    /**
     * 启动的时候从本地获取
     */
    private void initData() {
        try {
            // An empty string means nothing has been saved yet. Any parse or settings error is
            // logged and leaves the map unset.
            String dataStr = NodeRuntimeHolder.getRuntime().getSettings().getString("ubc_offline_data", "");

            if (TextUtils.isEmpty(dataStr)) {
                return;
            }

            JSONObject dataJo = new  JSONObject(dataStr);
            parseData(dataJo);
        } catch (Exception e) {
            NodeRuntimeHolder.getRuntime().logError(TAG,"#initData error",e);
        }
    }

    /**
     * 从远端拉回存储
     */
    synchronized public void saveData(JSONObject dataJo) {
        if (dataJo == null) {
            return;
        }

        // Both a non-empty version and a data object are required. Otherwise nothing is written,
        // and getVersion keeps reporting the old version, or "0" if there is none.
        String version = dataJo.optString("version");
        if (TextUtils.isEmpty(version)) {
            return;
        }

        JSONObject data = dataJo.optJSONObject("data");
        if (data == null) {
            return;
        }

        try {
            SharedPreferences.Editor editor = NodeRuntimeHolder.getRuntime().getSettings();
            // Only the inner data object is stored, which is the shape that initData passes
            // directly to parseData.
            editor.putString("ubc_offline_data", data.toString());
            editor.putString("ubc_offline_version", version);
        } catch (Exception e) {
            NodeRuntimeHolder.getRuntime().logError(TAG,"#process error", e);
        }
    }

    synchronized private void parseData(JSONObject changes) {
        if (changes == null || changes.length() == 0) {
            return;
        }
        if (ubcValuesMap == null) {
            ubcValuesMap = new HashMap<>();
        }
        // 解析获取数据
        Iterator<String> typeIterator = changes.keys();
        while (typeIterator.hasNext()) {
            String type = typeIterator.next();
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            JSONObject typeValuesJo = changes.optJSONObject(type);
            if (typeValuesJo == null || typeValuesJo.length() == 0) {
                continue;
            }
            Iterator<String> keyIterator = typeValuesJo.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                JSONArray valuesJa = typeValuesJo.optJSONArray(key);
                if (valuesJa == null || valuesJa.length() == 0) {
                    continue;
                }

                // Using the sample structure, the map becomes "1" -> "1207" -> ["021", "080"].
                // Empty type names, keys and values are skipped, as are entries that are not
                // objects or arrays.
                for (int i = 0; i < valuesJa.length(); i++) {
                    String value = valuesJa.optString(i);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }

                    addValue(ubcValuesMap, type, key, value);
                }
            }
        }
        UbcLogger.getInstance().log(TAG, "#parseDataJo ubcTypeValuesMap=" + ubcValuesMap);

    }

    /**
     * 获取远端的当前版本号
     */
    public String getVersion() {
        // UbcJsonBuilder reports this value in each request; it is "0" until a valid section has
        // been saved.
        return NodeRuntimeHolder.getRuntime().getSettings().getString("ubc_offline_version", "0");
    }

    /**
     * 读取本地数据用于判断
     */
    public boolean containsValue(String type, String key, String value) {
        // Reads under the same lock that parseData uses. The result is true only when the type,
        // key and value all match exactly, for example ("1", "1207", "080") with the sample data.
        boolean result = false;
        synchronized (this) {
            if (ubcValuesMap != null) {
                Map<String, List<String>> valuesMap = ubcValuesMap.get(type);
                if (valuesMap != null) {
                    List<String> valueList = valuesMap.get(key);
                    if (valueList != null && valueList.contains(value)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates any missing inner map or list on demand, then puts them back so that new containers
     * are linked into the outer map. Values are appended without a duplicate check.
     */
    public static void addValue(@NonNull Map<String, Map<String, List<String>>> ubcTypeValuesMap, String type, String key, String value) {
        Map<String, List<String>> keyValuesMap = ubcTypeValuesMap.get(type);
        if (keyValuesMap == null) {
            keyValuesMap = new HashMap<>();
        }
        List<String> valuesList = keyValuesMap.get(key);
        if (valuesList == null) {
            valuesList = new ArrayList<>();
        }
        valuesList.add(value);
        keyValuesMap.put(key, valuesList);
        ubcTypeValuesMap.put(type, keyValuesMap);
    }
}
