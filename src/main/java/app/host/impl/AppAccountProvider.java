/*
 * Implements ISwanAppAccount by delegating to alliance login and storage singletons, with fixed
 * fallbacks where nothing backs a call. Every method first offers its call to the static
 * Interceptable in $ic. The local body runs only when $ic is null or returns null; otherwise the
 * intercepted result is returned. Login state flows from SwanAppAllianceLoginHelper.a.g() through
 * e(Context), which caches it in mIsLogin so isLoggedIn can reuse it. Display name, BDUSS and UUID
 * come from AllianceUkStore, AllianceBduss and UuidManager, while several methods are empty or
 * return a constant.
 */
package app.host.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.route.AppContextHolder;
import com.baidu.baike.R;
import g.c.f0.c.p.alliance.AllianceBduss;
import g.c.f0.c.p.alliance.AllianceUkStore;
import swan.apps.account.AccountStatusListener;
import app.home.launch.callback.ResultCallback;
import app.modules.swan.uuid.UuidManager;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AppAccountProvider implements ISwanAppAccount {
    /**
     * Shared by all instances; while it stays null, every method runs its own body directly.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Cached login result. It is null until e(Context) has run through its own body once, and
     * after that it holds the last value SwanAppAllianceLoginHelper.a.g() gave.
     */
    public Boolean mIsLogin;

    public AppAccountProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the interceptor sets bit 0 of context.flag, it runs its own init body with this
            // as thisArg and the constructor returns early; either path leaves mIsLogin null.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void login(Activity activity, Bundle bundle, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        // Login is handed to the alliance helper with only the callback; activity and bundle are
        // not passed on.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, activity, bundle, resultCallback) == null) {
            SwanAppAllianceLoginHelper.a.a(resultCallback);
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String getExpiredMessage() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The message text is read from app resources through the application context held by
        // AppContextHolder, not through a caller-supplied context.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? AppContextHolder.getAppContext().getString(R.string.swan_app_log_expired_msg) : (String) invokeV.objValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String getDisplayName(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The value returned as the display name is the alliance uk string; the context argument
        // is not used.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048577, this, context)) == null) ? AllianceUkStore.INSTANCE.getUk() : (String) invokeL.objValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String appendBdussCookie(String url, String cookiesOfUrl, ISwanAppAccount.InvokeScene invokeScene) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // Returns cookiesOfUrl unchanged; url and invokeScene are ignored.
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048578, this, url, cookiesOfUrl, invokeScene)) == null) ? cookiesOfUrl : (String) invokeLLL.objValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void a(ISwanAppAccount.FinishCallback listener) {
        Interceptable interceptable = $ic;
        // Reports completion at once with no other work, and a null listener is skipped.
        if (interceptable == null || interceptable.invokeL(1048580, this, listener) == null) {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void checkAccountState(ISwanAppAccount.StateCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, callback) == null) {
            if (callback != null) {
                // On the default path account state is always reported through onFail; no success
                // callback is made here.
                callback.onFail();
            }
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void a(ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        // Does nothing by default, and resultCallback is not invoked.
        if (interceptable == null || interceptable.invokeL(1048582, this, resultCallback) == null) {
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void addLoginStatusChangedListener(AccountStatusListener accountStatusListener) {
        Interceptable interceptable = $ic;
        // The listener is not stored, so no login status change reaches it from this class.
        if (interceptable == null || interceptable.invokeL(1048583, this, accountStatusListener) == null) {
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void a(boolean status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048584, this, status) == null) {
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String b() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) {
            // Returns null unless the interceptor supplies a value.
            return null;
        }
        return (String) invokeV.objValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String b(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Same source as f(Context): both return the UuidManager uuid for the given context.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048586, this, context)) == null) ? UuidManager.getInstance(context).getUuid() : (String) invokeL.objValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public void c() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
        }
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public boolean c(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048588, this, context)) == null) {
            // Returns false unless the interceptor supplies a value.
            return false;
        }
        return invokeL.booleanValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String getBduss(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The BDUSS comes from the AllianceBduss singleton; the context argument is not used.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048589, this, context)) == null) ? AllianceBduss.INSTANCE.getBduss() : (String) invokeL.objValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public boolean e(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048590, this, context)) == null) {
            // Each call that is not intercepted re-queries the helper and overwrites the cache. So
            // e(Context) refreshes mIsLogin, while isLoggedIn fills it only when it is empty.
            boolean result = SwanAppAllianceLoginHelper.a.g();
            this.mIsLogin = Boolean.valueOf(result);
            return result;
        }
        return invokeL.booleanValue;
    }

    @Override // com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount
    public String f(@NonNull Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048591, this, context)) == null) ? UuidManager.getInstance(context).getUuid() : (String) invokeL.objValue;
    }

    public boolean isLoggedIn(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048592, this, context)) == null) {
            // Lazy fill: e(context) runs on the first call, or on any later call while mIsLogin is
            // still null.
            if (this.mIsLogin == null) {
                e(context);
            }
            Boolean bool = this.mIsLogin;
            // mIsLogin can still be null here if e(context) was intercepted, because that path
            // returns without writing the cache; in that case the result is false.
            return bool == null ? false : bool.booleanValue();
        }
        return invokeL.booleanValue;
    }
}
