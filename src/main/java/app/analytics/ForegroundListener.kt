package app.analytics

import app.log2.EventDispatcher
import com.baidu.baike.statistics.StatisticInitializer

/**
 * Reports the end of a foreground period with its length (NLog's durationKey).
 */
object ForegroundListener : EventDispatcher.Listener<Long> {
    override fun onEvent(data: Long?) {
        StatisticInitializer.reportLongEvent(data)
    }
}
