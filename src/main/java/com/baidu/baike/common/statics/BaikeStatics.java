/*
 * Holds usage-statistics key strings and nothing else: the first group, per its comments, counts
 * page views, and the rest count clicks, slides and jumps between screens. Each value is its field
 * name with the first letter lowercased, for example TodayList gives "todayList", so the literal,
 * not the field name, is the text any caller receives, and renaming a field leaves the key
 * unchanged.
 */
package com.baidu.baike.common.statics;

/**
 * Every field is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes that use it; a changed value therefore takes effect
 * only in callers that are recompiled. The values are all distinct, so no two fields would be
 * reported under the same key.
 */
public class BaikeStatics {
    // 项目统计-------------------start----------------------------------------------------------
    // index页的PV
    public static final String IndexPv = "indexPv";
    // 列表页的PV
    public static final String AlbumPv = "albumPv";
    // 详情页的PV
    public static final String Detail = "detail";
    // 历史月列表的PV
    public static final String HistoryPv = "historyPv";
    // 收藏夹首页的PV
    public static final String Bookmark = "bookmark";
    // 相册浏览器的PV
    public static final String Album = "album";
    // 图片详情页面的PV
    public static final String PicPv = "picPv";
    // 版本升级的PV
    public static final String OfflineUpdate = "offlineUpdate";

    // 首頁今日上新的列表滑动量
    public static final String TodayList = "todayList";
    // 历史月列表的日期按钮点击
    public static final String HistorySwichDate = "historySwichDate";
    // 监控收藏夹中清空按钮的点击量
    public static final String BookMarkClear = "bookMarkClear";
    // 监控收藏夹首页返回键点击
    public static final String BookMarkBack = "bookMarkBack";
    // 监控设置页左右滑动量
    public static final String Setting = "setting";
    // 内容首页返回键点击
    public static final String IndexBack = "indexBack";
    /**
     * Key "indexToDetail", grouped with the content home page entries around it; the rule of
     * lowercasing the field name's first letter holds here too.
     */
    public static final String IndexToDetail = "indexToDetail";
    // 首页第三方url点击
    public static final String IndexToOutlink = "indexToOutlink";
    // 内容详情页(词条)返回按钮
    public static final String DetailBack = "detailBack";
    // 左右滑句子
    public static final String DetailDiffrent = "detailDiffrent";
    // 站内外链接点击
    public static final String DetailLinkClick = "detailLinkClick";
    // 弹出菜单点击量
    public static final String DetailMenu = "detailMenu";
    // 成为离线傀攴点击量
    public static final String DetailOffline = "detailOffline";
    // 离线内容页的搜索框点击量
    public static final String DetailSearchKey = "detailSearchKey";
    // 目录词条跳转
    public static final String ContentsJump = "contentsJump";
    // 相关词条
    public static final String LemmaContents = "lemmaContents";
    /**
     * Key "indexBackQuit", placed after the detail-page entries and before the bottom-tab entries;
     * like IndexBack it starts with index, but it is a separate key with its own string.
     */
    public static final String IndexBackQuit = "indexBackQuit";
    // 底部tab首页tab点击
    public static final String TabHome = "tabHome";
    // 底部tabMore tab点击
    public static final String TabMore = "tabMore";
    // 底部tabMyBaike tab点击
    public static final String TabMyBaike = "tabMyBaike";
    // 列表页工具条分享按钮
    public static final String ToolShare = "toolShare";
    // 列表页工具条添加收藏
    public static final String ToolAddBookMark = "toolAddBookMark";
    // 列表页工具条参看在线版本
    public static final String ToolViewOnlineVersion = "toolViewOnlineVersion";
    // 列表页工具条选项
    public static final String ToolOptions = "toolOptions";
    // 空搜索跳转到百度搜索结果页面的点击量
    public static final String SearchResultGoBaidu = "searchResultGoBaidu";
    // 详情页搜索结果跳转到其他内容
    public static final String SearchResultMore = "searchResultMore";
    // 从我的百科跳转到搜索结果页面的点击量
    public static final String RefMybaikeToLemma = "refMybaikeToLemma";
    // 从历史搜索词列表进入搜索结果页面的点击量
    public static final String RefHistoryToLemma = "refHistoryToLemma";
    // 从搜索框进入搜索结果页面的点击量
    public static final String RefLemmaToSearch = "refLemmaToSearch";
    // 相册浏览页面进入图片详情页
    public static final String RefAlbumToPic = "refAlbumToPic";
    // 图片详情页面进入列表
    public static final String ExpandPicOperate = "expandPicOperate";
    // 悬浮影藏右箭头点击量（浏览图片）
    public static final String PicSlideRight = "picSlideRight";
    // 悬浮影藏左箭头点击量（浏览图片）
    public static final String PicSlideLeft = "picSlideLeft";
    // 列表页右滑动量
    public static final String AlbumSlideUp = "albumSlideUp";
    // 列表页左滑动量
    public static final String AlbumSlideDown = "albumSlideDown";
    // 从列表页进入相册的点击量
    public static final String RefLemmaToAlbum = "refLemmaToAlbum";
    // 从相册页面返回列表的点击量
    public static final String RefPicToAlbum = "refPicToAlbum";
    // 首页点击搜索的PV
    public static final String NewHomePagePv = "newHomePagePv";
    // 首页点击加载更多PV
    public static final String NewHomePageLoadMore = "newHomePageLoadMore";
    // 下载安装包的点击量
    public static final String DownloadPackage = "downloadPackage";
    // 下载安装包成功的点击量
    public static final String DownPackageOk = "downPackageOk";
    // 设置页的“首页和搜索离线内容优先”设置点击量
    public static final String SetOfflineFirst = "setOfflineFirst";
    // 设置页的“我的百科自动下载”设置点击量
    public static final String SetAutoDownMyBaike = "setAutoDownMyBaike";
    // 点击搜索按钮的点击量
    public static final String SearchButton = "searchButton";
    // 搜索框下面服务器返回的关键词点击量
    public static final String SearchFromServer = "searchFromServer";
    // 首页跳转到搜索结果页面的点击量
    public static final String SearchResult = "searchResult";
    // 搜索历史清空按钮点击量
    public static final String SearchClear = "searchClear";
    // 历史月列表的跳转
    public static final String HistoryToDetail = "historyToDetail";

    // 项目统计----------------------------------------END----------------------------------
}
