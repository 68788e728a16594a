package app.debug.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppContextHolder;

/**
 * 小程序的调试开关，保存在本地；总开关关闭时各调试项都不生效
 */
public final class AppSwitchState {
    private static final String PREFS_NAME = "swan_debug_switches";
    private static final String KEY_SWITCH_ON = "swan_debug_switch_on";
    private static final String KEY_LIGHT_FRAME = "swan_debug_light_frame";
    private static final String KEY_LOCAL_DEBUG = "swan_debug_local";
    private static final String KEY_REMOTE_DEBUG = "swan_debug_remote_key";
    private static final AppSwitchState INSTANCE = new AppSwitchState();

    private AppSwitchState() {
    }

    public static AppSwitchState getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setSwitchOn(boolean on) {
        INSTANCE.putBoolean(KEY_SWITCH_ON, on);
    }

    public static boolean isSwitchOn() {
        return INSTANCE.getBoolean(KEY_SWITCH_ON, false);
    }

    public static boolean isEnabled() {
        return isSwitchOn();
    }

    public static boolean isDebugMode() {
        return isSwitchOn();
    }

    public static boolean isLightFrameEnabled() {
        return isSwitchOn() && INSTANCE.getBoolean(KEY_LIGHT_FRAME, false);
    }

    public static boolean isLocalDebug() {
        return isSwitchOn() && INSTANCE.getBoolean(KEY_LOCAL_DEBUG, false);
    }

    /**
     * 调试包的 key 与设置的远程调试 key 相同
     */
    public static boolean isRemoteDebug(String debugKey) {
        return isSwitchOn() && !TextUtils.isEmpty(debugKey)
                && TextUtils.equals(debugKey, INSTANCE.getString(KEY_REMOTE_DEBUG, null));
    }
}
