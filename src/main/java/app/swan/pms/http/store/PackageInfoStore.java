package app.swan.pms.http.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 包信息的存储：按键保存服务端下发的字符串值
 */
public class PackageInfoStore {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String get(String key) {
        return values.get(key);
    }
}
