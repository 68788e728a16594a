/*
 * Opens the query URL with search click statistics when the search entry is clicked, then logs the
 * click.
 */
package app.home.search

import app.url.UrlRouter
import app.analytics.AnalyticsLogger
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand

class SearchEntryHandler()
{
    /** 跳转的 url */
    var query: String? = null

    var clickEvent = BindingCommand<Any>(BindingAction { reportSearchClick() })

    private fun reportSearchClick() {

        // A null query makes the click do nothing: there is no navigation and no log event.
        query?.let {
            UrlRouter.openUrlWithStatistic(it,
                StatisticName.HOME_TAB_SEARCH_CLK,
                AnalyticsLogger.EventTracker.buildClickParams("home_tab", "search")
            )
            AnalyticsLogger.EventTracker.logClick("home_tab", "search")
        }
    }
}
