/*
 * Holds constant values shared across the app. These include server address prefixes and query
 * parameter names, offline package ids, sizes and file names, and regular expressions for
 * recognising in-app links. It also holds a picture save folder, statistics event names, and the
 * option codes for picture loading and font size.
 */
package com.baidu.baike.common;

import android.os.Environment;

/**
 * The final data area
 */
public final class Config {

    public static final int APP_ID = 1;

    /*************************************************************************
     * URL
     *************************************************************************/
    public static final String URL_PRE = "http://baike.baidu.com";

    public static final String URL_PRE_DETAIL = "http://baike.baidu.com";

    public static final String SUGGESTION_URL_PRE = "http://nssug.baidu.com/su";

    public static final String LOG_BASE_URL_PRE = "/api/wapstat";
    
    public static final String LOG_STATID = "2";
    
    public static final String CHECK_UPDATE_URL = "http://bs.baidu.com/version-v2/version?sign=YOUR_SIGN";

    public static final String URL_KEY_METHOD = "method";

    public static final String URL_KEY_CUID = "cuid";

    public static final String URL_KEY_APP_ID = "app";

    public static final String URL_KEY_DATE = "date";

    public static final String URL_KEY_VERSION = "ver";

    public static final String URL_KEY_FONT = "font";

    public static final String URL_KEY_SAVENETWORKMODE = "flow";

    public static final String URL_KEY_UID = "uid";

    public static final String OLD_URL_PRE = "http://baike.baidu.com/restserver/baike";

    /*************************************************************************
     * Offline lemma resource
     *************************************************************************/
    public static final String OFFLINE_PACKAGE_URL_BASE = "";

    public static final String OFFLINE_PACKAGE_URL_ADVANCED = "";

    public static final String OFFLINE_INDEX_URL_BASE = "";

    public static final String OFFLINE_INDEX_URL_ADVANCED = "";

    /**
     * The two package ids, 1 and 2, tell the base offline package apart from the advanced one.
     */
    public static final int OFFLINE_PACKAGE_ID_BASE = 1;

    public static final int OFFLINE_PACKAGE_ID_ADVANCED = 2;

    public static final int OFFLINE_PACKAGE_BASE_INIT_SIZE = 29360128;

    public static final int OFFLINE_PACKAGE_ADVANCED_INIT_SIZE = 101711872;

    public static final String OFFLINE_PACKAGE_DB_NAME = "lemma";

    public static final String GUIDE_FIRST_VISIT_OFFLINE = "guide_first_visit_offline";

    public static final String PIC_SETTING = "pic_setting";

    /*************************************************************************
     * Regular Expression for URL
     *************************************************************************/
    public static final String OFFLINE_IMG_URL_PATTERN = "http\\://imgsrc\\.baidu\\.com/baike/pic/item/(\\w{24,100})\\.jpg\\?link\\=pic";

    /**
     * Group 1 captures a run of 24 to 100 word characters that follows /client/image/.
     */
    public static final String IMG_URL_PATTERN = "/client/image/(\\w{24,100})";

    public static final String SHARE_URL_PATTERN = "/client/share";

    /**
     * Group 1 captures the numeric view id before .htm and group 2 the sublemmaid value, and \S*
     * lets other non-space parameters sit between '?' and sublemmaid. Example:
     * /client/view/123.htm?x=1&sublemmaid=45 yields 123 and 45.
     */
    public static final String LEMMA_URL_PATTERN = "/client/view/(\\d+)\\.htm\\?\\S*sublemmaid\\=(\\d+)";

    /**
     * Captures the same two groups as LEMMA_URL_PATTERN, but the path does not need the /client
     * prefix.
     */
    public static final String TOPIC_LEMMA_URL_PATTERN = "/view/(\\d+)\\.htm\\?\\S*sublemmaid\\=(\\d+)";

    public static final String OLD_LEMMA_URL_PATTERN = "method\\=baidu\\.baike\\.client\\.getPageView";

    public static final String SEARCH_URL_PATTERN = "/client/search";

    public static final String SEARCH_RESULT_URL_PATTERN = "/client/searchresult";

    /**
     * The '?' is escaped, so it matches a literal question mark after /client/album.
     */
    public static final String ALBUM_URL_PATTERN = "/client/album\\?";

    public static final String CONTENTS_URL_PATTERN = "/client/info/";

    /*************************************************************************
     * path for save
     *************************************************************************/
    public static final String SAVE_PIC_DIR = Environment.getExternalStorageDirectory().toString() + "/DCIM/Baike";
    
    /*************************************************************************
     * statistics
     *************************************************************************/
    public static final String LOG_TYPE_CLICK_MYBAIKE = "click_mybaike";    // 点击我的百科
    public static final String LOG_TYPE_SLIDE_PIC = "slide_pic";            // 滑动播放图集
    public static final String LOG_TYPE_SWITHC_ALBUM = "switch_album";      // 切换到其他图集
    
    public static String OUTLINK_TOPIC_URL_PARAMS="from=baike_app&st=3";    // 外链的链接参数
    
    /**
     * The three picture-loading modes are 0 (no), 1 (full) and 2 (auto). Unlike most constants
     * here these fields are not final.
     */
    public static int PIC_SETTING_NO = 0;

    public static int PIC_SETTING_FULL = 1;

    public static int PIC_SETTING_AUTO = 2;

    /**
     * Font sizes are ordered small, medium, large as 1, 2 and 3.
     */
    public static final int FONT_SIZE_SMALL = 1;

    public static final int FONT_SIZE_MEDIUM = 2;

    public static final int FONT_SIZE_LARGE = 3;

    /**
     * The ID of StatusBar notification
     */
    public final class Notification {

        /**
         * Status bar notification id for the offline package download.
         */
        public static final int OFFLINE_PACKAGE_DOWNLOAD = 1;

    }
}
