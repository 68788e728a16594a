/*
 * Stand-in for the JSEL library's JSON decoder (org.xidea.el.json.JSONDecoder), which no registry
 * serves: the decoding is handed on to Gson. Objects decode to maps, arrays to lists and numbers
 * to Double when no type is given.
 */
package org.xidea.el.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JSONDecoder {
    private static final Gson GSON = new Gson();

    public JSONDecoder(boolean strict) {
    }

    public static Object decode(String text) {
        return text == null ? null : GSON.fromJson(text, Object.class);
    }

    public <T> T decode(String text, Class<T> type) {
        return text == null ? null : GSON.fromJson(text, type);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> decodeList(String text, Class<T> elementType) {
        return text == null ? null
                : (List<T>) GSON.fromJson(text, TypeToken.getParameterized(List.class, elementType).getType());
    }
}
