/*
 * Java-facing wrappers over AntiSpam that catch any exception and return a default value instead:
 * an empty string for the init request, false for the token, and the initial empty sign only if
 * the underlying call throws. When the class loads, it restores a saved token pair from
 * preferences into the session for KEY_ANTI_SPAM, using the user channel as the device ID.
 * javaSetToken delegates to the javaSetTokenForBaike variant. Each method first defers to the
 * Titan interceptor in $ic.
 */
package com.baidu.kc.network.antispam.as;

import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.globals.AppGlobals;
import app.sp.SpHelper;

/**
 * 用于应用防刷量服务通信数据加密、解密，java层接口
 */
public class AntiSpamJava {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            // With flag bit 1 set by the interceptor, the token restore below is skipped entirely.
            if (interceptable != null &&
                    (invokeClinit = interceptable.invokeClinit(-1990425493, "Lcom/baidu/kc/network/antispam/as/AntiSpamJava;")) != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1990425493,
                            "Lcom/baidu/kc/network/antispam/as/AntiSpamJava;");
                    break clinit;
                }
            }
            // The saved signA and signB are read back from shared preferences under their
            // anti-spam keys.
            String sign_a = SpHelper.getInstance().getStringForKey(AppPreference.ANTI_SPAM_SIGN_A);
            String sign_b = SpHelper.getInstance().getStringForKey(AppPreference.ANTI_SPAM_SIGN_B);


            // The restore runs only when both signs and the user channel are non-empty; otherwise
            // signing stays unavailable until a new token is set.
            if (!TextUtils.isEmpty(sign_a) && !TextUtils.isEmpty(sign_b) && !TextUtils.isEmpty(AppGlobals.userChannel)) {
                javaSetToken(com.baidu.kc.network.antispam.AntiSpam.KEY_ANTI_SPAM, AppGlobals.userChannel, sign_a, sign_b);
            }
        }
    }

    public AntiSpamJava() {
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
     * If AntiSpam returns null because no token is stored, that null is passed through; the empty
     * default is returned only when the call throws.
     */
    public static String javaGetSign(String key, String content) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        String sign="";
        if (interceptable != null &&
                (invokeLL = interceptable.invokeLL(65538, null, key, content)) != null) {
            return (String) invokeLL.objValue;
        }
        try {
            sign = AntiSpam.javaGetSign(key, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Returns the hex init request, or an empty string when building it throws.
     */
    public static String javaInitAntispam(String key, String androidDeviceID) {
        InterceptResult invokeLL;
        String result="";
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLL = interceptable.invokeLL(65539, null, key, androidDeviceID)) != null) {
            return (String) invokeLL.objValue;
        }
        try {
            result = AntiSpam.javaInitAntispam(key, androidDeviceID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Routes to the looser javaSetTokenForBaike check and reports false if it throws.
     */
    public static boolean javaSetToken(String key, String androidDeviceID, String signA, String signB) {
        InterceptResult invokeLLLL;
        boolean ret = false;
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (invokeLLLL = interceptable.invokeLLLL(65540, null, key, androidDeviceID, signA, signB)) != null) {
            return invokeLLLL.booleanValue;
        }
        try {
            ret = AntiSpam.javaSetTokenForBaike(key, androidDeviceID, signA, signB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
