/*
 * Sets up analytics logging once per process. init starts AnalyticsLogger, and its callback
 * registers foreground and background listeners, configures NLog, sets the session id and logs a
 * first event carrying shared device, app and channel parameters. hasNLogInit and
 * NLog.isInitialized() turn later init calls into no-ops. reportLongEvent and reportVoidEvent
 * record lifetime switches and post bus keys.
 */
package com.baidu.baike.statistics

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import app.analytics.AnalyticsLogger
import app.analytics.BackgroundListener
import app.analytics.ForegroundListener
import app.globals.AppGlobals
import app.log2.EventKeys
import app.log2.NLog
import app.log2.NetUtil
import app.rxbus.RxBus
import app.storage.DeviceIdHelper
import com.baidu.kc.network.ua.UserAgentUtils
import com.baidu.kc.nlog.NLogConfig
import java.util.Locale

object StatisticInitializer {
    /**
     * This is set only as the last step of the AnalyticsLogger callback. Until then, only
     * NLog.isInitialized() guards against repeat calls.
     */
    private var hasNLogInit = false

    fun init(application: Application, isDebuggable: Boolean) {
        if (hasNLogInit) return
        if (NLog.isInitialized()) return
        AnalyticsLogger.init(application, isDebuggable) {
            registerBase()
            // NLog sends every 30 seconds on any network, Wi-Fi or not, in batches of up to 100.
            NLog.init(application, NLogConfig.Builder()
                    .setEnabled(true)
                    .setSendInterval(30)
                    .setSendIntervalWifi(30)
                    .setOnlyWifi(false)
                    .setIntervalSeconds(30)
                    .setBatchSize(100)
                    .build(), isDebuggable)
            // The session id is the device cuid, the same value sent as "cuid" in the common
            // parameters.
            NLog.setSessionId(DeviceIdHelper.getCuid(application.applicationContext))
            val commonParamMap = generateCommonParam(application)
            // The first event pairs NetUtil.buildParams() called with no arguments with the common
            // parameter map.
            NLog.logEventWithParams(
                    "baike",
                    "https://log.example/log/common/v.gif", NetUtil.buildParams(),
                    commonParamMap)
            hasNLogInit = true
        }
    }

    private fun registerBase() {
        // durationKey drives ForegroundListener and clearKey drives BackgroundListener.
        EventKeys.durationKey.addListener(ForegroundListener)
        EventKeys.clearKey.addListener(BackgroundListener)
    }

    @JvmStatic
    fun reportLongEvent(span: Long?){
        // This method and reportVoidEvent mirror each other. This one passes false with the span
        // and posts 11002; the other passes true with no span and posts 11001.
        AnalyticsLogger.logLifetimeSwitch(false, span)
        RxBus.getInstance().postKey(11002)
    }

    @JvmStatic
    fun reportVoidEvent(void: Void?){
        AnalyticsLogger.logLifetimeSwitch(true, null)
        RxBus.getInstance().postKey(11001)
    }

    private fun generateCommonParam(application: Application): Map<String, String> {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // The screen size is written as width*height. For example, a point of 1080 by 1920 becomes
        // "1080*1920".
        val screen = String.format(Locale.getDefault(), "%d*%d", point.x, point.y)
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Falls back to "0" when no network operator is reported
        val networkOperator = if (!TextUtils.isEmpty(telephonyManager.networkOperator)) {
            telephonyManager.networkOperator
        } else {
            "0"
        }
        // The arguments alternate key and value. Both "appname" (the app alias) and "app_name" (a
        // fixed string) are sent.
        return NetUtil.buildParams(
                "device", "Android",
                "appname", AppGlobals.appAlias,
                "app_name", "demoapp",
                "cuid", DeviceIdHelper.getCuid(application.applicationContext),
                "app_version", "5.3.11.3",
                "ua", UserAgentUtils.getApiUserAgentString(),
                "channel", AppGlobals.channel,
                "channel_ori", AppGlobals.originalChannel,
                "channel_up", AppGlobals.channelName,
                "platform", "app",
                "sv", "v1.0",
                "av", "v1.0",
                "os_version", Build.VERSION.RELEASE,
                "screen", screen,
                "network_op", networkOperator,
                "device_mfr", Build.MANUFACTURER,
                "device_md", Build.MODEL)
    }

}
