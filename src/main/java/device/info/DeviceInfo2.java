/*
 * Decides which device identifiers (Android ID, IMEI, serial, MAC) may be read, using a JSON
 * config, the user's consent and whether the app is visible. applyConfig turns a config into
 * static enable flags; loadConfig applies the stored copy once, and saveConfig stores a new config
 * and applies it at once. Each getter answers from its static value, then from PrefsStore, and
 * asks the system only when both are over a day old and the app is in the foreground. It then
 * writes the new value and time back. Failures go to ErrorLogger instead of being thrown.
 */
package device.info;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.sofire.ac.DeviceInfoCallback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.core.device.prefs.PrefsStore;

public final class DeviceInfo2 {

    /**
     * Static default is null, so getDeviceInfoCallback returns null until something assigns this
     * field.
     */
    public static DeviceInfoCallback callback;

    /**
     * Last IMEI and the millisecond time it was read or tried; the time starts at 0, so the first
     * call always fails the one-day freshness test.
     */
    public static String imei;
    public static long imeiTime;

    public static String androidId;
    public static long androidIdTime;

    public static String serialId;
    public static long serialIdTime;

    public static String macId;
    public static long macIdTime;

    /**
     * Every flag starts true, so each identifier is allowed until a config clears it.
     */
    public static boolean imeiEnabled = true;
    public static boolean androidIdEnabled = true;
    public static boolean serialIdEnabled = true;
    public static boolean macIdEnabled = true;
    public static boolean wifiMacEnabled = true;
    public static boolean iccidEnabled = true;
    public static boolean cellularEnabled = true;
    public static boolean bluetoothEnabled = true;
    public static boolean globalEnabled = true;
    public static boolean locationEnabled = true;
    /**
     * Set before parsing, so a config that fails to parse is not retried on later calls.
     */
    public static boolean configLoaded;

    /**
     * One cached foreground answer shared by all callers, whatever context they pass.
     */
    public static boolean foregroundCached;
    public static long foregroundCheckTime;

