/*
 * Backs the "user_tab" screen by loading the user home and recommended discussions through
 * UserHomePresenter, which answers through the UserHomeCallback methods. Results are exposed as
 * observable fields and as single-shot events in UC. fetchUserData runs on resume and on the login
 * event, but only when logged in and no load is already running. A successful home load fills
 * mUserData, derives flag and banner state, and starts the first discussion load. Click commands
 * open URLs taken from mUserData, and RxBus handlers, active between onCreate and onDestroy, react
 * to login, logout and wealth events.
 */
package com.baidu.baike.activity.user

import android.app.Application
import androidx.databinding.ObservableField
import app.ui.UserFeedItemViewModel
import app.flags.FlagsEntity
import com.baidu.baike.activity.user.setting.SettingActivity
import app.url.UrlRouter
import app.url.formatCount
import app.analytics.AnalyticsLogger
import com.baidu.baike.statistics.StatisticName
import app.account3.AccountManager
import com.baidu.kc.conf.AppPreference
import app.rxbus.RxBus
import app.user.home.UserHomeCallback
import app.user.home.UserHomePresenter
import app.rxbus.Subscribe
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent
import com.baidu.kc.network.DiscussionIssuerecommendedV1
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.Position33
import com.baidu.kc.network.UsercenterHomeV1
import app.sp.SpHelper
import org.json.JSONObject
import kotlin.math.floor

class UserViewModel(application: Application) : BaseViewModel<BaseModel>(application), UserHomeCallback {
    // Shortens counts to units of 万 (10^4) or 亿 (10^8), dropping a trailing ".0".
    fun helpPeopleFormatString(l: Long): String {
        if (l < 0) return "0"
        if (l < 10000) return l.toString()
        if (l < 100000000) {
            // The count is floored to whole units before formatting, so 25000 gives 2.5, floored
            // to 2.0, formatted as "2.0", clipped to "2", returned as "2万".
            val formatted = String.format("%.1f", floor(l / 10000f))
            val clipped = if (formatted.endsWith(".0")) formatted.dropLast(2) else formatted
            return "${clipped}万"
        }
        val formatted = String.format("%.1f", floor(l / 100000000f))
        val clipped = if (formatted.endsWith(".0")) formatted.dropLast(2) else formatted
        return "${clipped}亿"
    }

    private fun openMessageCenter() {
        // The elvis return sits inside the argument, so with no user data or no messageSchema
        // nothing is opened and the click is not logged.
        UrlRouter.openUrl(
            mUserData.get()?.messageSchema ?: return
        )
        AnalyticsLogger.logClick("user_tab", "msg")
    }

    fun doLogin() {
        AccountManager.getInstance().loginWithSms(LoginAuthListener())
    }

    /**
     * Only banners passing checkAdDataValid are kept. This code only ever sets mAdBannerShow to
     * true, so it stays true once any valid banner appears. When nothing is valid, no event is
     * posted and observers keep whatever list they last received.
     */
    private fun formatAdData(userHome: UsercenterHomeV1) {
        val flagsList: MutableList<Position33> = ArrayList<Position33>()
        for (flags in userHome.adBanner.position33) {
            if (checkAdDataValid(flags)) {
                if (mAdBannerShow.get() == false) {
                    mAdBannerShow.set(true)
                }
                flagsList.add(flags)
            }
        }
        if (!flagsList.isEmpty()) {
            UC.adBannerList.setValue(flagsList)
        }
    }

    private fun openLemmaVersion() {
        val url = mUserData.get()?.lemmaVersion ?: return
        UrlRouter.openUrlWithStatistic(
            url, StatisticName.USER_TAB_MY_LEMMA_CLK, AnalyticsLogger.buildClickParams("user_tab", "my_lemma")
        )
        AnalyticsLogger.logClick("user_tab", "my_lemma")
    }

    /**
     * Pairs the built feed items with the load's error code; feeds is null when the presenter
     * returned no discussion.
     */
    inner class FeedData(
        val feeds: List<UserFeedItemViewModel>?,
        val errorCode: ErrorCode
    )

    private fun openBrowseHistory() {
        val url = mUserData.get()?.browseHistory ?: return
        UrlRouter.openUrlWithStatistic(
            url, StatisticName.USER_TAB_MY_BROWSE_CLK, AnalyticsLogger.buildClickParams("user_tab", "my_browse")
        )
        AnalyticsLogger.logClick("user_tab", "my_browse")
    }

