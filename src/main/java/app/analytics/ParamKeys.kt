/*
 * Longer, mostly snake_case keys and values for the page, element, event and device fields of
 * analytics records, kept apart from the short keys in ParamKey within the same package. Every
 * member is a const val, so its string is inlined into callers at compile time, and a changed
 * value reaches separately compiled code only once that code is rebuilt. Several strings here also
 * appear in ParamKey, so records built from both classes can merge or split entries depending on
 * which constant is picked.
 */
package app.analytics

/**
 * Several values repeat under two names: event, page, element, video, banner, launch and
 * my_selsarix. Either name gives the same string, so a map keyed by both keeps a single entry.
 */
open class ParamKeys {
    companion object {
        const val eventLabel: String = "event"
        const val action: String = "action"

        const val switchKey: String = "switch"
        const val video: String = "video"

        const val mainTab = "main"
        /**
         * Same string as ParamKey.cuid, so a record filled from both classes keeps one cuid entry.
         */
        const val cuid = "cuid"
        const val channel = "channel"
        const val userAgent = "ua"
        const val scheme = "scheme"
        const val autoplay: String = "autoplay"
        const val active: String = "active"

        const val page: String = "page"
        const val element: String = "element"
        const val event: String = "event"

        const val venue: String = "venue"
        const val lemma: String = "lemma"

        const val view: String = "view"
        const val click: String = "click"
        const val seek: String = "seek"
        const val stop: String = "stop"
        const val pause: String = "pause"
        const val play: String = "play"
        const val item: String = "item"
        const val change: String = "change"
        const val receive: String = "receive"

        const val setting: String = "setting"
        const val appLabel: String = "appname"

        const val bannerKey: String = "banner"
        const val bannerAlt: String = "banner"

        const val launchKey = "launch"
        const val launchAlt = "launch"

        const val screenKey = "screen"

        const val wakeup = "wakeup"
        const val sleep = "sleep"
        const val elementKey = "element"
        /**
         * Equals ParamKey.duration, but differs from cDuration and timeDuration, which are
         * separate keys.
         */
        const val durationKey = "duration"

        const val videoTab = "video_tab"
        const val msg: String = "msg"

        const val homeTab = "home_tab"
        const val userTab = "user_tab"

        const val pageKey = "page"

        const val secondVideo = "second_video"
        const val secondVideoMore = "second_video_more"
        const val mySecond = "my_second"

        /**
         * Uses a hyphen, unlike the underscore-joined values around it, so it must be matched
         * exactly as written.
         */
        const val elementDraw: String = "element-draw"

        const val feedImgTxt: String = "feed_img_txt"
        const val feedVideo: String = "feed_video"

        const val todayHistory = "today_history"

        const val timing = "timing"

        const val stype = "stype"

        const val lifetime = "lifetime"

        const val appActive = "app_active"

        const val remoteNotification = "remote_notification"
        const val action_info = "actionInfo"
        const val ename = "ename"
        /**
         * Lower-case, so a case-sensitive map keeps it apart from ParamKey.act, whose value is
         * "Act".
         */
        const val act = "act"

        const val myFavorite = "my_favorite"

        const val myBrowse = "my_browse"

        const val mySelsarix = "my_selsarix"

        const val myLemma = "my_lemma"

        const val myDiscussion = "my_discussion"

        const val auth_home = "auth_home"
        const val notification_dialog = "notification_dialog"
        const val launch_ad = "launch_ad"

        const val videoEvent = "video"

        const val scroll = "scroll"
        const val farewell = "farewell"
        const val switch_mode = "switch_mode"
        const val network_op = "network_op"

        const val allow_btn = "allow_btn"
        const val cancel = "cancel"
        const val not_allow_btn = "not_allow_btn"

        const val gongyisanqi_back_btn = "gongyisanqi_back_btn"


        /**
         * Differs from appLabel ("appname") and from ParamKey.appName ("an"), so the three strings
         * never collide as keys.
         */
        const val app_name = "app_name"
        const val app_version = "app_version"
        /**
         * Distinct from ParamKey.time ("t"), so choosing one or the other changes the key a record
         * is stored under.
         */
        const val timestamp = "timestamp"

        const val mySelsarixTab = "my_selsarix"
        const val todayInHistoryDetail = "todayinhistory_detail"
        const val clipboard = "clipboard"
        const val cDuration = "c_duration"

        const val cFrom = "c_from"
        const val entryClaim = "entry_claim"
        const val videoAction = "video_action"
        const val validPlay = "validplay"
        /**
         * Not the same string as ParamKey.original_channel ("origc").
         */
        const val channelOri = "channel_ori"
        const val channelUp = "channel_up"
        /**
         * Same value as ParamKey.appVersion, and systemVersion below matches
         * ParamKey.systemVersion; platform and osVersion match neither ParamKey.platform ("Pf")
         * nor the "sv" key.
         */
        const val appVer = "av"
        const val systemVersion = "sv"
        const val platform = "platform"
        const val osVersion = "os_version"
        const val atype = "atype"
        const val isAd = "is_ad"
        const val adId = "ad_id"
        const val device = "device"
        const val deviceMfr = "device_mfr"
        const val deviceModel = "device_md"
        /**
         * Mixed case, like action_info's "actionInfo", and unrelated to ParamKey.custom
         * ("Custom"), so the two never share an entry.
         */
        const val customExt = "customExt"
        const val rewardDialog = "reward_dialog"
        const val pageId = "page_id"
        const val pageParam = "page_param"
        const val network = "network"
        const val timeDuration = "time_duration"
        const val renwuAssistantDetail = "renwuzhushou_detail"
        const val search = "search"
        const val interactCard = "interact_card"
    }
}
