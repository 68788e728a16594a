/*
 * FileCache that stores nothing: writes are dropped and clear does nothing.
 */
package app.host.impl;

import android.content.Context;

import app.host.api.FileCache;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class PluginBridge implements FileCache {
    @Override
    public JSONObject readJson(Context context, String fileName) {
        // Callers get null here, not an empty object.
        return null;
    }

    @Override
    public void clear() {
        //do nothing
    }

    @Override
    public void put(String fileName, String data) {
        //do nothing
    }

    @Override
    public boolean contains(String key) {
        // false for every key, matching the dropped writes.
        return false;
    }

    @Override
    public File getFile(Context context, String fileKey) {
        return null;
    }

    @Override
    public List<String> listKeys(String pkg) {
        // null rather than an empty list, so callers iterating the result must check for null
        // first.
        return null;
    }
}
