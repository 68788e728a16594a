package com.baidu.baike.statistics

/**
 * Names of the statistic events; UrlRouter sends the name with the page it opens, as its "from".
 */
enum class StatisticName {
    SCHEME,
    HOME_TAB_SEARCH_CLK,
    HOME_TAB_BANNER_CLK,
    HOME_TAB_LEMMA_CLK,
    HOME_TAB_VENUE_CLK,
    HOME_TAB_SECOND_VIDEO_CLK,
    HOME_TAB_FEED_IMG_TXT_CLK,
    HOME_TAB_FEED_VIDEO_CLK,
    VIDEO_TAB_VIDEO_CLK,
    USER_TAB_MY_DISCUSSION_CLK,
    USER_TAB_MY_SECOND_CLK,
    USER_TAB_MY_BROWSE_CLK,
    USER_TAB_MY_FAVORITE_CLK,
    USER_TAB_MY_LEMMA_CLK,
    USER_EUREKA_DURATION
}
