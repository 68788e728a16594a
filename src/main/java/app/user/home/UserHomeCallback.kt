package app.user.home

import app.ui.base.ActivityObserver
import com.baidu.kc.network.DiscussionIssuerecommendedV1
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.UsercenterHomeV1
import org.json.JSONException

/**
 * CN: 用户页数据加载回调
 *
 * EN: User Profile Data Loading Callback
 */
interface UserHomeCallback : ActivityObserver {
    /**
     * CN: 用户数据加载完成回调
     * EN: User data loaded callback
     * @param userHome CN: 用户首页数据 | EN: User home data
     * @param errorCode CN: 错误码 | EN: Error code
     */
    @Throws(JSONException::class)
    fun onUserHomeLoaded(userHome: UsercenterHomeV1?, errorCode: ErrorCode)

    /**
     * CN: 推荐讨论数据加载完成回调
     * EN: Discussion data loaded callback
     * @param discussion CN: 推荐讨论数据 | EN: Discussion data
     * @param errorCode CN: 错误码 | EN: Error code
     */
    fun onDiscussionLoaded(discussion: DiscussionIssuerecommendedV1?, errorCode: ErrorCode)
}
