/*
 * Holds string key constants on a named companion, readable as CustomKeys.DURATION_KEY without an
 * instance.
 */
package app.analytics

/**
 * 自定义键常量
 */
class CustomKeys {
    
    companion object KeyHolder {
        /**
         * 时长统计键
         */
        const val DURATION_KEY = "duration"
        
        /**
         * 名称键
         */
        const val NAME_KEY = "name"
    }
}
