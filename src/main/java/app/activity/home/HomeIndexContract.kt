/*
 * Callbacks that deliver the home index and paged home feed results to an activity observer, each
 * paired with an error code.
 */
package app.activity.home

import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HomeFeedV1
import com.baidu.kc.network.HomeIndexV1

import app.ui.base.ActivityObserver

interface HomeIndexContract:ActivityObserver {
    fun onHomeIndex(homeIndexV1: HomeIndexV1?, errCode: ErrorCode)
    fun onHomeFeed(homeFeed: HomeFeedV1?, isLoadMore: Boolean, errCode: ErrorCode)

}
