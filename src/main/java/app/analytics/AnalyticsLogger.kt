/*
 * Turns page views, clicks, timings, lifecycle switches, video actions, remote launches and
 * element exposures into JSON events and hands them to NLog. Each log method fills an outer object
 * with atype and stype, then puts a nested actionInfo object into it as a string. It then calls
 * sendWithExt or send, which add the active value, a timestamp, the network type and an optional
 * customExt into one parameter map. init must run before any event is sent, because send reads
 * application. NLog must also be initialized, or send throws.
 */
package app.analytics

import android.app.Application
import android.text.TextUtils
import app.log.AppLogger
import app.log2.NLog
import app.log2.NetUtil
import app.logging.core.payload.RequestOptions
import com.baidu.kc.tools.utils.NetworkUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 埋点工具类
 * 
 * <p>统一封装简单报日志统计逻辑
 */
open class AnalyticsLogger {
    
    /**
     * 简单报日志统计
     */
    companion object EventTracker {
        
        /**
         * Set only by init. If an event is sent before init, reading this inside send throws, and
         * the catch there drops the event without a trace.
         */
        lateinit var application: Application
        
        /**
         * 初始化
         */
        fun init(
            application: Application,
            debug: Boolean,
            onComplete: () -> Unit
        ) {
            // Stores the application and then calls onComplete synchronously on the caller's
            // thread.
            this.application = application
            onComplete()
        }

        /**
         * 页面展示
         */
        fun logPageView(page: String) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "view")
                json.put("stype", "page")

                actionInfo.put("page", page)

