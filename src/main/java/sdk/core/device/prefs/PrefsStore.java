package sdk.core.device.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device-info preferences of a context: device.info.DeviceInfo2 keeps its collection config
 * and the ids it read (with the time of each read) in them, device.info.Consent the user's consent
 * in a file of its own.
 */
public final class PrefsStore {
    private static final String PREFS = "device_info";
    private static final String CONSENT_PREFS = "device_info_consent";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences consentPreferences;
    public final SharedPreferences.Editor consentEditor;

    private PrefsStore(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        editor = preferences.edit();
        consentPreferences = context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE);
        consentEditor = consentPreferences.edit();
    }

    public static PrefsStore of(Context context) {
        return new PrefsStore(context);
    }

    public String loadImei() {
        return preferences.getString("imei", "");
    }

    public void saveImei(String imei) {
        editor.putString("imei", imei).apply();
    }

    public void saveImeiTime(long time) {
        editor.putLong("imei_time", time).apply();
    }

    public String loadAndroidId() {
        return preferences.getString("android_id", "");
    }

    public void saveAndroidId(String androidId) {
        editor.putString("android_id", androidId).apply();
    }

    public void saveAndroidIdTime(long time) {
        editor.putLong("android_id_time", time).apply();
    }

    public String loadSerialId() {
        return preferences.getString("serial_id", "");
    }

    public void saveSerialId(String serialId) {
        editor.putString("serial_id", serialId).apply();
    }

    public void saveSerialIdTime(long time) {
        editor.putLong("serial_id_time", time).apply();
    }

    public String loadMacId() {
        return preferences.getString("mac_id", "");
    }

    public void saveMacId(String macId) {
        editor.putString("mac_id", macId).apply();
    }

    public void saveMacIdTime(long time) {
        editor.putLong("mac_id_time", time).apply();
    }
}
