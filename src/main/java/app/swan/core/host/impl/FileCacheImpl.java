package app.swan.core.host.impl;

import android.content.Context;
import app.host.api.FileCache;
import java.io.File;
import java.util.List;
import org.json.JSONObject;

/**
 * The host's own FileCache: this host adds nothing of its own to it, so each call answers plainly.
 */
public class FileCacheImpl implements FileCache {
    @Override
    public JSONObject readJson(Context context, String key) {
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public void put(String key, String content) {
    }

    @Override
    public boolean contains(String key) {
        return false;
    }

    @Override
    public File getFile(Context context, String key) {
        return null;
    }

    @Override
    public List<String> listKeys(String key) {
        return null;
    }
}
