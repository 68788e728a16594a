/*
 * Keeps request credentials in step with the account data in AccountStore. The bduss in a Bundle
 * or FormParams is replaced by the stored value when that value is non-empty and differs, and the
 * cuid is copied in the same way. A helper leaves its target unchanged when the target is null or
 * the stored value is empty.
 */
package app.pay.session;

import android.os.Bundle;
import android.text.TextUtils;

import app.pay.sdk.core.AccountStore;
import app.http2.FormParams;

public class CredentialUtils {
    // Prefers the account's current BDUSS over the one passed in.
    public static String selectBduss(String bduss) {
        String latestBduss = AccountStore.getBduss();
        // Both inner branches return the stored value. For example, stored "a" with argument "b"
        // gives "a", while an empty stored value gives back the argument.
        if(!TextUtils.isEmpty(latestBduss) && !TextUtils.equals(latestBduss, bduss)) {
            if (TextUtils.isEmpty(bduss)) {
                return latestBduss;
            } else {
                return latestBduss;
            }
        } else {
            return bduss;
        }
    }

    public static String addCuidToBundle(Bundle params) {
        String cuid = AccountStore.getCuid();
        if (params != null && !TextUtils.isEmpty(cuid)) {
            params.putString("cuid", cuid);
        }
        // Returns the stored cuid even when it was not written, as with a null bundle.
        return cuid;
    }

    public static void syncBduss(FormParams params) {
        String latestBduss = AccountStore.getBduss();
        if (params != null && !TextUtils.isEmpty(latestBduss)) {
            String bduss = params.get("bduss");
            if (TextUtils.isEmpty(bduss)) {
                params.put("bduss", latestBduss);
            } else if (TextUtils.equals(latestBduss, bduss)) {
                return;
            } else {
                params.put("bduss", latestBduss);
            }
        }
    }

    public static String addCuidToParams(FormParams params) {
        String cuid = AccountStore.getCuid();
        if (params != null && !TextUtils.isEmpty(cuid)) {
            params.put("cuid", cuid);
        }
        return cuid;
    }

    public static String addBdussToBundle(Bundle params) {
        String latestBduss = AccountStore.getBduss();
        if (params != null && !TextUtils.isEmpty(latestBduss)) {
            // The default "" makes a missing key count as empty, so the stored value is written.
            String bduss = params.getString("bduss", "");
            if (TextUtils.isEmpty(bduss)) {
                params.putString("bduss", latestBduss);
                return latestBduss;
            } else if (TextUtils.equals(latestBduss, bduss)) {
                return latestBduss;
            } else {
                params.putString("bduss", latestBduss);
                return latestBduss;
            }
        } else {
            // Returns "" here, not the bundle's existing bduss.
            return "";
        }
    }

}
