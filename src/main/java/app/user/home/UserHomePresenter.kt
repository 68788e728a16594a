package app.user.home

import com.baidu.kc.network.ApiException
import com.baidu.kc.network.DiscussionIssuerecommendedV1
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HttpHelper
import com.baidu.kc.network.UsercenterHomeV1
import app.ui.base.ViewRequestBinder
import org.json.JSONException

/**
 * CN: 处理用户页数据请求与分发
 *
 * EN: Handles user profile data requests and distribution
 */
class UserHomePresenter(private val mContract: UserHomeCallback) : ViewRequestBinder() {
    /**
     * CN: 加载状态标志位
     * EN: Loading status flag
     */
    private var loading = false

    /**
     * CN: 分页参数
     * EN: Pagination parameters
     */
    private var pageIndex = 0
    /**
     * Sent back with the next discussion request. Only a successful response updates them.
     */
    private var total = 0
    private var headQuarterTotal = 0

    /**
     * CN: 设置加载状态
     * EN: Set loading status
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * CN: 加载用户首页数据
     * EN: Load user home data
     */
    fun loadUserHome() {
        // Set before the request and cleared only after the result has been dispatched, so
        // callbacks still see isLoading() true.
        loading = true
        requestNoResult<UsercenterHomeV1>(HttpHelper.api().usercenterHomeV1(),
            HomeResponseConsumer(this),
            ApiErrorHandler(this))
    }

    /**
     * CN: 检查是否正在加载
     * EN: Check if loading
     */
    fun isLoading() = loading

    /**
     * CN: 加载推荐讨论数据
     * EN: Load recommended discussion data
     */
    fun loadDiscussion() {
        requestDiscussion()
    }

    /**
     * CN: 请求推荐讨论数据
     * EN: Request recommended discussion data
     */
    private fun requestDiscussion() {
        // pageIndex is post-incremented, so the first request sends 0. It advances on every
        // request, even one that then fails. total and headQuarterTotal stay 0 until a successful
        // response.
        requestNoResult<DiscussionIssuerecommendedV1>(
            HttpHelper.api().discussionIssuerecommendedV1(pageIndex++, total, headQuarterTotal),
            RecommendedResponseConsumer(this),
            ApiErrorConsumer(this)
        )
    }

    companion object {
        /**
         * CN: 处理用户数据加载成功
         * EN: Handle successful user data loading
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun onUserHomeSuccess(presenter: UserHomePresenter, usercenterHome: UsercenterHomeV1?) {
            presenter.dispatchUserHome(usercenterHome, ErrorCode.SUCCESS)
            // Cleared after dispatch, so onUserHomeLoaded runs with isLoading() still true.
            presenter.loading = false
        }

        /**
         * CN: 处理用户数据加载失败
         * EN: Handle failed user data loading
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun onUserHomeError(presenter: UserHomePresenter, apiException: ApiException) {
            val errorCode = apiException.localErrorCode
            presenter.dispatchUserHome(null, errorCode)
            presenter.loading = false
        }

        /**
         * CN: 处理推荐数据加载成功
         * EN: Handle successful recommendation data loading
         */
        @JvmStatic
        fun onDiscussionSuccess(presenter: UserHomePresenter, discussionIssuerecommendedV1: DiscussionIssuerecommendedV1?) {
            presenter.dispatchDiscussion(discussionIssuerecommendedV1, ErrorCode.SUCCESS)
        }

        /**
         * CN: 处理推荐数据加载失败
         * EN: Handle failed recommendation data loading
         */
        @JvmStatic
        fun onDiscussionError(presenter: UserHomePresenter, apiException: ApiException?) {
            // The exception is not read. Every discussion failure reaches the callback as
            // COMMON_ERR, unlike onUserHomeError, which passes localErrorCode.
            presenter.dispatchDiscussion(null, ErrorCode.COMMON_ERR)
        }
    }

    /**
     * CN: 分发用户首页结果
     * EN: Dispatch user home result
     */
    @Throws(JSONException::class)
    private fun dispatchUserHome(usercenterHomeV1: UsercenterHomeV1?, errorCode: ErrorCode) {
        mContract.onUserHomeLoaded(usercenterHomeV1, errorCode)
    }

    /**
     * CN: 分发推荐数据结果
     * EN: Dispatch recommendation data result
     */
    private fun dispatchDiscussion(discussionIssuerecommendedV1: DiscussionIssuerecommendedV1?, errorCode: ErrorCode) {
        //CN: 如果数据加载成功，更新分页参数 | EN: If data loading successful, update pagination parameters
        if (errorCode == ErrorCode.SUCCESS && discussionIssuerecommendedV1 != null) {
            // Only a successful, non-null response updates these. After a failure the next request
            // reuses the previous values.
            total = discussionIssuerecommendedV1.total
            headQuarterTotal = discussionIssuerecommendedV1.headQuarterTotal
        }

        mContract.onDiscussionLoaded(discussionIssuerecommendedV1, errorCode)
    }
}
