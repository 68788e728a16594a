package com.baidu.swan.apps.optimization.quotasaver

/**
 * 全局挂起开关或 should_suspend_web_view_timer 配置项打开时挂起 WebView 计时器
 */
private val shouldSuspendWebViewTimer: () -> Boolean = {
    QuotaSaver.config.isForceSuspend()
            || QuotaSaver.config.preferences().getBoolean("should_suspend_web_view_timer", false)
}
