package device.info;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.SwanLog;

/**
 * Notes an error that its caller caught and passed over: the log names the method that caught it.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";
    private static final String CONSENT_RECORD = "device_info_consent_record";
    private static final String RECORDED = "recorded";

    private ErrorLogger() {
    }

    public static void log() {
        note(new Throwable().getStackTrace());
    }

    /**
     * Same as {@link #log()}; device.info.DeviceInfo2 reports through this name.
     */
    public static void report() {
        note(new Throwable().getStackTrace());
    }

    private static void note(StackTraceElement[] stack) {
        SwanLog.w(TAG, "error passed over in " + (stack.length > 1 ? stack[1] : "?"));
    }

    /**
     * Records the consent state of a key (0 granted, 1 refused) for device.info.Consent.
     */
    public static void writeConsentState(Context context, String key, int state) {
        consentRecord(context).edit().putBoolean(RECORDED, true).putInt("consent_" + key, state).apply();
    }

    /**
     * @return 1 once a consent state has been recorded, else 0
     */
    public static int readConsentState(Context context) {
        return consentRecord(context).getBoolean(RECORDED, false) ? 1 : 0;
    }

    /**
     * @return whether a refusal is on record for the key
     */
    public static boolean hasConsentKey(Context context, String key) {
        return consentRecord(context).getInt("consent_" + key, 0) == 1;
    }

    private static SharedPreferences consentRecord(Context context) {
        return context.getSharedPreferences(CONSENT_RECORD, Context.MODE_PRIVATE);
    }
}
