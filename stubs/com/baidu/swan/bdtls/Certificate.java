// Stand-in for the maker's bdtls certificate helper: the SHA-256 of the app's first signing
// certificate, or an empty array when the package has none.
package com.baidu.swan.bdtls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public final class Certificate {
    private Certificate() {
    }

    public static byte[] getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return new byte[0];
            }
            return MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
