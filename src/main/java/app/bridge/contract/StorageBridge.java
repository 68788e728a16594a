/*
 * Key-value storage for pages: puts, gets, updates and deletes answer through a SchemeCallback,
 * while removal and clearing by key return nothing; reportError logs failures.
 */
package app.bridge.contract;

import app.route.SchemeCallback;

import org.json.JSONObject;

public interface StorageBridge {

    void putStorage(SchemeCallback callback, String value);

    JSONObject getStorageData();

    void getStorage(SchemeCallback callback, String key);

    void removeStorage(String key);

    void updateStorage(SchemeCallback callback, String value);

    void clearStorage(String key);

    void deleteStorage(SchemeCallback callback, String key);

    void reportError(String type, int code, String info, boolean code2);
}
