/*
 * Checks whether groups of Android runtime permissions are held, builds the list of permissions
 * still to ask for, and tracks in SharedPreferences whether a request code has been asked before.
 * Every check method returns false for a null context. When anything inside a check throws, it
 * logs the Throwable and returns the negation of com.baidu.h.a_2.Mj(). The grouped checks and both
 * getters build on the single-group checks, so a change to one group's rule carries through to
 * them.
 */
package com.baidu.browser.core.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.baidu.browser.core.util.BdLog;
import com.baidu.h.a.a_2;

import java.util.ArrayList;

public class BdPermissionsUtil {
    public static String TAG = BdPermissionsUtil.class.getSimpleName();

    public static final String INTENT_REQUEST = "request_code";
    public static final String INTENT_PERMISSIONS = "permissions";

    /**
     * Request codes are distinct, one per permission group or bundle, and each becomes part of a
     * preference key in isFirstRequestPermissionGroup.
     */
    public static final int REQUEST_LOCATION        = 0x1001;
    public static final int REQUEST_STORAGE         = 0x1002;
    public static final int REQUEST_CAMERA          = 0x1003;
    public static final int REQUEST_PHONE           = 0x1004;
    public static final int REQUEST_CONTACT         = 0x1005;
    public static final int REQUEST_SMS             = 0x1006;
    public static final int REQUEST_CALENDAR        = 0x1007;
    public static final int REQUEST_MICROPHONE      = 0x1008;
    public static final int REQUEST_SENSORS         = 0x1009;
    public static final int REQUEST_ESSENTIAL_GROUP = 0x100A;
    public static final int REQUEST_TIE_BA_GROUP    = 0x100B;
    public static final int REQUEST_PLUGIN_GROUP    = 0x100C;

    /**
     * Prefix of the preference key; for REQUEST_LOCATION (0x1001 = 4097) the key is
     * "permission_request_code=4097".
     */
    public static final String PERMISSION_REQUEST_CODE = "permission_request_code=";

    public BdPermissionsUtil() {
    }

