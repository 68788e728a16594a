/*
 * Stand-in for the statistics SDK's front end under its short names (com.baidu.b.a.a in the oldest
 * screens): argument lists of "key", value pairs become maps, values are read as numbers or text,
 * the SDK is set up once; commands, page calls and the session end send nothing.
 */
package com.baidu.b.a;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    private static boolean started;

    /** "key", value pairs (a key may end with '=') as a map, in their order. */
    public static Map<String, Object> a(Object[] args) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            String key = String.valueOf(args[i]);
            map.put(key.endsWith("=") ? key.substring(0, key.length() - 1) : key, args[i + 1]);
        }
        return map;
    }

    /** The maps merged, later keys over earlier ones. */
    public static Map<String, Object> a(Map[] maps) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map m : maps) {
            if (m != null) {
                map.putAll(m);
            }
        }
        return map;
    }

    public static int a(Object value, int def) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? def : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String a(Object value, String def) {
        return value == null ? def : value.toString();
    }

    /** Whether the SDK was set up already. */
    public static boolean a() {
        return started;
    }

    public static void a(Context context, Object[] settings) {
        started = true;
    }

    public static void a(String command, Object[] args) {
    }

    public static void a(Activity activity) {
    }

    public static void g() {
    }
}
