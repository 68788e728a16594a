/*
 * Opens another app for the host and answers whether that is possible. launch hands the target
 * Intent to IntentUtils.startActivity and returns its result. isAvailable and isSupported both
 * answer true. Every method, and the constructor, first offers the call to the Titan interceptor
 * in $ic, which the static initialiser takes from the class-init interceptor. A non-null result
 * from it replaces the method's own answer.
 */
package app.host.impl;

import android.content.Context;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.IntentHandler;
import app.home.launch.IntentUtils;
import app.AppConfig;

public class DefaultOpenAppConfig implements IntentHandler {
    public static final String TAG = "DefaultAdOpenAppConfig";
    /**
     * Copied from AppConfig.DEBUG in the static initialiser, unless a class-init result has its
     * lowest flag bit set, in which case it keeps the default false.
     */
    public static boolean debug;
    /**
     * Set in the static initialiser when the class-init result carries an interceptor; while it is
     * null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultOpenAppConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Only when the lowest bit of the returned flag is set does the interceptor run the
            // constructor body itself, with thisArg pointing at the new instance.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    static {
        // A Titan hotfix patch may take over the static initialisation.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1878150907, "Lg/c/f0/c/m/c/p1;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With the lowest bit set, the patch completes initialisation through
                // invokePostClinit and debug is not assigned here: flags 3 takes this branch,
                // while flags 2 falls to the else and copies AppConfig.DEBUG.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1878150907, "Lg/c/f0/c/m/c/p1;");
                } else {
                    debug = AppConfig.DEBUG;
                }
            } else {
                debug = AppConfig.DEBUG;
            }
        } else {
            debug = AppConfig.DEBUG;
        }
    }

    @Override // app.host.api.IntentHandler
    public boolean isAvailable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result decides the answer, false included; only a missing interceptor or
            // a null result reaches the fixed true.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    @Override // app.host.api.IntentHandler
    public boolean isSupported() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return true;
    }

    @Override // app.host.api.IntentHandler
    public boolean launch(Context context, Intent targetIntent, String appKey, String scheme, String packageName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLLL(1048577, this, context, targetIntent, appKey, scheme, packageName);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (debug) {
            // The message is built but not written anywhere.
            String message = "\u6253\u5f00app, appkey=" + appKey + ", scheme=" + scheme + ", packageName=" + packageName;
        }
        // Success depends only on IntentUtils.startActivity with targetIntent; appKey, scheme and
        // packageName go no further than the interceptor and the debug message.
        return IntentUtils.startActivity(context, targetIntent);
    }
}
