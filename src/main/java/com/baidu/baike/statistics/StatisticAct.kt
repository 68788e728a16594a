package com.baidu.baike.statistics

/**
 * The action of a statistic event, sent lower-cased as its "Act": a click, a page view, a view
 * shown, a duration.
 */
enum class StatisticAct {
    Clk,
    Pv,
    View,
    Duration
}
