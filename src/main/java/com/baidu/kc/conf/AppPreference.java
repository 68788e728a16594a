package com.baidu.kc.conf;

import app.sp.SpHelper;

/**
 * The kc platform's preference keys, each with its default and type, read and written through
 * SpHelper.
 */
public enum AppPreference implements SpHelper.KeyDefault {
    /** API host chosen on the debug screen; empty means the built-in host. */
    DEBUG_HOST("", String.class),
    /** Index of the sign-in domain chosen on the debug screen. */
    DEBUG_PASS_DOMAIN(0, Integer.class),
    /** Whether requests carry the ORP preview cookie (debug builds). */
    DEBUG_ORP_PREVIEW(false, Boolean.class),
    /** The two halves of the anti-spam signature the device registration returns. */
    ANTI_SPAM_SIGN_A("", String.class),
    ANTI_SPAM_SIGN_B("", String.class),
    ACCOUNT_KS_UID("", String.class),
    ACCOUNT_UNAME("", String.class),
    /** The last version code started, to tell an upgrade. */
    LAST_SAVED_VERSION_CODE(0, Integer.class),
    IS_FIRST_ENTER_APP(false, Boolean.class),
    /** Where klog uploads, as the klog config gives it. */
    LOG_REPORT_ADDRESS("", String.class),
    MESSAGE_CENTER_URL("", String.class),
    /** 0: ask before playing on mobile data. */
    PLAY_WHEN_NO_WIFI(0, Integer.class),
    /** 0: ask before uploading on mobile data. */
    UPLOAD_WHEN_NO_WIFI(0, Integer.class),
    CURRENT_VIDEO_PATH("", String.class),
    HAS_SHOW_AUTH_DIALOG(false, Boolean.class),
    SELSARIX_UPGRADE_DIALOG_SHOWN(false, Boolean.class),
    TODAY_HISTORY_GUIDE_SHOWN(false, Boolean.class);

    private final Object defaultValue;
    private final Class valueType;

    AppPreference(Object defaultValue, Class valueType) {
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
