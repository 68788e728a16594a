/*
 * Supplies the host's default UI pieces: a dialog factory whose methods each build the matching
 * view class from their own arguments, and a context handler backed by CookieSyncHelper. Each
 * constructor and method first offers the call to the static interceptor $ic. It falls back to the
 * built-in body when $ic is null or returns null. The static initializer may install that
 * interceptor from class-level storage, and it sets enabled from AppConfig.DEBUG unless class
 * initialization is taken over.
 */
package app.host.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.api.account.LoginApi;
import app.host.api.ContextHandler;
import app.host.api.DialogFactory;
import app.host.api.SwanAppAdaptation;
import app.ui.view.dialog.AccountHelper;
import app.ui.view.dialog.ActivityPanel;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.ui.view.dialog.ContextView;
import app.ui.view.dialog.OptionsDialog;
import app.ui.view.dialog.SessionHolder;
import app.ui.view.dialog.ViewHolder;

public class DefaultSwanAppAdaptation implements SwanAppAdaptation {
    public static Interceptable $ic;
    public static final String ADAPTATION_TAG = "DefaultSwanAppAdaptation";
    /**
     * Copied from AppConfig.DEBUG during class initialization. When the class-init interceptor
     * reports flag bit 1, that assignment is skipped here.
     */
    public static boolean enabled = false;
    public transient FieldHolder $fh;

    /**
     * Each default method of this factory returns a new object per call and never caches or reuses
     * instances.
     */
    public static class DefaultUiFactory implements DialogFactory {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public DefaultUiFactory() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // Flag bit 1 means the interceptor ran the initialization itself, so the
                // constructor returns without doing anything more.
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public ViewHolder createDefaultDialog(Context context) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            // createDefaultDialog wraps the context in a new ViewHolder. An interceptor result
            // must be a ViewHolder for the cast below to succeed.
            if (interceptable == null || (invokeL = interceptable.invokeL(1048579, this, context)) == null) {
                return new ViewHolder(context);
            }
            return (ViewHolder) invokeL.objValue;
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public AccountHelper createAlertDialog(Context context, String text) {
            InterceptResult invokeLL;
            Interceptable interceptable = $ic;
            // Both the context and the text are handed unchanged to AccountHelper.
            if (interceptable == null || (invokeLL = interceptable.invokeLL(1048578, this, context, text)) == null) {
                return new AccountHelper(context, text);
            }
            return (AccountHelper) invokeLL.objValue;
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public ActivityPanel createDialog(Activity activity, boolean option, String text, String detail) {
            InterceptResult invokeCommon;
            Interceptable interceptable = $ic;
            // The primitive flag is boxed into an Object array for the generic invokeCommon hook,
            // keeping the signature's argument order.
            if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{activity, Boolean.valueOf(option), text, detail})) == null) {
                return new ActivityPanel(activity, option, text, detail);
            }
            return (ActivityPanel) invokeCommon.objValue;
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public AuthResultModel createPermissionDialog(Context context, boolean option, boolean secondOption, String[] items, String text, boolean thirdOption) {
            InterceptResult invokeCommon;
            Interceptable interceptable = $ic;
            // Builds an AuthResultModel with all six arguments passed through unchanged; the
            // string array is passed as the same reference.
            if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{context, Boolean.valueOf(option), Boolean.valueOf(secondOption), items, text, Boolean.valueOf(thirdOption)})) == null) {
                return new AuthResultModel(context, option, secondOption, items, text, thirdOption);
            }
            return (AuthResultModel) invokeCommon.objValue;
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public SessionHolder createActionDialog(Activity activity, LoginApi.SessionRequest sessionRequest, Bundle bundle) {
            InterceptResult invokeLLL;
            Interceptable interceptable = $ic;
            // createActionDialog hands the session request and bundle straight to SessionHolder
            // along with the activity.
            if (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048580, this, activity, sessionRequest, bundle)) == null) {
                return new SessionHolder(activity, sessionRequest, bundle);
            }
            return (SessionHolder) invokeLLL.objValue;
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public OptionsDialog createProgressDialog(Activity activity, String text, String detail, boolean option, boolean secondOption) {
            InterceptResult invokeCommon;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048581, this, new Object[]{activity, text, detail, Boolean.valueOf(option), Boolean.valueOf(secondOption)})) == null) {
                // OptionsDialog receives the two strings before the two flags, matching this
                // method's parameter order.
                return new OptionsDialog(activity, text, detail, option, secondOption);
            }
            return (OptionsDialog) invokeCommon.objValue;
        }

        @Override // app.host.api.DialogFactory
        @NonNull
        public ContextView createLoadingDialog(Context context) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            // createLoadingDialog builds a ContextView from the context alone.
            if (interceptable == null || (invokeL = interceptable.invokeL(1048582, this, context)) == null) {
                return new ContextView(context);
            }
            return (ContextView) invokeL.objValue;
        }
    }

    static {
        // If class-level interceptor storage exists, it is asked for a result for this class. Any
        // interceptor it returns becomes $ic for all later instance calls.
        ClassClinitInterceptable classInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classInterceptable != null) {
            InterceptResult result = classInterceptable.invokeClinit(891869638, "Lg/c/f0/c/m/c/t;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Flag bit 1 hands the rest of initialization to invokePostClinit and skips the
                // debug-flag assignment. Every other branch falls back to AppConfig.DEBUG.
                if ((result.flags & 1) != 0) {
                    classInterceptable.invokePostClinit(891869638, "Lg/c/f0/c/m/c/t;");
                } else {
                    enabled = AppConfig.DEBUG;
                }
            } else {
                enabled = AppConfig.DEBUG;
            }
        } else {
            enabled = AppConfig.DEBUG;
        }
    }

    public DefaultSwanAppAdaptation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.SwanAppAdaptation
    public DialogFactory getDialogFactory() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A new DefaultUiFactory is created on each call, so a caller that wants a single factory
        // must keep the one it gets.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return new DefaultUiFactory();
        }
        return (DialogFactory) invokeV.objValue;
    }

    @Override // app.host.api.SwanAppAdaptation
    public ContextHandler getContextHandler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            // The default context handler is a new CookieSyncHelper per call.
            return new CookieSyncHelper();
        }
        return (ContextHandler) invokeV.objValue;
    }
}
