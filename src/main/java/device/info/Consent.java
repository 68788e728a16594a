/*
 * Keeps the user's consent in three places: a static field, ErrorLogger's consent state and a
 * PrefsStore boolean. isConsentGranted rebuilds the field from the other two.
 */
package device.info;

import android.content.Context;
import android.os.Build;

import sdk.core.device.prefs.PrefsStore;

public final class Consent {

    /**
     * -1 means unknown, 1 granted and 2 refused; isConsentGranted trusts this value only while
     * ErrorLogger's state is 1.
     */
    public static int consentState = -1;

    public static void setConsent(Context context, boolean consentGranted) {
        if (context == null) {
            return;
        }
        consentState = consentGranted ? 1 : 2;
        // ErrorLogger gets a different coding from the static field: 0 for granted, 1 for refused.
        ErrorLogger.writeConsentState(context,"", consentGranted ? 0 : 1);
        if (context == null) {
            return;
        }
        PrefsStore pref = PrefsStore.of(context);
        pref.consentEditor.putBoolean("", consentGranted);
        // From API 9, apply writes in the background; older releases fall back to the blocking
        // commit.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            pref.consentEditor.apply();
        } else {
            pref.consentEditor.commit();
        }
    }

    public static boolean isConsentGranted(Context context) {
        if (context == null) {
            return false;
        }
        int state = ErrorLogger.readConsentState(context);
        if (state == 1 && consentState != -1) {
            return consentState == 1;
        }
        boolean consent = PrefsStore.of(context).consentPreferences.getBoolean("", false);
        boolean consentKey = !ErrorLogger.hasConsentKey(context, "");
        // When the stored flag is true and the state is 1, the result is true even if ErrorLogger
        // has the key, and the state is rewritten as 0.
        if (consent && !consentKey && state == 1) {
            ErrorLogger.writeConsentState(context,"", 0);
            consentKey = true;
        }
        if (state == 1) {
            if (consentKey) {
                consentState = 1;
            } else {
                consentState = 2;
            }
        }
        return consentKey;
    }
}
