/*
 * Hosts a home tab built on a VSRecyclerView, with header views (search bar, banner, hot lemma
 * search, today history, sapp list, second video, feed title) filled from a HomeIndexV1 and feed
 * items after them. Loading runs in two steps: initData asks the view model for the index, and
 * onHomeIndexLoaded then asks for the feed unless memorial is 1. Feed pages are cached in
 * mFeedData and bound only once isHomeIndexResponded is true. Banner color and scroll position
 * share currentColor and currentAlpha, which tint the title bar and pick the status bar font. A
 * delayed Handler message autoplays the first visible video and is cancelled on drag, settle and
 * pause.
 */
package app.activity.home

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.TashuoProvider
import app.home.feed.VbikeItemProvider
import app.todayhistory.observer.TodayHistoryHomeView
import app.video.LoadMoreFooter
import app.analytics.AnalyticsLogger
import app.databinding.FragmentHomeBinding
import app.list.autoplay.AutoPlayHelper
import app.list.autoplay.DecorationConfig
import app.list.autoplay.DividerDecoration
import com.baidu.baike.R
import com.baidu.baike.activity.home.HomeViewModel
import com.baidu.baike.activity.home.HomeViewModel.FeedData
import com.baidu.baike.activity.home.banner.BannerLayout
import com.baidu.baike.activity.home.feed.SecondVideoProvider
import com.baidu.baike.activity.home.lemma.LemmaSearchLayout
import com.baidu.baike.activity.home.search.SearchLayout
import com.baidu.baike.activity.home.swan.SwanAppLayout
import com.baidu.baike.activity.home.video.SecondVideoLayout
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.network.FeedItem
import com.baidu.kc.network.HomeIndexV1
import com.baidu.kc.network.LemmaIndex
import com.baidu.kc.network.Sapp
import com.baidu.kc.network.SecondVideo
import com.baidu.kc.network.TodayHistory
import com.baidu.kc.network.Topbanner
import com.baidu.kc.widget.recyclerview.VSRecyclerView
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter
import app.storage.StatusBarUtil
import app.storage.StringUtils
import app.storage.dpToPx

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(),
    VSRecyclerView.PullRefreshListener {
    private var searchLayout: SearchLayout? = null
    /**
     * True once the title bar has faded below the alpha threshold in setTitleColorAlpha, which is
     * the only place it changes; selects dark status bar font.
     */
    private var showBlackActionBar = false
    /**
     * Height in px of the banner's colored area, set to a third of the banner height after its
     * first layout; while it is 0, onScrolled never fades the title partially.
     */
    private var bannerColorBgHeight = 0
    /**
     * Alpha from 0 to 255 for the title and content backgrounds, recomputed on every scroll event.
     */
    private var currentAlpha = 255
    /**
     * Last color reported by the banner, stored so scroll-driven alpha updates can reapply it; 0
     * until the banner reports one.
     */
    private var currentColor = 0
    private var bannerLayout: BannerLayout? = null
    private var lemmaSearchLayout: LemmaSearchLayout? = null
    private var swanAppLayout: SwanAppLayout? = null
    private var secondVideoLayout: SecondVideoLayout? = null
    private var todayHistoryLayout: TodayHistoryHomeView? = null
    private var mFeedTitle: TextView? = null
    /**
     * Set in onResume and read in onPause, so the logged page timing covers one visible period.
     */
    private var mStatStartTime: Long = 0
    /**
     * Latest feed payload, kept so onHomeIndexLoaded can bind it once the index has responded.
     */
    private var mFeedData: FeedData? = null
    private val mAdapter = VSRecyclerAdapter<FeedItem>()
    private val mScrollListener: RecyclerView.OnScrollListener = HomeScrollListener()
    private val mColorChangeListener: ColorChangeListener = ColorChangeListenerImpl()
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment.
     */
    private val mHandler: Handler = HomeHandler()

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }

    override fun initVariableId(): Int {
        return 2
    }

    private fun initFeedTitle() {
        // The title is created and added only when the current mFeedTitle is not already a header,
        // so each later first-page load reuses it and does not stack a second title.
        if (!binding!!.recyclerView.hasHeaderView(mFeedTitle)) {
            mFeedTitle = TextView(context)
            mFeedTitle?.setText(getString(R.string.feed_title))
            mFeedTitle?.setTextSize(16f)
            mFeedTitle?.getPaint()?.setFakeBoldText(true)
            mFeedTitle?.setTextColor(Color.parseColor("#000000"))
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins are 15dp on the left and right, 10dp on top and none below.
            layoutParams.setMargins(dpToPx(15), dpToPx(10), dpToPx(15), 0)
            mFeedTitle?.setLayoutParams(layoutParams)
            binding!!.recyclerView.addHeaderView(mFeedTitle)
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(activity)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        // Pull-to-refresh is off and load-more is on; with this fragment as loading listener,
        // reaching the footer calls onLoadMore.
        binding!!.recyclerView.setPullRefreshEnabled(false)
        binding!!.recyclerView.setLoadingMoreEnabled(true)
        binding!!.recyclerView.setRefreshFooter(LoadMoreFooter(context))
        binding!!.recyclerView.setLoadingListener(this)
        binding!!.recyclerView.setLayoutManager(manager)
        binding!!.recyclerView.addOnScrollListener(mScrollListener)
        val config = DecorationConfig()
        config.setOrientation(RecyclerView.VERTICAL)
        config.setDividerHeight(dpToPx(1))
        config.setLeftMargin(dpToPx(15))
        config.setDividerColor(ContextCompat.getColor(context!!, R.color.home_lemma_divider))
        val decoration: RecyclerView.ItemDecoration = DividerDecoration(config)
        binding?.recyclerView?.addItemDecoration(decoration)
        // Feed providers are registered under their template keys before the adapter is attached
        // to the list.
        mAdapter.register("tplTaShuo", TashuoProvider())
        mAdapter.register("tplSecondVideo", SecondVideoProvider())
        mAdapter.register("tplVbaike", VbikeItemProvider())
        binding!!.recyclerView.setAdapter(mAdapter)
    }

    private fun initSearchBar() {
        // The search bar is created during initView, before any index arrives, so setSearchSchema
        // and setSearchBarData find it non-null.
        searchLayout = SearchLayout(context!!)
        binding!!.recyclerView.addHeaderView(searchLayout)
    }

    private fun initView() {
        initRecyclerView()
        initSearchBar()
    }

    override fun initData() {
        // Views are built first and the loading view is shown; the index result comes back through
        // the observers set up in initViewObservable.
        super.initData()
        initView()
        showLoadingView()
        viewModel.fetchHomeIndex()
    }

    override fun initViewObservable() {
        viewModel.uc.homeIndexEvent.observe(this, Observer<HomeIndexV1> { data -> onHomeIndexLoaded(data) })
        viewModel.uc.homeFeedEvent.observe(this, Observer<FeedData?> { data -> onFeedDataChanged(data) })
        // A feed error only completes the load-more footer and leaves the items already shown in
        // place.
        viewModel.uc.homeFeedErrorEvent.observe(this, Observer<Void?> { v -> onRefreshFinished() })
        // Logout hides the floating view.
        viewModel.uc.loginOutEvent.observe(this, Observer<Void?> { o -> hideFloatingView() })
        viewModel.uc.homeIndexErrorEvent.observe(this, Observer<Void?> { onErrorViewShown() })
    }

    override fun onEmptyViewClicked() {
        showLoadingView()
        viewModel.fetchHomeIndex()
    }

    override fun onErrorViewClicked() {
        showLoadingView()
        viewModel.fetchHomeIndex()
        // Besides refetching the index, the feed is requested directly when the index has not
        // responded yet but an earlier index value with memorial 0 is still held.
        if (!viewModel.isHomeIndexResponded) {
            val indexValue = viewModel.uc.homeIndexEvent.getValue() as HomeIndexV1?
            if (indexValue != null && indexValue.memorial == 0) {
                viewModel.fetchHomeFeed()
            }
        }
    }

    override fun onRefresh() {}
    override fun onLoadMore() {
        // The next page is requested only when an index is held and memorial is 0; with no index,
        // or in memorial mode, load-more does nothing.
        val indexValue = viewModel.uc.homeIndexEvent.getValue() as HomeIndexV1?
        if (indexValue != null && indexValue.memorial == 0) {
            viewModel.fetchHomeFeed()
        }
    }

    private fun removePlayVideoMsg() {
        // The hasMessages check keeps removal limited to the case where a play message is actually
        // queued.
        if (mHandler != null && mHandler.hasMessages(PLAY_VIDEO_MSG)) {
            mHandler.removeMessages(PLAY_VIDEO_MSG)
        }
    }

    private fun sendPlayVideoMsgDelayed() {
        if (mHandler != null) {
            // Removing first keeps at most one play message pending, so repeated idle events
            // restart the 1500 ms wait and do not queue several plays.
            removePlayVideoMsg()
            mHandler.sendEmptyMessageDelayed(PLAY_VIDEO_MSG, PLAY_VIDEO_DELAY_MS)
        }
    }

    private fun stopPlay() {
        // A completely visible SecondVideoLayout takes precedence, so its nested list is stopped;
        // otherwise the outer list is.
        val layout = getSecondVideoLayout(binding!!.recyclerView!!)
        if (layout != null) {
            AutoPlayHelper().stopFirstVisible(layout)
        } else {
            AutoPlayHelper().stopFirstVisible(binding!!.recyclerView!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Elapsed time since the matching onResume is logged under the home_tab page.
        AnalyticsLogger.logPageTiming("home_tab", System.currentTimeMillis() - mStatStartTime)
        // The pending autoplay is dropped before playback stops, so a queued message cannot
        // restart a video after pause.
        removePlayVideoMsg()
        stopPlay()
        if (binding!!.floatingView.isShowing()) {
            binding!!.floatingView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        mStatStartTime = System.currentTimeMillis()
        // The status bar font is reapplied from showBlackActionBar each time the tab becomes
        // visible.
        changeStatusBarLightOrDarkMode()
        // Autoplay is scheduled again, so playback resumes 1500 ms after the tab returns.
        sendPlayVideoMsgDelayed()
        binding!!.floatingView.resume()
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    private fun changeStatusBarLightOrDarkMode() {
        val activity = activity
        // With no attached activity, nothing is changed.
        if (activity != null) {
            if (showBlackActionBar) {
                StatusBarUtil.setStatusBarDarkFont(activity)
            } else {
                StatusBarUtil.setStatusBarLightFont(activity)
            }
        }
    }

    private fun initFeedList(data: FeedData?) {
        // A null payload is ignored and the list stays as it is.
        if (data == null) return
        if (!data.isLoadMore) {
            initFeedTitle()
        }
        // hasMore is set before the empty check, so even an empty page can switch load-more off.
        binding!!.recyclerView.setHasMore(data.hasFeedList)
        val feedList = data.feedList!!
        // An empty page changes no items and does not switch to the content view.
        if (!feedList.isEmpty()) {
            showContentView()
            if (!data.isLoadMore) {
                // First pages replace all items and log a page view; load-more pages append.
                mAdapter.replaceItems(data.feedList)
                AnalyticsLogger.logPageView("home_tab")
            } else {
                mAdapter.appendItems(data.feedList)
            }
        }
    }

    private fun onErrorViewShown() {
        showErrorView()
    }

    private fun onRefreshFinished() {
        binding!!.recyclerView.loadMoreComplete()
    }

    private fun onHomeIndexLoaded(index: HomeIndexV1) {
        // Each section is applied only when it is present and non-empty; missing sections leave
        // any header built earlier untouched.
        if (!StringUtils.isBlankTrimmed(index.searchSchema, true)) {
            val schema = index.searchSchema
            setSearchSchema(schema)
        }
        if (!index.topBanner.isNullOrEmpty()) {
            initBannerLayout(index.topBanner, index.memorial == 1)
        }
        if (!index.hotSearchLemma.isNullOrEmpty()) {
            initLemmaSearch(index.hotSearchLemma)
            setSearchBarData(index.hotSearchLemma)
        }
        val todayHistory = index.todayHistory
        if (todayHistory != null && index.memorial == 0) {
            initTodayHistory(todayHistory)
        }
        if (!index.baikeSappList.isNullOrEmpty()) {
            initSwanApp(index.baikeSappList)
        }
        if (!index.secondVideo.isNullOrEmpty()) {
            initSecondVideo(index.secondVideo)
        }
        if (index.memorial == 1) {
            // Memorial mode: render the whole page in grayscale and show no feed
            val paint = Paint()
            val matrix = ColorMatrix()
            // Saturation 0 gives a grayscale matrix; used as the paint of a hardware layer on the
            // fragment root, it filters every child view.
            matrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            val parentView = view
            parentView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            // No further pages are offered, so onLoadMore is never asked to fetch in this mode.
            binding!!.recyclerView.setHasMore(false)
        } else {
            viewModel.fetchHomeFeed()
        }

        showContentView()
        // If feed data came in before this index delivery, it is bound now from the cache.
        if (viewModel.isHomeIndexResponded) {
            initFeedList(mFeedData)
        }
    }

    private fun onFeedDataChanged(data: FeedData?) {
        // The payload is always cached, but bound only after the index has responded, so feed
        // items never precede the index headers.
        mFeedData = data
        if (viewModel.isHomeIndexResponded) {
            initFeedList(data)
        }
    }

    private fun initLemmaSearch(data: List<LemmaIndex>) {
        // Existing headers are reused and given new data while still attached; otherwise a new one
        // is created and added, and the same pattern holds for the banner, sapp, today history and
        // second video headers.
        if (lemmaSearchLayout != null && binding!!.recyclerView.hasHeaderView(lemmaSearchLayout)) {
            lemmaSearchLayout!!.setData(data)
        } else {
            lemmaSearchLayout = LemmaSearchLayout(context!!)
            lemmaSearchLayout!!.setData(data)
            binding!!.recyclerView.addHeaderView(lemmaSearchLayout)
        }
    }

    private fun initBannerLayout(data: List<Topbanner>, isMemorial: Boolean) {
        if (bannerLayout != null && binding!!.recyclerView.hasHeaderView(bannerLayout)) {
            bannerLayout?.setData(data, isMemorial)
        } else {
            bannerLayout = BannerLayout(context!!)
            // A new banner gets a one-shot layout listener that measures its colored area, and it
            // reports its colors through mColorChangeListener.
            bannerLayout!!.getViewTreeObserver().addOnGlobalLayoutListener(
                    BannerGlobalLayoutListener())
            bannerLayout!!.setColorChangeListener(mColorChangeListener)
            bannerLayout!!.setData(data, isMemorial)
            binding!!.recyclerView.addHeaderView(bannerLayout)
        }
    }

    private fun initSwanApp(data: List<Sapp>) {
        if (swanAppLayout != null && binding!!.recyclerView.hasHeaderView(swanAppLayout)) {
            swanAppLayout!!.setData(data)
        } else {
            swanAppLayout = SwanAppLayout(context!!)
            swanAppLayout!!.setData(data)
            binding!!.recyclerView.addHeaderView(swanAppLayout)
        }
    }

    private fun initTodayHistory(data: TodayHistory) {
        if (todayHistoryLayout != null && binding!!.recyclerView.hasHeaderView(todayHistoryLayout)) {
            todayHistoryLayout!!.setHistory(data)
        } else {
            // This header is built from the fragment itself, not from a context.
            todayHistoryLayout = TodayHistoryHomeView(this)
            todayHistoryLayout!!.setHistory(data)
            binding!!.recyclerView.addHeaderView(todayHistoryLayout)
        }
    }

    private fun initSecondVideo(data: List<SecondVideo>) {
        if (secondVideoLayout != null && binding!!.recyclerView.hasHeaderView(secondVideoLayout)) {
            secondVideoLayout!!.setData(data)
        } else {
            secondVideoLayout = SecondVideoLayout(context!!)
            secondVideoLayout!!.setData(data)
            binding!!.recyclerView.addHeaderView(secondVideoLayout)
        }
    }

    private fun setSearchBarData(data: List<LemmaIndex>) {
        if (searchLayout != null) {
            searchLayout!!.setHotLemmaData(data)
        }
    }

    private fun setSearchBarColor(color: Int) {
        searchLayout?.setBackgroundColor(color)
    }

    private fun setSearchSchema(schema: String) {
        if (searchLayout != null) {
            searchLayout!!.setSearchSchema(schema)
        }
    }

    fun setTitleColorAlpha(color: Int?, alpha: Int) {
        // A null color leaves both backgrounds as they are and only updates the text color and
        // status bar mode.
        if (color != null) {
            binding!!.contentView.setBackgroundColor(color)
            // mutate() gives the background its own drawable state, so setting alpha here does not
            // affect other users of that state.
            binding!!.contentView.getBackground().mutate().setAlpha(alpha)
            binding!!.titleView.setBackgroundColor(color)
            binding!!.titleView.getBackground().mutate().setAlpha(alpha)
        }
        val showBlackAB: Boolean
        // At alpha 77 or above the title text is white and the status bar font light; below 77 the
        // text turns black and the font dark.
        if (alpha >= 77) {
            binding!!.titleView.setTextColor(Color.WHITE)
            showBlackAB = false
        } else {
            binding!!.titleView.setTextColor(Color.BLACK)
            showBlackAB = true
        }
        // The status bar is updated only when the mode actually flips, not on every scroll event.
        if (showBlackActionBar != showBlackAB) {
            showBlackActionBar = showBlackAB
            changeStatusBarLightOrDarkMode()
        }
    }

    fun getSecondVideoLayout(recyclerView: RecyclerView?): VSRecyclerView? {
        // Only completely visible adapter positions are scanned; the nested list of the first
        // SecondVideoLayout found is returned, else null.
        val manager = recyclerView?.layoutManager as LinearLayoutManager
        val firstCompletePosition = manager.findFirstCompletelyVisibleItemPosition()
        val lastCompletePosition = manager.findLastCompletelyVisibleItemPosition()
        var position = firstCompletePosition
        // With nothing completely visible both positions are NO_POSITION (-1); the one pass finds
        // no holder and null is returned.
        while (position <= lastCompletePosition) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(position)
            if (holder != null && holder.itemView != null &&
                    holder.itemView is SecondVideoLayout) {
                return (holder.itemView as SecondVideoLayout).recyclerView
            }
            position++
        }
        return null
    }

    fun showGongyiFloatingView(needShow: Boolean, phase: String, backurl: String) {
        // The request is ignored when needShow is false or the view is already showing.
        if (needShow && !binding!!.floatingView.isShowing()) {
            binding!!.floatingView.setVisibility(View.VISIBLE)
            binding!!.floatingView.setData(phase, backurl)
            binding!!.floatingView.resume()
        }
    }

    private fun hideFloatingView() {
        // The floating view is released before it is hidden.
        binding!!.floatingView.release()
        binding!!.floatingView.setVisibility(View.GONE)
    }

    /**
     * Lets the banner report its current color to the fragment.
     */
    fun interface ColorChangeListener {
        fun onColorChanged(color: Int?)
    }

    private inner class ColorChangeListenerImpl : ColorChangeListener {
        override fun onColorChanged(color: Int?) {
            // Null colors are ignored; a new color updates the search bar and is reapplied to the
            // title with the current alpha.
            if (color != null) {
                currentColor = color
                setSearchBarColor(currentColor)
                setTitleColorAlpha(currentColor, currentAlpha)
            }
        }
    }

    private inner class HomeScrollListener : RecyclerView.OnScrollListener() {
        private var scrollOffset = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Autoplay is armed only when the list comes to rest; dragging or settling cancels any
            // pending play, so a video starts 1500 ms after scrolling ends.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sendPlayVideoMsgDelayed()
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                removePlayVideoMsg()
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                removePlayVideoMsg()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // scrollOffset is the sum of all vertical deltas since this listener was created.
            scrollOffset += dy
            // Fade the title bar out while the last part of the banner's color area scrolls away
            val alphaHeight = dpToPx(38)
            if (scrollOffset <= bannerColorBgHeight) {
                // Example with alphaHeight 114 px and bannerColorBgHeight 300: at offset 200 the
                // gap of 100 gives 255*100/114 = 223; at offset 100 the gap of 200 keeps alpha at
                // 255; past 300 it is 0.
                if (bannerColorBgHeight > 0 && bannerColorBgHeight - scrollOffset <= alphaHeight) {
                    var count = 255 * (bannerColorBgHeight - scrollOffset)
                    count /= alphaHeight
                    if (count > 255) {
                        count = 255
                    }
                    currentAlpha = count
                } else {
                    currentAlpha = 255
                }
            } else {
                currentAlpha = 0
            }
            setTitleColorAlpha(currentColor, currentAlpha)
        }
    }

    private inner class HomeHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == PLAY_VIDEO_MSG) {
                // As in stopPlay, a visible second video list is played in preference to the outer
                // list.
                val layout = getSecondVideoLayout(binding!!.recyclerView)
                if (layout != null) {
                    AutoPlayHelper().playFirstVisible(layout)
                } else {
                    AutoPlayHelper().playFirstVisible(binding!!.recyclerView!!)
                }
            }
        }
    }

    private inner class BannerGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            (bannerLayout!! as ViewGroup).getViewTreeObserver().removeOnGlobalLayoutListener(this)
            // Example: a 600 px banner gives a colored height of 200 px, which is also passed to
            // the banner.
            bannerColorBgHeight = (bannerLayout!! as ViewGroup).getHeight() / 3
            bannerLayout!!.setColorBgHeight(bannerColorBgHeight)
        }
    }

    companion object {
        /**
         * What value of Message.what marks a play request, and how long each one waits after being
         * scheduled.
         */
        const val PLAY_VIDEO_MSG = 1000
        const val PLAY_VIDEO_DELAY_MS = 1500L
    }
}
