package com.baidu.swan.apps.optimization.quotasaver

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import app.context.AppContextHolder
import app.home.launch.callback.ResultCallback
import app.runtime.SwanAppEvent
import com.baidu.swan.apps.process.opt.switcher.OptSwitcher

/**
 * 配额节省：小程序进程每次与宿主通信（event_messenger_call）续上一段配额时间；挂起与回收按本地设置
 * swan_quota_saver 中的开关决定
 */
object QuotaSaver {
    private const val PREFS_NAME = "swan_quota_saver"
    private const val DEFAULT_QUOTA_MILLIS = 5 * 60 * 1000L

    val config = Config()
    val saver = Saver()
    val subscriber by lazy(EventSubscriberInitializer)
    val optSwitcher: OptSwitcher by lazy(OptSwitcherInitializer)
    val enableSuspend by lazy(EnableSuspendInitializer)
    val rescueRefractoryPeriod by lazy(RescueRefractoryPeriodInitializer)
    val shouldKillOnlyOnExitByUser by lazy(ShouldKillOnlyOnExitByUserInitializer)
    val shouldSuspendAll by lazy(ShouldSuspendAllInitializer)

    /**
     * 调试信号：不论间隔，立即续上配额
     */
    fun onDebugSignal() = saver.rescue(true)

    /**
     * 按默认值的类型读出设置
     */
    class Store(private val prefs: SharedPreferences) {
        @Suppress("UNCHECKED_CAST")
        fun <T> get(key: String, default: T): T = when (default) {
            is Boolean -> prefs.getBoolean(key, default) as T
            is Long -> prefs.getLong(key, default) as T
            is Int -> prefs.getInt(key, default) as T
            is String -> prefs.getString(key, default) as T
            else -> default
        }
    }

    class Config {
        fun preferences(): SharedPreferences =
            AppContextHolder.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        fun isForceSuspend() = preferences().getBoolean("force_suspend", false)

        fun shouldSuspendV8Timer() = preferences().getBoolean("should_suspend_v8_timer", false)

        fun shouldSuspendWebViewTimer() = preferences().getBoolean("should_suspend_webview_timer", false)

        fun shouldSuspendMasterTimer() = preferences().getBoolean("should_suspend_master_timer", false)

        fun shouldSuspendSlaveTimer() = preferences().getBoolean("should_suspend_slave_timer", false)
    }

    class Saver : ResultCallback<SwanAppEvent.Basic> {
        /**
         * 配额到期的时刻（开机后的毫秒数），0 表示还没有配额
         */
        private var quotaEnd = 0L
        private var lastRescue = 0L

        fun store() = Store(config.preferences())

        /**
         * 剩余的配额时间，没有配额时为 -1
         */
        fun remainingMillis(): Long =
            if (quotaEnd == 0L) -1 else quotaEnd - SystemClock.elapsedRealtime()

        fun isEnabled() = store().get("enabled", false)

        fun isSuspendEnabled() = store().get("suspend_enabled", false)

        fun shouldSuspendAll() = QuotaSaver.shouldSuspendAll

        fun isKillOnExitEnabled() = store().get("kill_on_exit", false)

        fun isBackgroundSuspendEnabled() = store().get("background_suspend", false)

        fun isIdleSuspendEnabled() = store().get("idle_suspend", false)

        override fun onResult(result: SwanAppEvent.Basic) = rescue(false)

        /**
         * 续上配额；距上次续期不到 rescue_refractory_period 毫秒时不续，除非 force
         */
        @Synchronized
        fun rescue(force: Boolean) {
            val now = SystemClock.elapsedRealtime()
            if (!force && quotaEnd != 0L && now - lastRescue < rescueRefractoryPeriod) {
                return
            }
            lastRescue = now
            quotaEnd = now + store().get("quota_millis", DEFAULT_QUOTA_MILLIS)
        }
    }
}
