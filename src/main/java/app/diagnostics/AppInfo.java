/*
 * Re-exposes the app_name string resource ID under AppInfo.StringRes.
 */
package app.diagnostics;

import com.baidu.util.R;

public final class AppInfo {

    public static final class StringRes {
        public static final int app_name = R.string.app_name;
    }
}
