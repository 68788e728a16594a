/*
 * Funnels view, click and generic events through chained overloads into one private sender that
 * turns them into a string map for NLog under the configured business name. View and click helpers
 * fix the act to VIEW or CLK. NLog must be initialised before any log call, or sendEvent throws to
 * the caller.
 */
package app.logger

import android.app.Application
import app.log2.NLog
import app.log2.NetUtil
import app.logging.core.payload.RequestOptions
import com.baidu.kc.nlogger.Act

open class NLogger {

    companion object eventLogger {
        var mode: String = "direct"

        fun init(application: Application, debugable: Boolean, callback: () -> Unit) {
            callback()
        }

        fun logView(page: String) {
            this.logView(page, "")
        }

        fun logView(page: String, udef: String) {
            this.logEvent(Act.VIEW, page, udef)
        }

        fun logView(page: String, params: MutableMap<String, Any?>) {
            this.logEvent(Act.VIEW, page, params)
        }

        fun logClick(button: String) {
            this.logClick(button, "")
        }

        fun logClick(button: String, udef: String) {
            this.logEvent(Act.CLK, button, udef)
        }

        fun logClick(button: String, params: MutableMap<String, Any?>) {
            this.logEvent(Act.CLK, button, params)
        }

        fun logEvent(act: Act, name: String) {
            this.sendEvent(act, name, null, null)
        }

        fun logEvent(act: Act, name: String, udef: String) {
            this.sendEvent(act, name, udef, null)
        }

        fun logEvent(act: Act, name: String, params: MutableMap<String, Any?>) {
            this.sendEvent(act, name, null, params)
        }

        private fun sendEvent(act: Act, name: String, udef: String?, params: MutableMap<String, Any?>?) {

            // Sits outside the try block, so this exception is not caught by the handler below.
            if (!NLog.isInitialized()) {
                throw RuntimeException("NLog is not init!!")
            }

            try {
                val rawParams: MutableMap<String, String> =
                    NetUtil.buildParams(ParamKeys.keyName, name, ParamKeys.keyAct, act.name)

                // An empty udef, as passed by the single-argument logView and logClick, adds no
                // udef key.
                if (!udef.isNullOrEmpty()) {
                    rawParams[ParamKeys.keyUdef] = udef
                }

                // Extra parameters are sent as strings; null values are skipped
                if (params != null) {
                    // Entries are written after name, act and udef, so a params key equal to one
                    // of those replaces it.
                    for (key in params.keys) {
                        val value = params.get(key)
                        if (value != null) {
                            rawParams[key] = value.toString()
                        }
                    }
                }
                NLog.logEvent(LogConfig.bizName, RequestOptions(false, false, rawParams))
            } catch (ex: Exception) {
                // Any exception while building or sending drops the event and only prints its
                // stack trace.
                ex.printStackTrace()
            }
        }
    }
}
