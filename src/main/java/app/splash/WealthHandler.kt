/*
 * Issues the task-reward and wealth-update network calls and forwards each outcome to the
 * RewardCallback given at construction. Success passes the response with SUCCESS; failure passes
 * null with COMMON_ERR.
 */
package app.splash

import app.config2.RewardCallback
import app.ui.base.ViewRequestBinder
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HttpHelper

/**
 * 财富请求逻辑
 */
class WealthHandler(private val mContract: RewardCallback) : ViewRequestBinder() {

    fun loadTaskReward(id : Int) {
        requestNoResult(HttpHelper.api().taskRewordV1(id),
            { mContract.onTaskRewardResult(it, ErrorCode.SUCCESS) },
            { mContract.onTaskRewardResult(null, ErrorCode.COMMON_ERR) })
    }

    fun loadWealth() {
        requestNoResult(HttpHelper.api().updateWealthV1(),
            { mContract.onUpdateWealthResult(it, ErrorCode.SUCCESS) },
            { mContract.onUpdateWealthResult(null, ErrorCode.COMMON_ERR) })
    }
}
