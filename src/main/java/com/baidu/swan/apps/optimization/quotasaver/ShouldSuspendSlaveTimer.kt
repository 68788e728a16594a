package com.baidu.swan.apps.optimization.quotasaver

/**
 * 全局挂起开关或 should_suspend_slave_timer 配置项打开时挂起 slave 计时器
 */
private val shouldSuspendSlaveTimer: () -> Boolean = {
    QuotaSaver.config.isForceSuspend()
            || QuotaSaver.config.preferences().getBoolean("should_suspend_slave_timer", false)
}
