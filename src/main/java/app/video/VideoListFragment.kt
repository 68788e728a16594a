/*
 * Shows videos in a two-column staggered grid with pull-to-refresh and load-more, sending those
 * requests to the view model and applying each result it emits on listEvent. Autoplay is driven by
 * scroll state. When scrolling stops, a delayed message goes to a handler, which later plays the
 * first completely visible item; dragging or settling cancels it. onResume records a start time
 * and schedules playback. onPause logs the time elapsed since then and drops any pending playback
 * message.
 */
package app.video

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.AnalyticsLogger
import app.storage.StatusBarUtil
import app.storage.dpToPx
import com.baidu.baike.R
import com.baidu.baike.activity.video.VideoListProvider
import com.baidu.baike.activity.video.VideoListViewModel
import app.databinding.VideoListBinding as FragmentVideoListBinding
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.SecondVideo
import com.baidu.kc.widget.recyclerview.VSRecyclerView
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter
import java.lang.ref.WeakReference

class VideoListFragment : BaseFragment<FragmentVideoListBinding, VideoListViewModel>() {

    /**
     * Set in onResume and subtracted in onPause, so each logged duration covers one resumed
     * period.
     */
    private var statStartTime: Long = 0

    private val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    private val adapter = VSRecyclerAdapter<SecondVideo>()

    /**
     * The handler holds the fragment only through a WeakReference, so a pending delayed message
     * does not keep the fragment reachable.
     */
    private val handler = MyHandler(this)

    private fun initStatusBarLightOrDarkMode() {
        activity?.let { StatusBarUtil.setLightOrDarkMode(it) }
    }

