/*
 * Sets up event logging once per process. The event logger is initialized first, and its callback
 * does the rest: it registers the lifecycle listeners, then configures NLog with a rule name, a
 * 30-second interval and a batch size of 200. It also sets the device CUID as the session id, tags
 * each recorded log with the logger mode, and registers the "baby" event with its field mapping
 * and common parameters. hasInit becomes true only at the end of that callback, so until then
 * NLog.isInitialized is the other guard against repeat setup.
 */
package com.baidu.kc.nlogger

import android.app.Application
import android.os.Build
import app.log2.EventKeys
import app.log2.NLog
import app.log2.NetUtil
import app.log2.Session
import app.logging.core.payload.RequestOptions
import app.logger.NLogger
import app.storage.DeviceIdHelper
import com.baidu.kc.nlog.NLogConfig

/**
 * 初始化NLogger
 */
object NLoggerIniter {

    /**
     * This is a plain field with no synchronization. It blocks only calls made after the callback
     * has finished.
     */
    private var hasInit = false

    fun init(application: Application, isDebug: Boolean) {
        if (hasInit) {
            return
        }
        if (NLog.isInitialized()) {
            return
        }
        // registerBase runs before NLog.init, so the listeners are in place before NLog starts.
        NLogger.eventLogger.init(application, isDebug) {
            registerBase()
            NLog.init(
                application,
                NLogConfig.Builder()
                    .setName("https://stats.example/rule/baby_android_1.0.0.rule")
                    .setEnabled(true)
                    .setIntervalSeconds(30)
                    .setBatchSize(200)
                    .build(),
                isDebug
            )
            // The session id is the device CUID, the same value sent as "cuid" in the common
            // parameters.
            NLog.setSessionId(DeviceIdHelper.getCuid(application.applicationContext))
            // Tag every recorded log with the current source
            EventKeys.recordKey.addListener { logData: RequestOptions ->
                logData.headers.put("source", NLogger.eventLogger.mode)
            }
            // These common parameters go with the "baby" event. buildParams takes alternating keys
            // and values, here eight pairs.
            val comparams = NetUtil.buildParams(
                "aid", 11,
                "v", 1,
                "cuid", DeviceIdHelper.getCuid(application.applicationContext),
                "dt", "android",
                "mfr", Build.MANUFACTURER,
                "ie", "",
                "oaid", DeviceIdHelper.getStoredId(application.applicationContext),
                "c3_aid", DeviceIdHelper.getSessionId(application.applicationContext)
            )

            // Registers the "baby" event with its endpoint. The second map pairs descriptive names
            // with short keys, such as appVer with av.
            NLog.logEventWithParams(
                "baby", "https://stats.example/ctj/baby", NetUtil.buildParams(
                    "time", "t",
                    "operator", "op",
                    "appVer", "av",
                    "sysVer", "sv",
                    "display", "s",
                    "model", "mc",
                    "network", "l"
                ), comparams
            )

            // This is reached only if every step above ran without throwing. An exception leaves
            // hasInit false, so a later call retries, unless NLog already reports being
            // initialized.
            hasInit = true
        }
    }

    /**
     * Maps four lifecycle keys to "baby" events. Clear logs SWITCHON, session start logs START,
     * duration logs SWITCHOFF with the elapsed time, and session end logs SHUTDOWN with the
     * session's duration.
     */
    private fun registerBase() {
        EventKeys.clearKey.addListener { _: Void? ->
            NLog.logEvent(
                "baby", RequestOptions(
                    true, true, NetUtil.buildParams(
                        "act",
                        Act.SWITCHON.name,
                        "name", "app"
                    )
                )
            )
        }
        EventKeys.sessionStartKey.addListener { _: Session ->
            NLog.logEventMap(
                "baby", NetUtil.buildParams(
                    "act",
                    Act.START.name
                )
            )
        }
        // The duration arrives nullable and is put into the parameters as is.
        EventKeys.durationKey.addListener { duration: Long? ->
            NLog.logEvent(
                "baby", RequestOptions(
                    true, true, NetUtil.buildParams(
                        "act",
                        Act.SWITCHOFF.name,
                        "name", "app",
                        "duration", duration
                    )
                )
            )
        }
        EventKeys.sessionEndKey.addListener { session: Session ->
            NLog.logEvent(
                "baby", RequestOptions(
                    true, true, NetUtil.buildParams(
                        "act",
                        Act.SHUTDOWN.name,
                        "duration", session.duration
                    )
                )
            )
        }
    }
}
