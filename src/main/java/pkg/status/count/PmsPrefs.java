/*
 * Gives access to the SharedPreferences named by SP_NAME, backed by PrefsBase.
 */
package pkg.status.count;

import android.content.SharedPreferences;

import app.util.device.PrefsBase;

public class PmsPrefs {
    public static final String SP_NAME = "key_pms_sp_name";

    public static SharedPreferences getPrefs() {
        return new PrefsBase(SP_NAME);
    }
}