    private fun openSecond() {
        val url = mUserData.get()?.second ?: return
        UrlRouter.openUrlWithStatistic(
            url, StatisticName.USER_TAB_MY_SECOND_CLK, AnalyticsLogger.buildClickParams("user_tab", "my_second")
        )
    }

    /**
     * SingleLiveEvent fields deliver each value once, for one-time UI reactions such as showing
     * the banner or an error state.
     */
    inner class UIChangeObservable {
        val adBannerList: SingleLiveEvent<List<Position33>> = SingleLiveEvent<List<Position33>>()
        val adShow: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        val feedData: SingleLiveEvent<FeedData> = SingleLiveEvent<FeedData>()
        val errorCode: SingleLiveEvent<ErrorCode> = SingleLiveEvent<ErrorCode>()
    }

    private fun openDiscussion() {
        val url = mUserData.get()?.discussion ?: return
        UrlRouter.openUrlWithStatistic(
            url, StatisticName.USER_TAB_MY_DISCUSSION_CLK, AnalyticsLogger.buildClickParams("user_tab", "my_discussion")
        )
        AnalyticsLogger.logClick("user_tab", "my_discussion")
    }

    private fun openFavorite() {
        val url = mUserData.get()?.favorite ?: return
        UrlRouter.openUrlWithStatistic(
            url, StatisticName.USER_TAB_MY_FAVORITE_CLK, AnalyticsLogger.buildClickParams("user_tab", "my_favorite")
        )
        AnalyticsLogger.logClick("user_tab", "my_favorite")
    }

    fun refreshDiscussionData() {
        mPresenter.loadDiscussion()
    }

    private fun openSetting() {
        startActivity(SettingActivity::class.java)
        AnalyticsLogger.logClick("user_tab", "setting")
    }

    private fun changeDiscussion() {
        // adShow is set to true before the reload and reset to false in onDiscussionLoaded,
        // whatever the result.
        UC.adShow.setValue(true)
        refreshDiscussionData()
        AnalyticsLogger.logClick("user_tab", "change")
    }

    /**
     * Adds the posted amount to the cached wealth in place, so 10 plus an event of 5 gives 15.
     * notifyChange is needed because changing a field inside the held object does not notify the
     * ObservableField; it fires even when there is no user info.
     */
    @Subscribe(eventKey = 3000)
    fun wealthAdd(l: Long) {
        val userHome = mUserData.get()
        val userInfo = userHome?.userInfo
        if (userInfo != null) {
            userInfo.wealth = userInfo.wealth + l
        }
        mUserData.notifyChange()
    }

    @Subscribe(eventKey = 1000)
    fun onLoginIn() {
        fetchUserData()
    }

    @Subscribe(eventKey = 1001)
    fun onLoginOut() {
        // Posts the same key 2000 event that LoginAuthListener sends on failure, then puts the
        // screen into the common error state.
        RxBus.getInstance().postWithKey(2000, 0)
        UC.errorCode.setValue(ErrorCode.COMMON_ERR)
    }

    /**
     * Last successful user home; every open* click handler reads its target URL from here.
     */
    var mUserData: ObservableField<UsercenterHomeV1> = ObservableField<UsercenterHomeV1>()
    var mFlagsData: ObservableField<FlagsEntity> = ObservableField<FlagsEntity>()
    var mAdBannerShow: ObservableField<Boolean> = ObservableField<Boolean>(java.lang.Boolean.valueOf(
        false
    ))
    /**
     * Stays null until a discussion is first loaded; while it is null, each successful home load
     * also requests discussions.
     */
    private var mDiscussion: DiscussionIssuerecommendedV1? = null

    val UC: UIChangeObservable = UIChangeObservable()

