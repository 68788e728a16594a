/*
 * Forwards home index and feed requests to HomeIndexPresenter, receives the results through the
 * HomeIndexContract callbacks, and republishes them as SingleLiveEvents in uc for the screen to
 * observe. Feed paging state lives in pn, which the feed callback advances.
 */
package com.baidu.baike.activity.home

import android.app.Application
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import app.livedata.SingleLiveEvent
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.FeedItem
import com.baidu.kc.network.HomeFeedV1
import com.baidu.kc.network.HomeIndexV1
import app.activity.home.HomeIndexContract
import app.activity.home.HomeIndexPresenter
import app.rxbus.RxBus
import app.rxbus.Subscribe

class HomeViewModel(application: Application) : BaseViewModel<BaseModel>(application), HomeIndexContract {

    /**
     * Page number sent with each feed request; it advances only on a successful response whose
     * feedList is non-null, so a failed or list-less response repeats the same page.
     */
    var pn = 0
    /**
     * Set on the first successful index or feed response and never reset in this class.
     */
    var isHomeIndexResponded = false
    var isHomeFeedResponded = false

    var mPresenter: HomeIndexPresenter = HomeIndexPresenter(this)


    var uc = UIChangeObservable(); // 界面事件 观察者

    inner class UIChangeObservable {

        var homeIndexEvent = SingleLiveEvent<HomeIndexV1>()
        var homeFeedEvent = SingleLiveEvent<FeedData>()
        var homeIndexErrorEvent = SingleLiveEvent<Void>()
        var homeFeedErrorEvent = SingleLiveEvent<Void>()
        var loginOutEvent = SingleLiveEvent<Void>()

    }

    /**
     * Wraps one successful feed response for homeFeedEvent.
     */
    inner class FeedData(loadmore: Boolean, list: List<FeedItem>?, isFeedList: Boolean) {
        var isLoadMore: kotlin.Boolean = loadmore
        var feedList: List<FeedItem>? = list
        var hasFeedList: kotlin.Boolean = isFeedList
    }


    /**
     * Registering with RxBus is what lets onLoginOut receive event key 1001.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        RxBus.getInstance().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        RxBus.getInstance().unregister(this)
    }

    /**
     * 获取数据
     */
    fun fetchHomeFeed() {
        mPresenter.fetchHomeFeed(pn)
    }

    /**
     * 获取指标
     */
    fun fetchHomeIndex() {
        mPresenter.fetchHomeIndex()

    }

    @Subscribe(eventKey = 1001)
    fun onLoginOut() {
        uc.loginOutEvent.clear()
    }

    /**
     * Success needs both ErrorCode.SUCCESS and a non-null body; anything else goes to
     * homeIndexErrorEvent.
     */
    override fun onHomeIndex(v: HomeIndexV1?, errorCode: ErrorCode) {
        if (errorCode == ErrorCode.SUCCESS && v != null) {
            uc.homeIndexEvent.setValue(v)
            isHomeIndexResponded = true;
        } else {
            uc.homeIndexErrorEvent.clear();
        }
    }

    /**
     * Example: with pn 0, a successful response with a list makes pn 1 for the next fetch; a null
     * list leaves pn at 0 but still posts FeedData with hasFeedList false.
     */
    override fun onHomeFeed(v: HomeFeedV1?, isLoadMore: Boolean, errorCode: ErrorCode) {
        if (errorCode == ErrorCode.SUCCESS && v != null) {
            var hasFeedList = false
            if (v.feedList != null) {
                pn++
                hasFeedList = true
            }
            val feed: FeedData = FeedData(isLoadMore, v.feedList, hasFeedList)
            // The flag is set before posting, so observers reacting to the event already see it as
            // true.
            isHomeFeedResponded = true
            uc.homeFeedEvent.setValue(feed)

        } else {
            uc.homeFeedErrorEvent.clear();
        }
    }
}
