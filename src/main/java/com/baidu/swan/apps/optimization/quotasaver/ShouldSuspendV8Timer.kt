package com.baidu.swan.apps.optimization.quotasaver

/**
 * 全局挂起开关或 should_suspend_v8_timer 配置项打开时挂起 v8 计时器
 */
private val shouldSuspendV8Timer: () -> Boolean = {
    QuotaSaver.config.isForceSuspend()
            || QuotaSaver.config.preferences().getBoolean("should_suspend_v8_timer", false)
}
