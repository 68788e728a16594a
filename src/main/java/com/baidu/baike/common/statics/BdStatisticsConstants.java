/*
 * Shared string names for statistics: one module name, action names, and short parameter keys that
 * go into recorded events.
 */
package com.baidu.baike.common.statics;

/**
 * 统计所用的常量
 */

public class BdStatisticsConstants {
    // 模块
    public static final String BD_STATISTICS_DETAIL_VIEW = "view_detail";
    // 动作
    public static final String BD_STATISTICS_ACT_UPGRADE = "upgrade";
    /**
     * Used in BdStatisticsService.addActEnd as a key whose values are combined when end actions
     * from one context merge.
     */
    public static final String BD_STATISTICS_ACT_PAGE_READ = "page_read";
    public static final String BD_STATISTICS_ACT_LOADMORE = "load_more";
    public static final String BD_STATISTICS_ACT_SEARCH = "search";
    /**
     * Sent as the act of the timing record built when a session is destroyed.
     */
    public static final String BD_STATISTICS_ACT_SHUTDOWN = "shutdown";
    public static final String BD_STATISTICS_ACT_CLICK_CARD = "click_card";
    public static final String BD_STATISTICS_ACT_CLICK_OFFLINE = "click_offline";
    public static final String BD_STATISTICS_ACT_CLICK_DOWNLOAD_PACKAGE = "download_package";
    
    // 变量
    public static final String BD_STATISTICS_PARAM_TIME = "t";
    public static final String BD_STATISTICS_PARAM_ENTER_TYPE = "enter_type";
    /**
     * Key carrying the previous version in the upgrade event.
     */
    public static final String BD_STATISTICS_PARAM_OLD_VER = "pav";
}
