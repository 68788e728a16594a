package com.baidu.swan.apps.optimization.quotasaver

/**
 * 全局挂起开关或 should_suspend_master_timer 配置项打开时挂起 master 计时器
 */
private val shouldSuspendMasterTimer: () -> Boolean = {
    QuotaSaver.config.isForceSuspend()
            || QuotaSaver.config.preferences().getBoolean("should_suspend_master_timer", false)
}