    public static void applyConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        // Only an explicit 0 turns globalEnabled off; a missing key counts as 1.
        globalEnabled = config.optInt("", 1) != 0;
        JSONArray arr = config.optJSONArray("");
        if (arr == null) {
            // Without the array the per-identifier flags keep their current values.
            return;
        }
        // Each listed number clears one flag and all nine flags are reassigned. For example, [27,
        // 43] disables imeiEnabled and wifiMacEnabled and turns all the others back on.
        HashSet<Integer> ids = new HashSet<Integer>();
        for (int i = 0; i < arr.length(); i++) {
            ids.add(arr.optInt(i));
        }
        imeiEnabled = !ids.contains(27);
        cellularEnabled = !ids.contains(34);
        androidIdEnabled = !ids.contains(40);
        locationEnabled = !ids.contains(41);
        serialIdEnabled = !ids.contains(42);
        wifiMacEnabled = !ids.contains(43);
        macIdEnabled = !ids.contains(44);
        iccidEnabled = !ids.contains(45);
        bluetoothEnabled = !ids.contains(46);
    }

    public static void loadConfig(Context context) {
        // Synchronized on the class so that concurrent first calls parse the stored config only
        // once.
        synchronized (DeviceInfo2.class) {
            if (context == null) {
                return;
            }
            try {
                if (configLoaded) {
                    return;
                }
                configLoaded = true;

                String json = PrefsStore.of(context).preferences.getString("", "");
                JSONObject config = new JSONObject(json);
                // A parse failure is caught and reported, leaving the flags unchanged;
                // configLoaded stays true.
                applyConfig(config);
            } catch (Throwable e) {
                ErrorLogger.report();
            }
        }
    }

    public static void saveConfig(Context context, JSONObject config) {
        if (context == null || config == null) {
            return;
        }
        try {
            PrefsStore pref = PrefsStore.of(context);
            pref.editor.putString("", config.toString());
            // commit is synchronous, so the config is on disk before the flags change.
            // configLoaded is not touched, so a later first loadConfig reapplies this same stored
            // copy.
            pref.editor.commit();
            applyConfig(config);
        } catch (Throwable e) {
            ErrorLogger.report();
        }
    }

    public static boolean isAppForeground(Context context) {
        // the result is reused for one second
        if (System.currentTimeMillis() - foregroundCheckTime < 1000) {
            return foregroundCached;
        }
        foregroundCached = isScreenOn2(context)
                && isAppInForegroundProcess(context);
        foregroundCheckTime = System.currentTimeMillis();
        return foregroundCached;
    }

    public static boolean isActiveAndForeground(Context context) {
        // Short-circuits, so the foreground check is skipped when consent is missing.
        return Consent.isConsentGranted(context) && isAppForeground(context);
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static boolean isScreenOn2(Context context) {
        try {
            // A null context or missing service throws inside the try and is reported as screen
            // off.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isScreenOn();
        } catch (Throwable e) {
            ErrorLogger.report();
        }
        return false;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static boolean isAppInForegroundProcess(Context context) {
        try {
            // Below API 21 the top-task check is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return isTopActivityOfThisApp(context);
            }
            if (context == null) {
                return false;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
            // If getRunningAppProcesses returns null, the loop throws; the exception is caught and
            // the result is false.
            for (ActivityManager.RunningAppProcessInfo proc : procInfos) {
                // A process counts only if its importance is FOREGROUND, its importanceReasonCode
                // is 0 and its package list holds this app's package.
                if (proc.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    continue;
                }
                if (proc.importanceReasonCode != 0) {
                    continue;
                }
                if (proc.pkgList == null || proc.pkgList.length == 0) {
                    continue;
                }
                boolean packageMatch = Arrays.asList(proc.pkgList).contains(context.getPackageName());
                if (!packageMatch) {
                    continue;
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.report();
        }
        return false;
    }

    @SuppressLint("QueryPermissionsNeeded")
    @SuppressWarnings({"SpellCheckingInspection", "deprecation"})
    public static boolean isTopActivityOfThisApp(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks is called twice. An empty list makes get(0) throw, which is caught
            // and gives false.
            if (am.getRunningTasks(1) == null) {
                return false;
            }
            ActivityManager.RunningTaskInfo top = am.getRunningTasks(1).get(0);
            if (top == null) {
                return false;
            }
            String packageName = top.topActivity.getPackageName();
            return context.getPackageName().equals(packageName);
        } catch (Throwable e) {
            ErrorLogger.report();
        }
        return false;
    }

    public static boolean isGlobalAllowed(Context context) {
        if (context == null) {
            return false;
        }
        // True whenever the config leaves globalEnabled on; otherwise only while the app is in the
        // foreground.
        return globalEnabled || isAppForeground(context);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public static String getAndroidId(Context context) {
        try {
            // Checks run in order: context, config flag, consent, in-memory age, stored age,
            // foreground. Only the first three return an empty string, and every later exit
            // returns the current value, which may be null.
            if (context == null) {
                return "";
            }
            if (!androidIdEnabled) {
                return "";
            }
            if (!Consent.isConsentGranted(context)) {
                return "";
            }
            // cached values are refreshed at most once a day
            if (System.currentTimeMillis() - androidIdTime < 24 * 60 * 60 * 1000L) {
                return androidId;
            }
            PrefsStore pref = PrefsStore.of(context);
            // PrefsStore is read only when nothing is in memory; a stale in-memory value goes
            // straight to the foreground check.
            if (TextUtils.isEmpty(androidId)) {
                androidId = pref.loadAndroidId();
                androidIdTime = pref.preferences.getLong("", 0);
                if (System.currentTimeMillis() - androidIdTime < 24 * 60 * 60 * 1000L) {
                    return androidId;
                }
            }
            // In the background the stale value is returned without stamping the time, so the next
            // foreground call tries again.
            if (!isAppForeground(context)) {
                return androidId;
            }
            try {
                String _androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(_androidId)) {
                    androidId = _androidId;
                    androidIdTime = System.currentTimeMillis();
                    pref.saveAndroidId(androidId);
                    pref.saveAndroidIdTime(androidIdTime);
                } else {
                    androidIdTime = System.currentTimeMillis();
                    pref.saveAndroidIdTime(androidIdTime);
                }
            } catch (Throwable e) {
                ErrorLogger.report();
            }
        } catch (Throwable e) {
            // Any other failure, including from PrefsStore, yields an empty string rather than the
            // cached value.
            ErrorLogger.report();
            return "";
        }

        return androidId;
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            if (context == null) {
                return "";
            }
            if (!imeiEnabled) {
                return "";
            }
            if (!Consent.isConsentGranted(context)) {
                return "";
            }
            if (System.currentTimeMillis() - imeiTime < 24 * 60 * 60 * 1000L) {
                return imei;
            }
            if ("".equals(context.getPackageName())) {
                return "";
            }
            PrefsStore pref = PrefsStore.of(context);
            if (TextUtils.isEmpty(imei)) {
                imei = pref.loadImei();
                imeiTime = pref.preferences.getLong("", 0);
                if (System.currentTimeMillis() - imeiTime < 24 * 60 * 60 * 1000L) {
                    return imei;
                }
            }
            // Without the permission reported by PermissionChecker the stale value is returned
            // unstamped, so later calls retry.
            if (!PermissionChecker.hasPhonePermission(context)) {
                return imei;
            }
            if (!isAppForeground(context)) {
                return imei;
            }
            try {
                String _imei = "";
                // From Android 10 the device id is not requested, so _imei stays empty. Only the
                // time is stamped, and the last stored IMEI is kept.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    _imei = tm.getDeviceId();
                }
                if (!TextUtils.isEmpty(_imei)) {
                    imei = _imei;
                    imeiTime = System.currentTimeMillis();
                    pref.saveImei(imei);
                    pref.saveImeiTime(imeiTime);
                } else {
                    imeiTime = System.currentTimeMillis();
                    pref.saveImeiTime(imeiTime);
                }
            } catch (Throwable e) {
                ErrorLogger.report();
            }
        } catch (Throwable e) {
            ErrorLogger.report();
            return "";
        }

        return imei;
    }

    public static String getSerialId(Context context) {
        try {
            if (context == null) {
                return "";
            }
            if (!serialIdEnabled) {
                return "";
            }
            if (!Consent.isConsentGranted(context)) {
                return "";
            }
            // Follows the same steps as getAndroidId, with IdProvider as the source.
            if (System.currentTimeMillis() - serialIdTime < 24 * 60 * 60 * 1000L) {
                return serialId;
            }
            PrefsStore pref = PrefsStore.of(context);
            if (TextUtils.isEmpty(serialId)) {
                serialId = pref.loadSerialId();
                serialIdTime = pref.preferences.getLong("", 0);
                if (System.currentTimeMillis() - serialIdTime < 24 * 60 * 60 * 1000L) {
                    return serialId;
                }
            }
            if (!isAppForeground(context)) {
                return serialId;
            }
            try {
                String _serialId = IdProvider.readSerialId(context);
                if (!TextUtils.isEmpty(_serialId)) {
                    serialId = _serialId;
                    serialIdTime = System.currentTimeMillis();
                    pref.saveSerialId(serialId);
                    pref.saveSerialIdTime(serialIdTime);
                } else {
                    serialIdTime = System.currentTimeMillis();
                    pref.saveSerialIdTime(serialIdTime);
                }
            } catch (Throwable e) {
                ErrorLogger.report();
            }
        } catch (Throwable e) {
            ErrorLogger.report();
            return "";
        }

        return serialId;
    }

    public static String getMacId(Context context) {
        try {
            if (context == null) {
                return "";
            }
            if (!macIdEnabled) {
                return "";
            }
            if (!Consent.isConsentGranted(context)) {
                return "";
            }
            // Follows the same steps as getImei, gated on PermissionChecker.hasMacPermission
            // instead.
            if (System.currentTimeMillis() - macIdTime < 24 * 60 * 60 * 1000L) {
                return macId;
            }
            PrefsStore pref = PrefsStore.of(context);
            if (TextUtils.isEmpty(macId)) {
                macId = pref.loadMacId();
                macIdTime = pref.preferences.getLong("", 0);
                if (System.currentTimeMillis() - macIdTime < 24 * 60 * 60 * 1000L) {
                    return macId;
                }
            }
            if (!PermissionChecker.hasMacPermission(context)) {
                return macId;
            }
            if (!isAppForeground(context)) {
                return macId;
            }
            try {
                String _macId = IdProvider.readMacId(context);
                if (!TextUtils.isEmpty(_macId)) {
                    macId = _macId;
                    macIdTime = System.currentTimeMillis();
                    pref.saveMacId(macId);
                    pref.saveMacIdTime(macIdTime);
                } else {
                    macIdTime = System.currentTimeMillis();
                    pref.saveMacIdTime(macIdTime);
                }
            } catch (Throwable e) {
                ErrorLogger.report();
            }
        } catch (Throwable e) {
            ErrorLogger.report();
            return "";
        }

        return macId;
    }

    public static boolean isSerialIdAllowed(Context context) {
        if (context == null) {
            return false;
        }
        // Unlike the getters, these checks use no day cache: each combines its flag with consent
        // and the one-second foreground cache.
        return serialIdEnabled && isActiveAndForeground(context);
    }

    public static boolean isMacIdAllowed(Context context) {
        if (context == null) {
            return false;
        }
        return macIdEnabled && isActiveAndForeground(context);
    }

    public static boolean isWifiMacAllowed(Context context) {
        if (context == null) {
            return false;
        }
        return wifiMacEnabled && isActiveAndForeground(context);
    }

    public static boolean isIccidAllowed(Context context) {
        if (context == null) {
            return false;
        }
        return iccidEnabled && isActiveAndForeground(context);
    }

    public static DeviceInfoCallback getDeviceInfoCallback() {
        return callback;
    }
}
