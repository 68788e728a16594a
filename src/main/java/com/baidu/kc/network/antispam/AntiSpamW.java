/*
 * Coordinates the device registration that anti-spam signing depends on, and picks a Java or a
 * native implementation through isJavaMode. A registration creates sign A, sends it to
 * deviceRegV1, takes sign B from a successful reply, installs the pair and stores it in SpHelper,
 * where AntiSpam's static block reads it back. antiSpamRefresh runs registrations under
 * antiSpamLock, throttles them, and after a failed Java attempt switches to native mode for good.
 * antiSpamGetSign signs under the same lock with whichever mode is current.
 */
package com.baidu.kc.network.antispam;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.network.BaseModel;
import com.baidu.kc.network.DeviceRegV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.antispam.as.AntiSpamJava;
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

import java.util.HashMap;
import java.util.Map;

public class AntiSpamW {

    /**
     * Starts true; antiSpamRefresh sets it to false after a failed Java registration, and nothing
     * here sets it back.
     */
    public static boolean isJavaMode = true;
    public static final String TAG = "AntiSpamW";

    /**
     * Volatile so antiSpamRefresh can test it without the lock and let concurrent callers return
     * at once while a refresh runs.
     */
    public static volatile boolean inAntiSpam = false;
    /**
     * Shared by antiSpamGetSign and antiSpamRefresh, so signing waits while a registration holds
     * the lock.
     */
    public static Object antiSpamLock;
    /**
     * Time in ms of the last registration attempt, whether it succeeded or not; its start value of
     * 0 means the first refresh is never throttled.
     */
    public static long lastRefreshTs = 0;
    public static final long MIN_FRESH_PERIOD = 2000;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-592463415,
                        "Lcom/baidu/kc/network/antispam/AntiSpamW;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-592463415, "Lcom/baidu/kc/network/antispam/AntiSpamW;");
                        break clinit;
                    }
                }
            }
            antiSpamLock = new Object();
        }
    }

    public AntiSpamW() {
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
     * Because signing takes the same lock, a refresh in progress makes it wait, and a mode switch
     * made by that refresh applies to the next sign.
     */
    public static String antiSpamGetSign(String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, params);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String sign = null;
        synchronized (antiSpamLock) {
            if (isJavaMode) {
                sign = AntiSpamJava.javaGetSign(AntiSpam.KEY_ANTI_SPAM, params);
            } else {
                sign = AntiSpam.getSign(params);
            }
            return sign;
        }
    }

    /**
     * Any exception, including a failed request or a null reply body, ends in false. When
     * errorCode is not success, sign B stays empty but javaSetToken is still called with it. The
     * pair is persisted only when javaSetToken returns true.
     */
    public static boolean antiSpamJava(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65539, null, context);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        String nativeSignA = "";
        String nativeSignB = "";

        try {
            String userChannel = AppGlobals.userChannel;
            if (TextUtils.isEmpty(userChannel)) {
                userChannel = DeviceIdHelper.getCuid(context);
                if (!TextUtils.isEmpty(userChannel)) {
                    AppGlobals.setUserChannel(userChannel);
                }
            }
            nativeSignA = AntiSpamJava.javaInitAntispam(
                    AntiSpam.KEY_ANTI_SPAM,
                    userChannel);
            BaseModel<DeviceRegV1> model = HttpHelper.getInstance().kvxService().deviceRegV1(nativeSignA).execute().body();
            if (model.errorCode == ErrorCode.SUCCESS.getErrorNo()) {
                nativeSignB = model.result.data;
            }
            boolean result = AntiSpamJava.javaSetToken(
                    AntiSpam.KEY_ANTI_SPAM,
                    userChannel,
                    nativeSignA,
                    nativeSignB
            );
            if (result) {
                SpHelper.getInstance().putStringForKey(AppPreference.ANTI_SPAM_SIGN_A, nativeSignA);
                SpHelper.getInstance().putStringForKey(AppPreference.ANTI_SPAM_SIGN_B, nativeSignB);

                doStatistics(true);
                return true;
            } else {
                doStatistics(false);
                return false;
            }
        } catch (Exception ig) {
            doStatistics(false);
            return false;
        }
    }


    /**
     * Same flow as antiSpamJava, but through AntiSpam: createSignA may also fill userChannel, and
     * saveToken installs the pair natively. It records no statistics and returns false on any
     * exception.
     */
    public static boolean antiSpamNative() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(65540, null);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        String nativeSignA = "";
        String nativeSignB = "";

        boolean result = false;

        try {
            nativeSignA = AntiSpam.createSignA();
            BaseModel<DeviceRegV1> model = HttpHelper.getInstance().kvxService().deviceRegV1(nativeSignA).execute().body();
            if (model.errorCode == ErrorCode.SUCCESS.getErrorNo()) {
                nativeSignB = model.result.data;
            }

            result = AntiSpam.saveToken(nativeSignA, nativeSignB);

            if (result) {
                SpHelper.getInstance().putStringForKey(
                        AppPreference.ANTI_SPAM_SIGN_A,
                        nativeSignA);

                SpHelper.getInstance().putStringForKey(AppPreference.ANTI_SPAM_SIGN_B, nativeSignB);
            }

        } catch (Exception ig) {
            result = false;
        }
        return result;
    }


    /**
     * Returns true without registering when another refresh is marked as running or when the last
     * attempt was less than MIN_FRESH_PERIOD ago. With lastRefreshTs at 10000 ms, a call at 11500
     * ms gives 1500 < 2000 and returns true, while a call at 12000 ms goes ahead. Otherwise it
     * returns the registration result.
     */
    public static boolean antiSpamRefresh(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65541, null, context);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // Two threads can both pass this check. The second then waits on the lock and is usually
        // stopped by the time check, because the first sets lastRefreshTs just before it releases
        // the lock.
        if (!inAntiSpam) {
            synchronized (antiSpamLock) {
                inAntiSpam = true;
                final long now = System.currentTimeMillis();
                if (now - lastRefreshTs < MIN_FRESH_PERIOD) {
                    inAntiSpam = false;
                    return true;
                }
                if (isJavaMode) {
                    boolean javaResult = AntiSpamW.antiSpamJava(context);
                    if (javaResult) {
                        lastRefreshTs = System.currentTimeMillis();
                        inAntiSpam = false;
                        return true;
                    }

                    // A failed Java attempt falls back to native once, and isJavaMode is cleared
                    // even if that also fails, so later signing and refreshes take the native
                    // path.
                    boolean nativeResult = AntiSpamW.antiSpamNative();
                    isJavaMode = false;
                    // Set after failures too, so a failed registration is not retried within
                    // MIN_FRESH_PERIOD.
                    lastRefreshTs = System.currentTimeMillis();
                    inAntiSpam = false;
                    return nativeResult;
                } else {
                    // In this branch registration goes through antiSpamNative, and isJavaMode
                    // stays false.
                    boolean javaResult = AntiSpamW.antiSpamNative();
                    lastRefreshTs = System.currentTimeMillis();
                    inAntiSpam = false;
                    return javaResult;
                }
            }
        }
        return true;
    }

    public static void doStatistics(boolean success) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65542, null, success) == null) {
            Map<String, String> map = new HashMap<>();
            map.put("java_status", String.valueOf(success));
        }
    }

}
