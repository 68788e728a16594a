package com.baidu.swan.apps.optimization.quotasaver

/**
 * 任一挂起开关打开时返回 true
 */
private val shouldSuspendAnything: () -> Boolean = {
    QuotaSaver.config.isForceSuspend()
            || QuotaSaver.config.shouldSuspendV8Timer()
            || QuotaSaver.config.shouldSuspendWebViewTimer()
            || QuotaSaver.config.shouldSuspendMasterTimer()
            || QuotaSaver.config.shouldSuspendSlaveTimer()
}