    private fun initRecyclerView() {
        // With GAP_HANDLING_NONE, the layout manager does not move items between columns after
        // layout, which keeps each video's column stable.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.videoList.layoutManager = layoutManager
        binding.videoList.addItemDecoration(
            StaggeredGridItemDecoration(
                layoutManager.spanCount,
                dpToPx(SPACING_SMALL),
                dpToPx(SPACING_LARGE)
            )
        )

        binding.videoList.setPullRefreshEnabled(true)
        binding.videoList.setRefreshHeader(RefreshHeader(context))
        binding.videoList.setLoadingMoreEnabled(true)
        binding.videoList.setRefreshFooter(LoadMoreFooter(context))
        binding.videoList.setLoadingListener(object : VSRecyclerView.PullRefreshListener {
            override fun onLoadMore() {
                viewModel.loadMoreData()
            }

            override fun onRefresh() {
                viewModel.refreshData()
            }
        })
        binding.videoList.adapter = adapter

        binding.videoList.setLoadMoreTrigger(layoutManager.spanCount)
        // The list starts out assuming more pages exist. Only the listEvent observer turns this
        // off, on an empty result or a failed refresh.
        binding.videoList.setHasMore(true)

        //注册对应的provider
        adapter.register(VideoListProvider())
        // Playback is scheduled only when the list comes to rest. Any new drag or fling cancels
        // the pending play, so a video starts only after scrolling has stopped for PLAY_DELAY_MS.
        binding.videoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        sendPlayVideoMsgDelayed()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        removePlayVideoMsg()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        removePlayVideoMsg()
                    }
                }
            }
        })
    }

    private fun playVisibleVideo() {
        // Returns one position per span. The larger one is taken: for example, [4, 3] gives 4 and
        // [-1, 3] gives 3. If both are -1, no holder is found and nothing plays.
        val firstVisibleItemPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null) // 这里的位置有2个，一个左边，一个右边
        var firstVisibleItemPosition = firstVisibleItemPositions[0].coerceAtLeast(firstVisibleItemPositions[1])

        // For example, a maximum of 0 becomes 1, so the holder at adapter position 1 is looked up
        // instead.
        if (firstVisibleItemPosition == 0) {
            // Position 0 falls back to 1
            firstVisibleItemPosition = 1
        }
    
        val firstVisibleView = binding.videoList.findViewHolderForAdapterPosition(firstVisibleItemPosition)
        // A null holder or any other holder type is ignored.
        if (firstVisibleView is VideoListProvider.VideoListHolder) {
            firstVisibleView.play()
        }
    }

    companion object {
        const val SPACING_SMALL    = 7
        const val SPACING_LARGE    = 15

        const val PLAY_DELAY_MS = 1500L
        const val MSG_PLAY_VIDEO = 1
    }

    class MyHandler(fg: VideoListFragment) : Handler() {
        private var fragmentRef: WeakReference<VideoListFragment> = WeakReference(fg)

        /**
         * If the fragment has already been collected, the message is dropped.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val videoListFragment = fragmentRef.get()
            if (videoListFragment != null) {
                if (msg.what == MSG_PLAY_VIDEO) {
                    videoListFragment.playVisibleVideo()
                }
            }
        }
    }

    /**
     * Every item gets `spacing` below it. The first column gets edgeSpacing on its left and half
     * of `spacing` on its right; the last column is mirrored. For example, spacing 7 gives 3.5,
     * which truncates to 3. Spans between the first and last would get only the bottom offset.
     */
    class StaggeredGridItemDecoration(private val spanCount: Int, private val spacing: Int, private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (view.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val leftRight = spacing / 2.0f
                outRect.bottom = spacing
                if (layoutParams.spanIndex == 0) {
                    outRect.left = edgeSpacing
                    outRect.right = leftRight.toInt()
                } else if (layoutParams.spanIndex == spanCount - 1) {
                    outRect.left = leftRight.toInt()
                    outRect.right = edgeSpacing
                }
            }
        }
    }

    /**
     * The RecyclerView is configured before the first refresh, and the loading view stays until
     * listEvent delivers a result.
     */
    override fun initData() {
        initRecyclerView()
        showLoadingView()
        viewModel.refreshData()
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?,
                                savedInstanceState: Bundle?): Int {
        return R.layout.fragment_video_list
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    override fun initVariableId(): Int {
        return 2
    }

    private fun removePlayVideoMsg() {
        if (handler.hasMessages(MSG_PLAY_VIDEO)) {
            handler.removeMessages(MSG_PLAY_VIDEO)
        }
    }

    /**
     * Clearing first keeps at most one pending message, so repeated idle events restart the
     * countdown instead of queueing several plays.
     */
    private fun sendPlayVideoMsgDelayed() {
        removePlayVideoMsg()
        handler.sendEmptyMessageDelayed(MSG_PLAY_VIDEO, PLAY_DELAY_MS)
    }

    override fun initViewObservable() {
        //在viewModel里的数据发生改变时会通知fragment
        viewModel.uc.listEvent.observe(this) { result ->
            if (result != null) {
                // The refresh or load-more indicator is finished first, whatever the outcome, so
                // it never stays spinning.
                if (result.isRefresh) {
                    binding.videoList.refreshComplete()
                } else {
                    binding.videoList.loadMoreComplete()
                }
                // On success with data, a refresh replaces the items and logs a page view, while
                // load-more appends. An empty success shows the empty view only on refresh and
                // stops further loading. On failure, a refresh shows the error view and stops
                // loading more, whereas a failed load-more only marks the footer as failed.
                if (result.errorCode == ErrorCode.SUCCESS) {
                    if (!result.videoList.isNullOrEmpty()) {
                        binding.videoList.setHasMore(true)
                        if (result.isRefresh) {
                            adapter.replaceItems(result.videoList)
                            AnalyticsLogger.EventTracker.logPageView("video_tab")
                        } else {
                            adapter.appendItems(result.videoList)
                        }
                        showContentView()
                    } else {
                        if (result.isRefresh) {
                            showEmptyView()
                        }
                        binding.videoList.setHasMore(false)
                    }
                } else if (result.isRefresh) {
                    binding.videoList.setHasMore(false)
                    showErrorView()
                } else {
                    binding.videoList.loadMoreError()
                }
            }
        }
    }

    /**
     * Retrying from the empty view or the error view reloads the first page, just as initData
     * does.
     */
    override fun onEmptyViewClicked() {
        showLoadingView()
        viewModel.refreshData()
    }

    override fun onErrorViewClicked() {
        showLoadingView()
        viewModel.refreshData()
    }

    /**
     * Dropping the pending message here stops a scheduled video from starting while the fragment
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        AnalyticsLogger.EventTracker.logPageTiming("video_tab", System.currentTimeMillis() - statStartTime)

        handler.removeMessages(MSG_PLAY_VIDEO)
    }

    override fun onResume() {
        super.onResume()
        statStartTime = System.currentTimeMillis()

        // Schedules playback on every resume, so a visible video starts again without any scroll.
        sendPlayVideoMsgDelayed()

        initStatusBarLightOrDarkMode()
    }
}
