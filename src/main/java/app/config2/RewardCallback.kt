/*
 * Receives the outcome of reward and wealth requests as a nullable result plus an error code.
 */
package app.config2

import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.TaskRewordV1
import com.baidu.kc.network.UpdateWealthV1

interface RewardCallback {
    fun onTaskRewardResult(result: TaskRewordV1?, errorCode: ErrorCode)
    fun onUpdateWealthResult(result: UpdateWealthV1?, errorCode: ErrorCode)
}
