/*
 * Stand-in for the maker's mobile statistics SDK (Mobstat): the calls the app makes to set it up
 * and to report pages and events. Nothing is counted or sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void setOn(Context context, int exceptionLog) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void start(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
