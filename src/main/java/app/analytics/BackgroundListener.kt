package app.analytics

import app.log2.EventDispatcher
import com.baidu.baike.statistics.StatisticInitializer

/**
 * Reports the app coming back from the background (NLog's clearKey).
 */
object BackgroundListener : EventDispatcher.Listener<Void> {
    override fun onEvent(data: Void?) {
        StatisticInitializer.reportVoidEvent(data)
    }
}
