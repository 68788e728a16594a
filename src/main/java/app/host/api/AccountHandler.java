/*
 * Declares the host's account service: it registers and unregisters SwanApp listeners, runs login
 * and logout, reports login state and the account name, removes an account by tag, and takes a
 * SchemeCallback for account changes.
 */
package app.host.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.route.SchemeCallback;
import app.runtime.SwanApp;
import app.share.ShareData;
import app.share.SwanAppStateHost;

public interface AccountHandler {

    void addListener(SwanApp swanApp);

    void removeListener(SwanApp swanApp);

    void handleLogout(@NonNull Context context);

    String getAccountName(@NonNull Context context);

    void handleLogin(@NonNull Activity activity, String scriptFrom, String packageName, ShareData extraData, SwanAppStateHost.ShareListener loginListener);

    /**
     * The activity may be null here and in canLogin, so implementations must answer without one.
     */
    boolean isLoggedIn(@Nullable Activity activity);

    boolean canLogin(@Nullable Activity activity);

    void removeAccount(@NonNull String tag);

    void onAccountChanged(SchemeCallback listener);
}
