/*
 * Loads the home video feed page by page and reports each outcome to a VideoLoadListener. refresh
 * resets the page counter to 0 and loadNextPage advances it. loadVideos then sends the homeVideoV1
 * request through the inherited requestNoResult, with success and error consumers that carry the
 * refresh flag. The static onVideosLoaded and onVideosError take the presenter explicitly and
 * forward to the listener with SUCCESS or COMMON_ERR, and the error path also rolls back a failed
 * next-page increment.
 */
package app.video

import app.ui.base.ViewRequestBinder
import com.baidu.kc.network.ApiException
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HomeVideoV1
import com.baidu.kc.network.HttpHelper
import com.baidu.kc.network.SecondVideo

class HomeVideoPresenter(private val contract: VideoLoadListener) : ViewRequestBinder() {

    /**
     * Zero-based page index sent with each request; it is changed only by refresh, loadNextPage
     * and the error rollback.
     */
    private var page = 0

    private fun loadVideos(refresh: Boolean) {
        requestNoResult(HttpHelper.api().homeVideoV1(page),
            VideoResponseConsumer(this, refresh),
            ErrorResponseConsumer(this, refresh))
    }

    fun loadNextPage() {
        // Increments before the request, so the first call after refresh asks for page 1.
        page ++
        loadVideos(false)
    }


    fun refresh() {
        page = 0
        loadVideos(true)
    }

    /**
     * Builds a fixed HomeVideoV1 whose secondVideo list holds six entries with cover URLs and
     * aspect ratios, in the order they are added.
     */
    private fun buildMockVideos(): HomeVideoV1 {
        val homeVideo = HomeVideoV1()
        val videos = ArrayList<SecondVideo>()

        val secondVideo = SecondVideo().apply {
            coverUrl = "http://t9.images.example/it/u=3363001160,1163944807&fm=79&app=86&f=JPEG?w=1280&h=830"
            ratio = 1.7777777910232544
        }
        val secondVideo1 = SecondVideo().apply {
            coverUrl = "http://t7.images.example/it/u=830903892,3553741900&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1594989699&t=ec30f7f92d7f23f77b8ca61d9090734f"
            ratio = 0.5625
        }
        val secondVideo2 = SecondVideo().apply {
            coverUrl = "http://t9.images.example/it/u=183314153,4048830576&fm=79&app=86&f=JPEG?w=1280&h=629"
            ratio = 1.7777777910232544
        }
        val secondVideo3 = SecondVideo().apply {
            coverUrl = "http://t8.images.example/it/u=2879665396,3260622432&fm=79&app=86&f=JPEG?w=1280&h=1994"
            ratio = 0.5625
        }

        val secondVideo4 = SecondVideo().apply {
            coverUrl = "http://t8.images.example/it/u=461547109,548401421&fm=79&app=86&f=JPEG?w=1280&h=629"
            ratio = 1.7777777910232544
        }

        val secondVideo5 = SecondVideo().apply {
            coverUrl = "http://t8.images.example/it/u=1684798507,777301171&fm=79&app=86&f=JPEG?w=1280&h=793"
            ratio = 1.7777777910232544
        }

        videos.add(secondVideo)
        videos.add(secondVideo1)
        videos.add(secondVideo2)
        videos.add(secondVideo3)
        videos.add(secondVideo4)
        videos.add(secondVideo5)

        homeVideo.secondVideo = videos

        return homeVideo
    }

    /**
     * Single point where results reach the listener; a failed load passes null videos.
     */
    private fun notifyContract(
        refresh: Boolean,
        videos: HomeVideoV1?,
        code: ErrorCode
    ) {
        contract.onResult(refresh, videos, code)
    }

    companion object {

        @JvmStatic
        fun onVideosLoaded(
            presenter: HomeVideoPresenter,
            refresh: Boolean,
            videos: HomeVideoV1?
        ) {
            presenter.notifyContract(refresh, videos, ErrorCode.SUCCESS)
        }

        /**
         * A failed refresh leaves page at 0, because no increment happened. A failed next page,
         * such as page 3, drops back to 2 before the listener gets COMMON_ERR. The exception
         * itself is not passed on.
         */
        @JvmStatic
        fun onVideosError(
            presenter: HomeVideoPresenter,
            refresh: Boolean,
            e: ApiException?
        ) {
            // Step the page back so the next loadNextPage asks for the same page again.
            if (!refresh) presenter.page--
            presenter.notifyContract(refresh, null, ErrorCode.COMMON_ERR)
        }
    }
}