    /**
     * Location counts as held when either the fine or the coarse permission is granted.
     */
    public static boolean checkLocation(Context context) {
        if (context == null) {
            return false;
        }
        try {
            if (a_2.checkPermissionGranted(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                return true;
            }

            if (a_2.checkPermissionGranted(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return true;
            }
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            // The fallback result comes from com.baidu.h.a_2.Mj(), not from any permission state.
            return !com.baidu.h.a_2.Mj();
        }

        return false;
    }

    public static boolean checkCamera(Context context) {
        if (context == null) {
            return false;
        }

        try {
            return a_2.checkPermissionGranted(context,
                    Manifest.permission.CAMERA);
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }
    }

    /**
     * Phone counts as held when any one of the four permissions below is granted, or, from API 16
     * (JELLY_BEAN) up, READ_CALL_LOG.
     */
    public static boolean checkPhone(Context context) {
        if (context == null) {
            return false;
        }

        boolean result = false;
        try {
            if (a_2.checkPermissionGranted(context,
                Manifest.permission.CALL_PHONE)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.MODIFY_PHONE_STATE)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.READ_PHONE_STATE)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.PROCESS_OUTGOING_CALLS)) {
                result = true;
            }

            // READ_CALL_LOG exists only from API 16, so older devices judge phone access by the
            // four permissions above alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Returning early when a permission is already found skips the extra READ_CALL_LOG
                // lookup; the result is the same either way.
                if (result) {
                    return result;
                }
                if (a_2.checkPermissionGranted(context,
                        Manifest.permission.READ_CALL_LOG)) {
                    result = true;
                }
            }
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }

        return result;
    }

    /**
     * Storage counts as held with WRITE_EXTERNAL_STORAGE, or, from API 16 up,
     * READ_EXTERNAL_STORAGE, which is only defined from that level.
     */
    public static boolean checkStorage(Context context) {
        if (context == null) {
            return false;
        }

        boolean result = false;
        try {
            if (a_2.checkPermissionGranted(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                result = true;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (result) {
                    return result;
                }
                if (a_2.checkPermissionGranted(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    result = true;
                }
            }
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }

        return result;
    }

    public static boolean checkMicroPhone(Context context) {
        if (context == null) {
            return false;
        }

        try {
            return a_2.checkPermissionGranted(context,
                    Manifest.permission.RECORD_AUDIO);
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }
    }

    /**
     * SMS counts as held when any one of the five SMS, MMS or WAP push permissions is granted.
     */
    public static boolean checkSMS(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            if (a_2.checkPermissionGranted(context,
                    Manifest.permission.RECEIVE_SMS)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.SEND_SMS)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.READ_SMS)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.RECEIVE_MMS)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.RECEIVE_WAP_PUSH)) {
                result = true;
            }
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }

        return result;
    }

    /**
     * Contacts count as held when any one of read contacts, write contacts or get accounts is
     * granted.
     */
    public static boolean checkContact(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            if (a_2.checkPermissionGranted(context,
                    Manifest.permission.READ_CONTACTS)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.WRITE_CONTACTS)) {
                result = true;
            } else if (a_2.checkPermissionGranted(context,
                    Manifest.permission.GET_ACCOUNTS)) {
                result = true;
            }
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }

        return result;
    }

    public static boolean checkEssentialPermissions(Context con) {
        if (con == null) {
            return false;
        }
        boolean result = false;
        try {
            // All three groups must pass; && stops at the first group that fails, so later groups
            // are not checked.
            result = checkLocation(con)
                    && checkStorage(con)
                    && checkPhone(con);
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }

        return result;
    }

    public static boolean checkTiebaPermissions(Context con) {
        if (con == null) {
            return false;
        }
        boolean result = false;
        try {
            // Both SMS and camera must be held.
            result = checkSMS(con) && checkCamera(con);
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }
        return result;
    }

    /**
     * Returns true only when every listed permission is granted; an empty list returns true.
     */
    public static boolean checkPermissions(Context context, ArrayList<String> per) {
        if (context == null || per == null) {
            return false;
        }
        boolean result = true;
        try {
            for (String permission : per) {
                // Once result is false, the && skips the lookup, so each later entry just keeps it
                // false; for [granted, denied, granted] result goes true, false, false.
                if (result && a_2.checkPermissionGranted(context,
                        permission)) {
                    result = true;
                    continue;
                }
                result = false;
            }
        } catch (Throwable t) {
            BdLog.e(TAG, t);
            return !com.baidu.h.a_2.Mj();
        }

        return result;
    }

    /**
     * Lists one permission per missing group, for example only ACCESS_COARSE_LOCATION when
     * location fails. With a null context every check fails, so all three are listed; an empty
     * array means all groups are held.
     */
    public static String[] getBrowserEssentialPermissions(Context context) {
        ArrayList<String> permissions = new ArrayList<>();
        if (!checkLocation(context)) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!checkPhone(context)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!checkStorage(context)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Order of the result follows the checks above: location, phone, storage.
        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * Same pattern for the Tieba bundle: RECEIVE_SMS when no SMS permission is held, CAMERA when
     * the camera is not.
     */
    public static String[] getTiebaPermissions(Context context) {
        ArrayList<String> permissions = new ArrayList<>();
        if (!checkSMS(context)) {
            permissions.add(Manifest.permission.RECEIVE_SMS);
        }

        if (!checkCamera(context)) {
            permissions.add(Manifest.permission.CAMERA);
        }

        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * Returns true the first time a request code is seen and false afterwards, because the stored
     * flag defaults to true and is cleared on every call.
     */
    public static boolean isFirstRequestPermissionGroup(Context context, int requestCode) {
        if (context == null) {
            return false;
        }

        SharedPreferences requestSharedPreferences = context.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        if (requestSharedPreferences == null) {
            return true;
        }

        String requestCodeKey = PERMISSION_REQUEST_CODE + String.valueOf(requestCode);
        // Read before setRequestFlag writes false, so this call still reports the earlier state.
        boolean result = requestSharedPreferences.getBoolean(requestCodeKey, true);

        setRequestFlag(context, requestCodeKey);
        return result;
    }

    /**
     * Writes false under the given key in the preferences file named by TAG, the same file
     * isFirstRequestPermissionGroup reads.
     */
    public static void setRequestFlag(Context context, String requestCodeKey) {
        if (context == null) {
            return;
        }

        SharedPreferences requestSharedPreferences = context.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        if (requestSharedPreferences != null) {
            SharedPreferences.Editor edit = requestSharedPreferences.edit();
            edit.putBoolean(requestCodeKey, false);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following read in the same process already sees false.
            edit.apply();
        }
    }
}
