/*
 * Checks an activity or context for support and enablement, with an asynchronous variant that
 * reports through a callback; DEFAULT is a DefaultActivityChecker.
 */
package app.swan.bridge;

import android.app.Activity;
import android.content.Context;

import app.home.launch.callback.ResultCallback;

public interface ActivityChecker {

    ActivityChecker DEFAULT = new DefaultActivityChecker();

    boolean isSupported(Activity activity);

    boolean isSupportedInContext(Context mContext);

    boolean isEnabled(Activity activity);

    void checkAsync(Activity activity, ResultCallback<Boolean> result);
}
