/*
 * Host-side cache keyed by strings: put stores content, contains checks for a key, and entries
 * read back as JSON or a File, list by key or empty with clear.
 */
package app.host.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public interface FileCache {

    JSONObject readJson(Context context, String key);

    void clear();

    void put(String key, String content);

    boolean contains(String key);

    File getFile(Context context, String key);

    List<String> listKeys(String key);
}
