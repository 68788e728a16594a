// Stand-in for the push SDK's app-info helper (the maker's push SDK is not served): the host app's
// version code, or 0 when the package manager does not know it.
package com.baidu.android.pushservice.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ErrorObserver {
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
