/*
 * Forwards refresh and next-page requests to a HomeVideoPresenter that reports back to this
 * ViewModel through onResult. Each result is wrapped in a FeedData and posted on uc.listEvent for
 * the UI to observe.
 */
package com.baidu.baike.activity.video

import android.app.Application
import app.livedata.SingleLiveEvent
import app.ui.base.EmptyRecyclable
import app.video.HomeVideoPresenter
import app.video.VideoLoadListener
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HomeVideoV1
import com.baidu.kc.network.SecondVideo

class VideoListViewModel(application: Application) : BaseViewModel<EmptyRecyclable>(application),
        VideoLoadListener {
    private val presenter = HomeVideoPresenter(this)
    val uc = UIChangeObservable()

    override fun onResult(refreshed: Boolean, videoFeedV1: HomeVideoV1?, errorCode: ErrorCode) {
        // A null feed gives a null videoList, so the observer still gets the refresh flag and the
        // error code.
        uc.listEvent.value = FeedData(refreshed,errorCode, videoFeedV1?.secondVideo)

    }

    fun loadMoreData() {
        presenter.loadNextPage()
    }

    fun refreshData(){
        presenter.refresh()
    }

    inner class UIChangeObservable {
        val listEvent = SingleLiveEvent<FeedData>()
    }

    /**
     * isRefresh carries the presenter's refreshed flag unchanged.
     */
    inner class FeedData(
            val isRefresh:Boolean,
            val errorCode: ErrorCode,
            val videoList: List<SecondVideo>?)
}
