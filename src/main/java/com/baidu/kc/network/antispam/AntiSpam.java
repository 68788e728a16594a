/*
 * Wraps the native anti-spam library. Loading this class loads the library and restores any stored
 * sign pair. The static methods pass AppGlobals state and KEY_ANTI_SPAM to the AntiSpamNative
 * entry points: createSignA produces the first sign, saveToken installs a sign pair and getSign
 * signs a parameter string. Each static method first offers the call to $ic, and a non-null result
 * from it replaces the body.
 */
package com.baidu.kc.network.antispam;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;
import com.baidu.searchbox.NoProGuard;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.storage.DeviceIdHelper;
import app.globals.AppGlobals;
import app.sp.SpHelper;

public class AntiSpam implements NoProGuard {
    /**
     * Fully qualified class name, passed as productId to each native call here and to the Java
     * implementation used by AntiSpamW.
     */
    public static final String KEY_ANTI_SPAM = AntiSpam.class.getName();
    public static final String TAG = "AntiSpam";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1127490410,
                        "Lcom/baidu/kc/network/antispam/AntiSpam;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1127490410, "Lcom/baidu/kc/network/antispam/AntiSpam;");
                        break clinit;
                    }
                }
            }
            // Restores the sign pair that AntiSpamW persists after a successful registration, but
            // only when both values are non-empty. Catching Error lets class initialization finish
            // when loadLibrary fails, for example with UnsatisfiedLinkError; the native methods
            // then throw when they are called.
            try {
                System.loadLibrary("anti_spam");
                String signA = SpHelper.getInstance().getStringForKey(
                        AppPreference.ANTI_SPAM_SIGN_A);
                String signB = SpHelper.getInstance().getStringForKey(
                        AppPreference.ANTI_SPAM_SIGN_B);
                if (!TextUtils.isEmpty(signA) && !TextUtils.isEmpty(signB)) {
                    saveToken(signA, signB);
                }
            } catch (Error e) {
            }
        }
    }

    public AntiSpam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Fills AppGlobals.userChannel from DeviceIdHelper.getCuid when it is empty and an Application
     * is available; if it stays empty, the native init still runs with that value. The returned
     * string is the sign A that AntiSpamW sends to deviceRegV1.
     */
    public static String createSignA() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (TextUtils.isEmpty(AppGlobals.userChannel)) {
            Application app = AppGlobals.application;
            if (app != null) {
                String tempUserChannel = DeviceIdHelper.getCuid(app);
                if (!TextUtils.isEmpty(tempUserChannel)) {
                    AppGlobals.setUserChannel(tempUserChannel);
                }
            }
        }
        return AntiSpamNative.nativeInitAntispam(AppGlobals.application,
                KEY_ANTI_SPAM, AppGlobals.userChannel);
    }

    /**
     * Signs params natively under KEY_ANTI_SPAM; AntiSpamW.antiSpamGetSign calls this once
     * isJavaMode is false.
     */
    public static String getSign(String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, params);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return AntiSpamNative.nativeGetSign(KEY_ANTI_SPAM, params);
    }

    /**
     * Returns the native result unchanged, and AntiSpamW persists the pair only when it is true.
     * It reads the current userChannel, which createSignA fills when it is empty.
     */
    public static boolean saveToken(String signA, String signB) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, null, signA, signB);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return AntiSpamNative.nativeSetToken(AppGlobals.application,
                KEY_ANTI_SPAM, AppGlobals.userChannel,
                signA, signB);
    }

    /**
     * Apart from the interceptor check, this has no effect.
     */
    public static void logSign(String signA, String signB) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, signA, signB) == null) {
        }
    }

}
