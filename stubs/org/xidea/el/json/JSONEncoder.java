/*
 * Stand-in for the JSEL library's JSON encoder (org.xidea.el.json.JSONEncoder), which no registry
 * serves: the encoding is handed on to Gson.
 */
package org.xidea.el.json;

import com.google.gson.Gson;

public class JSONEncoder {
    private static final Gson GSON = new Gson();

    public static String encode(Object value) {
        return GSON.toJson(value);
    }
}
