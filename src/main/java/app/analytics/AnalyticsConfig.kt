/*
 * Holds fixed analytics settings, namely two URLs, an app name and two integer counts, as
 * compile-time constants on a named companion object, so they can be read without creating an
 * instance.
 */
package app.analytics

/**
 * 分析系统配置类
 */
class AnalyticsConfig {

    companion object ConfigHolder {

        // 基础配置
        /**
         * 基础规则文件URL
         */
        const val BASE_RULE_URL = "https://stats-rules.example/rule/baby_android_1.0.0.rule"
        
        /**
         * 日志接口URL
         */
        const val LOG_URL = "https://stats-log.example/log/common/v.gif"
        
        /**
         * 应用名称
         */
        const val APP_NAME = "baike"
        
        const val FLUSH_COUNT = 30
        
        const val CACHE_LIMIT = 100
    }
}
