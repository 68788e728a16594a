/*
 * Fulfils AccountHandler with minimal local behaviour. It reports no login, refuses login, signals
 * completion at once to the callbacks it is handed, and answers the account name with a string
 * resource. Each method first offers the call to the static $ic interceptor. For void methods, a
 * non-null return means the interceptor handled the call and the local body is skipped; for value
 * methods, a non-null InterceptResult supplies the answer. Listener registration, listener removal
 * and logout keep nothing, so no state links the methods and they can be called in any order.
 */
package app.host.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import annotations.Nullable2;
import app.AppResources;
import app.host.api.AccountHandler;
import app.runtime.SwanApp;
import app.share.ShareData;
import app.share.SwanAppStateHost;
import app.route.SchemeCallback;

public class FavoriteActionImpl implements AccountHandler {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FavoriteActionImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onAccountChanged(@NonNull SchemeCallback schemeCallback) {
        Interceptable interceptable = $ic;
        // The || short-circuits: with no interceptor, invokeL is not called at all, and the
        // callback fires with two empty strings.
        if (interceptable == null || interceptable.invokeL(1048578, this, schemeCallback) == null) {
            // This runs synchronously on the caller's thread, before onAccountChanged returns.
            schemeCallback.onEvent("","");
        }
    }

    @Override
    public void removeAccount(@NonNull String s) {
        Interceptable interceptable = $ic;
        // Both branches end the same way, so with or without the interceptor nothing happens
        // locally for the removed account.
        if (interceptable == null || interceptable.invokeL(1048580, this, s) == null) {
            return;
        }
    }

    /**
     * shareListener may be null. When it is present, its onRefresh runs right away, and the other
     * arguments are not read.
     */
    @Override
    public void handleLogin(@NonNull Activity activity, String s, String s1, ShareData shareData, SwanAppStateHost.ShareListener shareListener) {
        Interceptable interceptable = $ic;
        // The five reference arguments go to invokeLLLLL in their declared order. The local body
        // runs only when that call returns null.
        if (interceptable == null || interceptable.invokeLLLLL(1048576, this, activity, s, s1, shareData, shareListener) == null) {
            if (shareListener != null) {
                shareListener.onRefresh();
            }
        }
    }

    @Override
    public String getAccountName(@NonNull Context ctx) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048582, this, ctx);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The text is read from ctx's resources using the aiapps_fav_success id, so ctx must be
        // non-null and the text follows that context's locale.
        return ctx.getString(AppResources.ResourceIds.aiapps_fav_success);
    }

    @Override
    public void handleLogout(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            return;
        }
    }

    @Override
    public void addListener(SwanApp swanApp) {
        Interceptable interceptable = $ic;
        // Nothing is registered for swanApp, so removeListener has nothing to undo and may be
        // called without a prior addListener.
        if (interceptable == null || interceptable.invokeL(1048579, this, swanApp) == null) {
            return;
        }
    }

    @Override
    public void removeListener(SwanApp swanApp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, swanApp) == null) {
            return;
        }
    }

    @Override
    public boolean isLoggedIn(@Nullable2 Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, activity);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // This defaults to false even for a null activity, which @Nullable2 allows. Together with
        // canLogin's false, callers see a logged-out user who cannot log in.
        return false;
    }

    @Override
    public boolean canLogin(@Nullable2 Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048584, this, activity);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }
}
