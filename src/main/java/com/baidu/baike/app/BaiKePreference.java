package com.baidu.baike.app;

import app.sp.SpHelper;

/**
 * The app's preference keys, each with its default and type. SpHelper stores each as
 * "BaiKePreference_NAME".
 */
public enum BaiKePreference implements SpHelper.KeyDefault {
    /** Whether the user accepted the agreement on the splash screen. */
    HAS_ACCEPT_AGREEMENT(false, Boolean.class),
    /** When the splash ad was last shown; 0 when never or when a new ad arrived. */
    AD_SHOW_LAST_TIMESTAMP(0L, Long.class),
    /** How often the splash ad was shown on the day of AD_SHOW_LAST_TIMESTAMP. */
    AD_SHOW_TIMES(0, Integer.class),
    /** When the home feed was last loaded, to flag the first load of a day. */
    HOME_FEED_LIST_FIRST_SHOW_TIME(0L, Long.class),
    /** When the notification dialog was last shown; 0 when never. */
    NOTIFICATION_DIALOG_LAST_SHOW_TIME(0L, Long.class);

    private final Object defaultValue;
    private final Class valueType;

    BaiKePreference(Object defaultValue, Class valueType) {
        this.defaultValue = defaultValue;
        this.valueType = valueType;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Class getValueType() {
        return valueType;
    }
}
