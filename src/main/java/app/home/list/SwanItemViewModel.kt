/*
 * Holds the data for one Sapp cell and turns a click on it into navigation plus analytics.
 * bindSapp must run before any click, because the click handler reads the stored Sapp, lpType and
 * name. On a click, the URL chosen by lpType is opened through UrlRouter with a click-parameter
 * string, and a click event naming the entry is then logged.
 */
package app.home.list

import androidx.databinding.ObservableField
import app.url.UrlRouter
import app.analytics.AnalyticsLogger
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.Sapp

class SwanItemViewModel
{
    // The command runs reportVenueClick whenever the bound view fires it; before bindSapp, lpType
    // is null, so a click does nothing.
    var clickEvent = BindingCommand<Any>(BindingAction { reportVenueClick() })
    var sapp: ObservableField<Sapp> = ObservableField()
    var name: String? = ""
    var lpType: String? = null

    fun bindSapp(sapp: Sapp)
    {
        this.sapp.set(sapp)
        lpType = sapp.lpType
        name = sapp.name
    }

    // "h5" entries open h5Url, "sapp" entries open sappPath
    private fun reportVenueClick() {
        // Any other lpType, null included, does nothing, and a missing URL for the chosen type
        // skips both the route and the log.
        if (lpType == "h5") {
            sapp.get()?.let {
                it.h5Url?.let { url ->
                    val params = AnalyticsLogger.EventTracker.buildClickParams(
                        "home_tab",
                        "venue"
                    ) + "|element=" + name
                    UrlRouter.openUrlWithStatistic(
                        url,
                        StatisticName.HOME_TAB_VENUE_CLK,
                        params
                    )
                    AnalyticsLogger.EventTracker.logClickWithElement(
                        "home_tab",
                        "venue",
                        name
                    )
                }
            }
        } else if (lpType == "sapp") {
            sapp.get()?.let {
                it.sappPath?.let { url ->
                    val params = AnalyticsLogger.EventTracker.buildClickParams(
                        "home_tab",
                        "venue"
                    ) + "|element=" + name
                    UrlRouter.openUrlWithStatistic(
                        url,
                        StatisticName.HOME_TAB_VENUE_CLK,
                        params
                    )
                    AnalyticsLogger.EventTracker.logClickWithElement(
                        "home_tab",
                        "venue",
                        name
                    )
                }
            }
        }
    }
}
