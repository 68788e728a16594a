/*
 * Stand-in for the maker's push SDK (com.baidu.android.pushservice), which is not served and not
 * rebuilt: no push server is reached, so starting work and configuring the vendor proxies, the
 * notification look and the launch level change nothing, and no message ever arrives from it.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void setDefaultNotificationBuilder(Context context, PushNotificationBuilder builder) {
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static void enableVivoProxy(Context context, boolean enable) {
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
    }

    public static void enableMeizuProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void setPushLaunchTaskLevel(int level, Context context) {
    }
}