                // actionInfo is stored as a string, not as a nested object. For example, page
                // "home" gives the value {"page":"home"} as escaped text inside the action.
                json.put("actionInfo", actionInfo.toString())
                // Ordinary events pass "1" as the active value. Only logRemoteLaunch passes its
                // own value.
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 页面展示（带参数）
         */
        fun logPageViewWithParams(page: String, params: Map<String, String>) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "view")
                json.put("stype", "page")

                actionInfo.put("page", page)
                
                // 处理自定义字段
                if (params.isNotEmpty()) {
                    for (entry in params.entries) {
                        // Entries are put after page, so a params key named "page" overwrites the
                        // page argument.
                        actionInfo.put(entry.key, entry.value)
                    }
                }

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 内部控件点击
         */
        fun logClick(page: String, ename: String) {
            // Passing null leaves out the element key entirely.
            logClickWithElement(page, ename, null)
        }

        /**
         * 内部控件点击，支持element参数
         */
        fun logClickWithElement(page: String, ename: String, element: String?) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "act")
                json.put("stype", "click")

                actionInfo.put("page", page)
                actionInfo.put("ename", ename)
                
                // 如果有element参数，则添加
                if (!element.isNullOrEmpty()) {
                    actionInfo.put("element", element)
                }

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 内部控件点击（带参数）
         */
        fun logClickWithParams(page: String, ename: String, params: Map<String, String>) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "act")
                json.put("stype", "click")

                actionInfo.put("page", page)
                actionInfo.put("ename", ename)
                
                // 处理自定义字段
                if (params.isNotEmpty()) {
                    for (entry in params.entries) {
                        // Entries are put after page and ename, so params keys with those names
                        // replace them.
                        actionInfo.put(entry.key, entry.value)
                    }
                }

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 页面展示时间统计
         */
        fun logPageTiming(page: String, duration: Long) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "timing")
                json.put("stype", "page")

                actionInfo.put("page", page)
                // ename repeats the page name, and page_id is fixed at "0". The duration is sent
                // as decimal text, so 1500 becomes "1500".
                actionInfo.put("ename", page)
                actionInfo.put("page_id", "0")
                actionInfo.put("time_duration", duration.toString())

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 生命周期切换统计
         */
        fun logLifetimeSwitch(isWakeUp: Boolean, duration: Long?) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "lifetime")
                json.put("stype", "switch")

                actionInfo.put("page", "main")

                if (isWakeUp) {
                    actionInfo.put("switch_mode", "wakeup")
                } else {
                    actionInfo.put("switch_mode", "sleep")
                }

                json.put("actionInfo", actionInfo.toString())

                // A wake-up is sent with isWakeUp true and no custom data. A sleep goes through
                // the else branch and carries c_duration.
                if (isWakeUp) {
                    send(json, "1", null, true)
                } else {
                    val custObj = JSONObject()
                    // duration is nullable. A null value turns into the text "null" here rather
                    // than failing.
                    custObj.put("c_duration", duration.toString())
                    send(json, "1", custObj, false)
                }
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 视频播放打点
         */
        fun logVideoTiming(page: String?, ename: String, duration: Long) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "timing")
                json.put("stype", "video")

                // page may be null, and org.json's put with a null value leaves no page key in
                // actionInfo.
                actionInfo.put("page", page)
                actionInfo.put("ename", ename)
                actionInfo.put("time_duration", duration.toString())

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 远程启动
         */
        fun logRemoteLaunch(appActive: String, from: String?) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "event")
                json.put("stype", "event")

                actionInfo.put("page", "remote_notification")
                actionInfo.put("ename", "launch")
                
                // An empty appActive leaves out the app_active key, yet the same value is still
                // passed to send as the active parameter.
                if (!TextUtils.isEmpty(appActive)) {
                    actionInfo.put("app_active", appActive)
                }

                json.put("actionInfo", actionInfo.toString())

                var custInfo: JSONObject? = null
                // custInfo stays null when from is null or empty, so no customExt parameter is
                // sent.
                if (!from.isNullOrEmpty()) {
                    custInfo = JSONObject()
                    custInfo.put("c_from", from)
                }

                // Unlike the other events, the caller's appActive replaces the usual "1".
                sendWithExt(json, appActive, custInfo)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 事件上报
         */
        fun logEvent(page: String, ename: String, from: String?) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "event")
                json.put("stype", "event")

                actionInfo.put("page", page)
                actionInfo.put("ename", ename)

                json.put("actionInfo", actionInfo.toString())

                var custInfo: JSONObject? = null
                if (!from.isNullOrEmpty()) {
                    custInfo = JSONObject()
                    custInfo.put("c_from", from)
                }

                sendWithExt(json, "1", custInfo)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 点击参数构建
         */
        fun buildClickParams(page: String, ename: String): String {
            // Builds a pipe-delimited string instead of JSON and inserts values as given. For
            // example, page "home" and ename "btn" give page=home|atype=act|stype=click|ename=btn.
            return "page=" + page + "|atype=act|stype=click|ename=" + ename
        }

        /**
         * 视频播放行为统计
         */
        fun logVideoAction(page: String?, ename: String, action: String) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "act")
                json.put("stype", "video")

                // A null page leaves no page key, as in logVideoTiming.
                actionInfo.put("page", page)
                actionInfo.put("ename", ename)
                actionInfo.put("video_action", action)

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", null)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 元素曝光
         */
        fun logElementView(page: String, ename: String, from: String) {
            val json = JSONObject()
            val actionInfo = JSONObject()

            try {
                json.put("atype", "view")
                json.put("stype", "element")

                actionInfo.put("page", page)
                
                // An empty ename leaves out the key, and an empty from leaves customExt out of the
                // request.
                if (!TextUtils.isEmpty(ename)) {
                    actionInfo.put("ename", ename)
                }

                var custJson: JSONObject? = null
                if (from.isNotEmpty()) {
                    custJson = JSONObject()
                    custJson.put("c_from", from)
                }

                json.put("actionInfo", actionInfo.toString())
                sendWithExt(json, "1", custJson)
            } catch (e: JSONException) {
                // silent
            }
        }

        /**
         * 内部发送方法
         */
        private fun sendWithExt(json: JSONObject, appActive: String, customExt: JSONObject?) {
            // Every event sent through here uses isWakeUp false. Only logLifetimeSwitch calls send
            // directly with true.
            send(json, appActive, customExt, false)
        }

        private fun send(json: JSONObject, appActive: String, customExt: JSONObject?, isWakeUp: Boolean) {
            // Each log method catches only JSONException, so this exception passes out to whoever
            // called the log method.
            if (!NLog.isInitialized()) {
                throw RuntimeException("NLog is not init!!")
            }
            // Runs before serialization, so any fields it adds appear in the action string.
            addBaseInfo(json)
            val action = json.toString()
            // An empty string marks the absence of custom data, and the check below relies on it.
            val customJson = if (customExt != null) customExt.toString() else ""

            try {
                // Key/value pairs are passed alternately. The timestamp is taken in milliseconds
                // at send time, not when the event was built.
                val urlMap = NetUtil.buildParams(
                    "action", action,
                    "active", appActive,
                    "timestamp", System.currentTimeMillis(),
                    "network", NetworkUtils.getNetworkType(application)
                )
                // An empty JSONObject serializes to {}, which is not empty, so even an object with
                // no keys is added.
                if (customJson.isNotEmpty()) {
                    // The map is written here after it is built, so the map returned by
                    // buildParams must allow changes.
                    urlMap["customExt"] = customJson
                }
                // Logs the full serialized action under the tag StatisticLogger before it is sent.
                AppLogger.verbose("StatisticLogger", action)

                // Both RequestOptions flags take the same isWakeUp value.
                val requestOptions = RequestOptions(isWakeUp, isWakeUp, urlMap)
                // Uses the literal "baike", which matches AnalyticsConfig.APP_NAME, so changing
                // one does not change the other.
                NLog.logEvent("baike", requestOptions)
            } catch (e: Exception) {
                // silent
            }
        }

        /**
         * 添加基础信息到JSON（空实现）
         */
        private fun addBaseInfo(json: JSONObject) {
        }
    }
}
