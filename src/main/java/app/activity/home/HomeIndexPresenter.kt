/*
 * Sends home index and paged feed requests and passes each result or failure to the contract,
 * tagged SUCCESS or COMMON_ERR with a null payload on failure. Each feed request carries a
 * first-time flag based on a stored timestamp. Each successful feed response refreshes that
 * timestamp, so later requests on the same day send 0.
 */
package app.activity.home

import com.baidu.baike.app.BaiKePreference
import com.baidu.kc.network.ApiException
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HomeFeedV1
import com.baidu.kc.network.HomeIndexV1
import com.baidu.kc.network.HttpHelper

import app.sp.SpHelper
import app.storage.TimeUtils
import app.ui.base.ViewRequestBinder

class HomeIndexPresenter(private val mContract: HomeIndexContract) : ViewRequestBinder() {

    fun fetchHomeFeed(pn: Int) {
        requestNoResult(HttpHelper.api().homeFeedV1(pn,isFirstTime()),
            { homeFeed: HomeFeedV1 -> onHomeFeedSuccess(pn, homeFeed) },
            { e: ApiException -> onHomeFeedError(pn, e) })
    }

    // 上次展示不是今天则视为今日首次
    private fun isFirstTime():Int{
        var lastTime = SpHelper.getInstance().getLongForKey(BaiKePreference.HOME_FEED_LIST_FIRST_SHOW_TIME)
        var currentTimeMillis = System.currentTimeMillis()
        // Returns 1 when the stored time and now fall on different days per TimeUtils.isSameDay.
        // For example, a timestamp from last night and a request this morning give 1.
        return if(! TimeUtils.isSameDay(lastTime,currentTimeMillis))  1 else 0
    }

    private fun setFirstTime(){
        var currentTimeMillis = System.currentTimeMillis()
        SpHelper.getInstance().putLongForKey(BaiKePreference.HOME_FEED_LIST_FIRST_SHOW_TIME,currentTimeMillis)
    }


    fun fetchHomeIndex() {
        requestNoResult(HttpHelper.api().homeIndexV1(),
            { homeIndexV1: HomeIndexV1 -> onHomeIndexSuccess(homeIndexV1) },
            { e: ApiException -> onHomeIndexError(e) })
    }

    private fun onHomeIndexSuccess(homeIndexV1: HomeIndexV1?) {
        mContract.onHomeIndex(homeIndexV1, ErrorCode.SUCCESS)
    }

    private fun onHomeIndexError(e: ApiException?) {
        mContract.onHomeIndex(null, ErrorCode.COMMON_ERR)
    }

    private fun onHomeFeedSuccess(page: Int, homeFeed: HomeFeedV1?) {
        // Page 0 marks a fresh load, and any other page is reported as load-more. The same rule
        // holds in the error path.
        mContract.onHomeFeed(homeFeed, page != 0, ErrorCode.SUCCESS)
        // The timestamp is written only after success, so a failed first request still sends 1 on
        // the next try.
        setFirstTime()
    }

    private fun onHomeFeedError(page: Int, e: ApiException?) {
        mContract.onHomeFeed(null, page != 0, ErrorCode.COMMON_ERR)
    }


    companion object {

        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L
    }


}
