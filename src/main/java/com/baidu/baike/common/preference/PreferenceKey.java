package com.baidu.baike.common.preference;

/** Keys of the older app's preferences (core.preference.AppPreferences). */
public final class PreferenceKey {
    /** The last location (common.location.LocationManager.Location). */
    public static final String LOCATION = "location";

    private PreferenceKey() {
    }
}
