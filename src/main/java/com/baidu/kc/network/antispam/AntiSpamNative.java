/*
 * Declares the JNI entry points of the anti-spam library, which AntiSpam's static block loads; a
 * call before that load succeeds fails with UnsatisfiedLinkError. Callers in this code pass
 * AntiSpam.KEY_ANTI_SPAM as productId.
 */
package com.baidu.kc.network.antispam;

import android.content.Context;

import com.baidu.searchbox.NoProGuard;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AntiSpamNative implements NoProGuard {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AntiSpamNative() {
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

    /**
     * Returns sign A; AntiSpam.createSignA passes the application context and the current user
     * channel.
     */
    public static native String nativeInitAntispam(Context context, String productId, String userChannel);

    /**
     * Installs a sign pair and reports success; AntiSpam.saveToken returns this result as is.
     */
    public static native boolean nativeSetToken(Context context, String productId, String userChannel, String signA, String signB);

    public static native String nativeGetSign(String productId, String params);

    public static native String nativeDesEncrypt(String value);

    public static native String nativeDesDecrypt(String value);

    public static native String getPushRegisterSign(String token, String channel, String type, String strAppinfo, String strDeviceInfo);
}