    /**
     * Built with this ViewModel as its callback, so its results arrive in onUserHomeLoaded and
     * onDiscussionLoaded.
     */
    private val mPresenter: UserHomePresenter = UserHomePresenter(this)
    var mOnChangeBtnClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { changeDiscussion() }
    )
    var mOnIssueLayoutClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openDiscussion() }
    )
    var mOnBrowseLayoutClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openBrowseHistory() }
    )
    var mOnSettingClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openSetting() }
    )
    var mOnMsgClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openMessageCenter() }
    )
    var mOnFavoriteLayoutClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openFavorite() }
    )
    var mOnCommitLayoutClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openLemmaVersion() }
    )
    var mOnVideoLayoutClick: BindingCommand<Any> = BindingCommand<Any>(
        BindingAction { openSecond() }
    )

    fun formatString(l: Long): String {
        return formatCount(l)
    }
    fun formatString(i: Int): String {
        return formatCount(i)
    }

    /**
     * The isLoading check stops duplicate requests when resume and login events arrive close
     * together.
     */
    fun fetchUserData() {
        if (AccountManager.getInstance().isLoggedIn && !mPresenter.isLoading()) {
            mPresenter.loadUserHome()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registering here and unregistering in onDestroy limits the @Subscribe handlers to this
        // ViewModel's lifetime.
        RxBus.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        fetchUserData()
    }

    /**
     * A banner needs a non-blank picUrl. The "baidu_sapp" and "baike_sapp" types also need a
     * non-blank path, "web" needs a non-blank link, and any other jumpType is rejected. For
     * example, a picture with jumpType "web" and a blank link returns false.
     */
    private fun checkAdDataValid(bannerData: Position33): Boolean {
        val coverUrl = bannerData.picUrl
        if (coverUrl.isNullOrBlank()) return false
        if (bannerData.jumpType == "baidu_sapp" && !bannerData.path.isNullOrBlank()) return true
        if (bannerData.jumpType == "baike_sapp" && !bannerData.path.isNullOrBlank()) return true
        if (bannerData.jumpType != "web") return false
        return !bannerData.link.isNullOrBlank()
    }

    override fun onUserHomeLoaded(userHome: UsercenterHomeV1?, errorCode: ErrorCode) {
        // Flags and ads are derived only after mUserData is set, and the message-center URL is
        // saved to preferences for later use.
        if (errorCode == ErrorCode.SUCCESS && userHome != null) {
            mUserData.set(userHome)
            formatFlagData(userHome)
            formatAdData(userHome)
            UC.errorCode.setValue(ErrorCode.SUCCESS)
            if (mDiscussion == null) {
                refreshDiscussionData()
            }
            SpHelper.getInstance().putStringForKey(
                AppPreference.MESSAGE_CENTER_URL, userHome.messageSchema
            )
            return
        }
        // When the server says the user is not logged in, SMS login starts instead of showing an
        // error.
        if (errorCode == ErrorCode.USER_NOT_LOGIN) {
            doLogin()
            return
        }
        UC.errorCode.setValue(ErrorCode.COMMON_ERR)
    }

    private fun formatFlagData(userHome: UsercenterHomeV1) {
        // A contributeFlags that is empty, null or not a JSON object string reads as no flags.
        val contributeFlags = try {
            JSONObject(userHome.userInfo.contributeFlags)
        } catch (e: Exception) {
            JSONObject()
        }
        // Each flag is true only when its object exists and has isShow equal to 1; a missing
        // object or key counts as false.
        val odp = contributeFlags.optJSONObject("odpFlag")
        val isShowSearch = odp != null && odp.optInt("isShow", 0) == 1
        val hotFlag = contributeFlags.optJSONObject("hotFlag")
        val isShowHot = hotFlag != null && hotFlag.optInt("isShow", 0) == 1
        val classFlag = contributeFlags.optJSONObject("classFlag")
        val isClassContribute = classFlag != null && classFlag.optInt("isShow", 0) == 1
        val starFlag = contributeFlags.optJSONObject("starFlag")
        val isShowStar = starFlag != null && starFlag.optInt("isShow", 0) == 1
        mFlagsData.set(FlagsEntity(isShowSearch, isShowHot, isClassContribute, isShowStar))
    }

    override fun onDiscussionLoaded(discussion: DiscussionIssuerecommendedV1?, errorCode: ErrorCode) {
        UC.adShow.setValue(false)
        if (discussion != null) {
            mDiscussion = discussion
            // Each issue is wrapped in its own UserFeedItemViewModel, keeping the server's order.
            val feeds: MutableList<UserFeedItemViewModel> = ArrayList<UserFeedItemViewModel>()
            for (feed in discussion.issueList) {
                val item: UserFeedItemViewModel = UserFeedItemViewModel()
                item.issue.set(feed)
                feeds.add(item)
            }
            UC.feedData.setValue(FeedData(feeds, errorCode))
        } else {
            UC.feedData.setValue(FeedData(null, errorCode))
        }
    }

}
