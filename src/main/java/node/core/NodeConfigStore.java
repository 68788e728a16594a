/*
 * Keeps a cache max age in seconds and the last update time in milliseconds in shared preferences,
 * and reports the cache expired once more whole seconds have passed since that update than the max
 * age.
 */
package node.core;

import android.content.SharedPreferences;

import app.util.device.PrefsBase;

public class NodeConfigStore {
    public static final String MAX_AGE_KEY = "max_age";
    public static final String LATEST_UPDATE_TIME_KEY = "latest_update_time";
    public static final long MAX_AGE_LIMIT = 3 * 24 * 60 * 60; // 3 days
    public static final String PREFS_NAME = "updatecore_node_config";

    public NodeConfigStore() {
    }

    /**
     * Each call builds a new PrefsBase over the same preferences name.
     */
    public static SharedPreferences getPrefs() {
        return new PrefsBase(PREFS_NAME);
    }

    public static long getMaxAge() {
        return getPrefs().getLong(MAX_AGE_KEY, 0);
    }

    public static void setMaxAge(long maxAge) {
        // Anything not strictly between 0 and MAX_AGE_LIMIT is stored as 0; for example 259200
        // itself becomes 0.
        if (maxAge <= 0 || maxAge >= MAX_AGE_LIMIT) {
            maxAge = 0;
        }
        getPrefs().edit().putLong(MAX_AGE_KEY, maxAge).apply();
    }

    public static long getLatestUpdateTime() {
        return getPrefs().getLong(LATEST_UPDATE_TIME_KEY, 0);
    }

    public static void setLatestUpdateTime(long time) {
        getPrefs().edit().putLong(LATEST_UPDATE_TIME_KEY, time).apply();
    }

    public static void saveCacheInfo(long maxAge, long latestUpdateTime) {
        if (maxAge <= 0 || maxAge >= MAX_AGE_LIMIT) {
            maxAge = 0;
        }
        getPrefs().edit().putLong(MAX_AGE_KEY, maxAge).putLong(LATEST_UPDATE_TIME_KEY, latestUpdateTime).apply();
    }

    public static boolean isCacheExpired() {
        long latestUpdateTime = getLatestUpdateTime();
        long maxAge = getMaxAge();
        long currentTime = System.currentTimeMillis();
        // Integer division drops partial seconds; with the default update time of 0 the gap spans
        // all of epoch time, so the cache reads as expired, and a max age of 0 expires after one
        // full second.
        long duration = (currentTime - latestUpdateTime) / 1000;
        return duration > maxAge;
    }

}
