package app.user.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.baike.R
import com.baidu.baike.activity.user.UserViewModel
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.tools.utils.NetworkUtils
import app.account3.AccountManager
import app.analytics.AnalyticsLogger
import app.databinding.FragmentUserBinding
import app.globals.AppGlobals
import app.storage.dpToPx
import app.storage.StatusBarUtil
import app.ui.FeedChangeView
import app.ui.PositionPresenter
import app.ui.UserFeedItemView
import app.ui.UserFeedItemViewModel
import kotlin.jvm.internal.Ref

/**
 * CN: 用户页面 Fragment，展示用户信息与列表内容
 *
 * EN: User Profile Fragment that displays user information and list items
 */
class UserFragment : BaseFragment<FragmentUserBinding, UserViewModel>() {

    companion object {
        /**
         * CN: 应用加载结果到界面
         * EN: Apply load result to UI
         */
        @JvmStatic
        fun applyLoadResult(fragment: UserFragment, errorCode: ErrorCode?) {
            // CN: 检查错误码 | EN: Check error code
            if (errorCode != null) {
                // CN: 根据加载结果更新页面视图 | EN: Update page view based on load result
                if (errorCode == ErrorCode.SUCCESS) {
                    // darkStatusBar tracks the last status bar style applied, so each
                    // StatusBarUtil call runs only when the style actually changes.
                    if (fragment.darkStatusBar) {
                        fragment.darkStatusBar = false
                        StatusBarUtil.setLightStatusBar(fragment.activity)
                    }
                    fragment.showContentView()
                } else {
                    if (!fragment.darkStatusBar) {
                        fragment.darkStatusBar = true
                        StatusBarUtil.setDarkStatusBar(fragment.activity)
                    }
                    fragment.showErrorView()
                }
            }
        }

        /**
         * CN: 应用用户数据结果到界面
         * EN: Apply user data result to UI
         */
        @JvmStatic
        fun onUserDataResult(fragment: UserFragment, feedData: UserViewModel.FeedData?) {
            // CN: 获取用户数据结果 | EN: Get user data result
            if (feedData != null) {
                if (feedData.errorCode == ErrorCode.SUCCESS) {
                    val items = feedData.feeds
                    // CN: 检查数据是否存在 | EN: Check if data exists
                    if (items != null) {
                        // CN: 头部只有用户信息视图时追加视图 | EN: Add a view when the header holds only the user info view
                        if (fragment.binding.headerView.childCount == 1) {
                            // The child count check means FeedChangeView is added only once, after
                            // the user info view. Later results just re-render the list.
                            fragment.binding.headerView.addView(
                                FeedChangeView(fragment, fragment.binding.headerView, fragment.viewModel).getRootView())
                        }
                        // CN: 渲染用户列表项 | EN: Render user list items
                        fragment.renderItems(items)
                        // Logged after every successful render, even when the list is empty and
                        // listView ends up with no children.
                        AnalyticsLogger.EventTracker.logPageView("user_tab")
                    }
                } else {
                    // CN: 显示错误视图 | EN: Show error view
                    fragment.binding.listView.removeAllViews()
                    // CN: 检查网络是否可用 | EN: Check if network is available
                    if (NetworkUtils.isNetworkAvailable(AppGlobals.application)) {
                        // The error view is added only while connected, so offline the cleared
                        // list stays empty. Inflating with a null parent drops the layout root's
                        // layout params.
                        val errorView = LayoutInflater.from(fragment.binding.listView.context)
                            .inflate(R.layout.layout_common_error, null)
                        // CN: 隐藏重试按钮 | EN: Hide retry button
                        errorView?.findViewById<View>(R.id.btn_reload)?.visibility = View.GONE
                        // 10dp of padding above and below, with no horizontal padding.
                        errorView?.setPadding(0, dpToPx(10), 0, dpToPx(10))
                        fragment.binding.listView.addView(errorView)
                    }

                }
            }
        }

        /**
         * CN: 记录头部底部位置
         * EN: Record header bottom position
         */
        @JvmStatic
        fun recordHeaderBottom(headerBottom: Ref.IntRef, userInfoView: PositionPresenter) {
            // CN: 记录用户信息视图的底部位置 | EN: Record bottom position of user info view
            headerBottom.element = userInfoView.bottomPosition
        }

        /**
         * CN: 应用滚动透明度
         * EN: Apply scroll alpha
         */
        @JvmStatic
        fun applyScrollAlpha(headerBottom: Ref.IntRef, fragment: UserFragment, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // CN: 计算透明度 | EN: Calculate alpha percentage
            var alpha = (scrollY * 1.0f / headerBottom.element * 255).toInt()
            // CN: 限制透明度范围 | EN: Limit opacity range
            if (alpha > 255) {
                // Example with headerBottom 300: scrollY 100 gives 100/300*255 = 85, and scrollY
                // 400 gives 340, capped here to 255. While headerBottom is still 0, any positive
                // scrollY divides to Infinity, which also ends at 255.
                alpha = 255
            } else if (alpha < 10) {
                // Values below 10 snap to fully transparent. With headerBottom 300 that covers
                // scrollY up to 11, since 11 gives 9.35, truncated to 9.
                alpha = 0
            }

            // CN: 根据透明度切换状态栏样式 | EN: Change status bar style based on opacity
            if (alpha <= 85 && fragment.darkStatusBar) {
                // 85 is a third of 255. With headerBottom 300 the switch falls between scrollY 101
                // (alpha 85) and 102 (alpha 86). The flag makes each branch fire once per
                // crossing, not on every scroll event.
                fragment.darkStatusBar = false
                fragment.binding.tvTitle.setTextColor(Color.WHITE)
                fragment.binding.btnBack.setImageResource(R.drawable.ic_user_setting)
                StatusBarUtil.setLightStatusBar(fragment.activity)
            }
            if (alpha > 85 && !fragment.darkStatusBar) {
                fragment.darkStatusBar = true
                fragment.binding.tvTitle.setTextColor(Color.BLACK)
                fragment.binding.btnBack.setImageResource(R.drawable.ic_user_setting_black)
                StatusBarUtil.setDarkStatusBar(fragment.activity)
            }

            // CN: 应用页脚透明度 | EN: Apply footer alpha
            fragment.binding.llFooter.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff))
        }
    }

    /**
     * True while the dark status bar style is applied. Scroll and load results update it, and
     * updateStatusBarStyle reapplies it on resume.
     */
    var darkStatusBar: Boolean = false
    var resumeTime: Long = 0L

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_user
    }

    override fun initVariableId(): Int {
        return 2
    }

    /**
     * CN: 渲染用户列表项
     * EN: Render user list items
     */
    private fun renderItems(items: List<UserFeedItemViewModel>) {
        binding.listView.removeAllViews()
        // Only the last item gets the flag (index == size - 1). An empty list just leaves listView
        // cleared.
        for ((index, item) in items.withIndex()) {
            binding.listView.addView(
                UserFeedItemView(binding.listView, item, index == items.size - 1).getRootView())
        }
    }

    override fun onResume() {
        super.onResume()
        // Start of the visible interval. onPause logs the elapsed milliseconds for "user_tab".
        resumeTime = System.currentTimeMillis()
        // CN: 检查账户登录状态 | EN: Check account login status
        if (!AccountManager.getInstance().isLoggedIn()) {
            // When logged out, show loading and start login. No data reload is triggered here.
            showLoadingView()
            viewModel.doLogin()
        }
        // Reapplies the tracked style on every resume, so the status bar matches the header's
        // scroll state.
        updateStatusBarStyle()
    }

    /**
     * CN: 更新状态栏样式
     * EN: Update status bar style
     */
    private fun updateStatusBarStyle() {
        val activity = this.activity
        // activity is null once the fragment is detached, and nothing is applied then.
        if (activity != null) {
            if (darkStatusBar) {
                StatusBarUtil.setDarkStatusBar(activity)
            } else {
                StatusBarUtil.setLightStatusBar(activity)
            }
        }
    }

    override fun supportTintStatusBar(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        AnalyticsLogger.EventTracker.logPageTiming("user_tab", System.currentTimeMillis() - resumeTime)
    }

    override fun initData() {
        // The header is set up first so the user info view is its only child before any result
        // arrives. onUserDataResult depends on that child count of 1.
        setupHeader()
        loadUserData()
    }

    override fun initViewObservable() {
        // CN: 监听错误码变化 | EN: Observe error code changes
        viewModel.UC.errorCode.observe(this, ErrorCodeObserver(this))
        // CN: 监听用户数据变化 | EN: Observe user data changes
        viewModel.UC.feedData.observe(this, UserStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * CN: 初始化头部信息
     * EN: Initialize header information
     */
    private fun setupHeader() {
        // CN: 创建用户信息头部视图 | EN: Create user info header view
        val userInfoView = PositionPresenter(this, binding.headerView, viewModel)
        binding.headerView.addView(userInfoView.rootView)
        // CN: 计算头部底部位置 | EN: Calculate header bottom position
        val headerBottom = Ref.IntRef()
        // Posted so bottomPosition is read later on the UI thread, after the header is laid out.
        // Until then headerBottom stays 0.
        binding.headerView.post(HeaderBottomRunnable(headerBottom, userInfoView))

        // Uses the same IntRef instance as the runnable, so the listener sees the value once it is
        // recorded.
        binding.scrollView.setScrollViewListener(HeaderScrollListener(headerBottom, this))

    }

    override fun onEmptyViewClicked() {
        // CN: 重新加载数据 | EN: Reload data
        loadUserData()
    }

    override fun onErrorViewClicked() {
        // CN: 重新加载数据 | EN: Reload data
        loadUserData()
    }

    /**
     * CN: 加载用户数据
     * EN: Load user data
     */
    private fun loadUserData() {

        // Shows loading first. applyLoadResult later switches to the content view or the error
        // view.
        showLoadingView()
        // CN: 刷新讨论数据 | EN: Refresh discussion data
        viewModel.refreshDiscussionData()
    }
}
