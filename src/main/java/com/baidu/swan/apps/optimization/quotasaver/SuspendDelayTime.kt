package com.baidu.swan.apps.optimization.quotasaver

/**
 * 挂起延迟时间，未配置时为 -1
 */
private val suspendDelayTime: () -> Long = {
    QuotaSaver.config.preferences().getLong("suspend_delay_time", -1L)
}
