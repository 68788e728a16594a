/*
 * Holds the logging endpoints, business name and numeric cache and flush limits as compile-time
 * constants.
 */
package app.logger

object LogConfig {
    const val ruleUrl: String =
        "https://stats.example/rule/baby_android_1.0.0.rule"
    const val reportUrl: String = "https://stats.example/ctj/baby"
    const val bizName: String = "baby"
    const val flushThreshold: Int = 30
    const val maxCacheSize: Int = 200

}
