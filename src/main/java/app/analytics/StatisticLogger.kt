/*
 * Turns click, page-view, view and duration events into a parameter map holding the lowercase
 * event name and action, plus an optional Custom string, and writes a verbose log line naming the
 * event. Every public send and log overload funnels through log(act, name, custom) into
 * logInternal. The map overloads first serialize the map to JSON text. NLog must be initialized
 * before any event is sent, or logInternal throws. The companion's only state is a mode string,
 * which the shown code only gets and sets.
 */
package app.analytics

import android.app.Application
import app.log.AppLogger
import app.log2.NLog
import app.log2.NetUtil
import com.baidu.baike.statistics.StatisticAct
import com.baidu.baike.statistics.StatisticName
import org.json.JSONObject
import java.util.HashMap

class StatisticLogger {
    companion object {
        private var mode = "direct"

        fun getMode(): String {
            return mode
        }

        fun setMode(value: String) {
            mode = value
        }

        /**
         * Runs the supplied callback synchronously on the calling thread.
         */
        fun init(application: Application, prod: Boolean, init: () -> Unit) {
            init()
        }

        fun sendClick(name: StatisticName) {
            sendClick(name, "")
        }

        fun sendClick(name: StatisticName, custom: String) {
            log(StatisticAct.Clk, name, custom)
        }

        /**
         * An empty map still serializes to "{}", so Custom is set. The single-argument overload
         * passes an empty string instead, so it sets no Custom.
         */
        fun sendClick(name: StatisticName, params: Map<String, String>) {
            sendClick(name, JSONObject(params).toString())
        }

        fun sendPv(name: StatisticName) {
            sendPv(name, "")
        }

        fun sendPv(name: StatisticName, custom: String) {
            log(StatisticAct.Pv, name, custom)
        }

        fun sendPv(name: StatisticName, params: Map<String, String>) {
            sendPv(name, JSONObject(params).toString())
        }

        fun sendView(name: StatisticName) {
            sendView(name, "")
        }

        fun sendView(name: StatisticName, custom: String) {
            log(StatisticAct.View, name, custom)
        }

        fun sendView(name: StatisticName, params: Map<String, String>) {
            sendView(name, JSONObject(params).toString())
        }

        /**
         * For example, durationSeconds 90 becomes the custom text {"duration":"90"}, with the
         * number kept as a string.
         */
        fun sendDuration(name: StatisticName, durationSeconds: Long) {
            val dic: MutableMap<String, String> = HashMap()
            dic["duration"] = durationSeconds.toString()
            log(StatisticAct.Duration, name, dic)
        }

        fun log(act: StatisticAct, name: StatisticName) {
            log(act, name, "")
        }

        fun log(act: StatisticAct, name: StatisticName, params: Map<String, String>) {
            log(act, name, JSONObject(params).toString())
        }

        fun log(act: StatisticAct, name: StatisticName, custom: String) {
            logInternal(act, name, custom)

        }

        private fun logInternal(act: StatisticAct, name: StatisticName, custom: String) {
            // This check sits outside the try, so the RuntimeException reaches the caller rather
            // than being printed.
            if (!NLog.isInitialized()) {
                throw RuntimeException("NLog is not init!!")
            }
            try {
                val builder: MutableMap<String, String> = NetUtil.buildParams(
                    "Name", name.name.lowercase(), "Act", act.name.lowercase(),
                )
                // Empty custom text adds no Custom key, so plain events carry only Name and Act.
                if (custom.isNotEmpty()) {
                    builder["Custom"] = custom
                }
                AppLogger.verbose("StatisticLogger", name.name)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


}
