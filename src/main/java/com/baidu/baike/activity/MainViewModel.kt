package com.baidu.baike.activity

import android.app.Application
import app.account3.AccountManager
import app.config2.RewardCallback
import app.livedata.SingleLiveEvent
import app.rxbus.RxBus
import app.rxbus.Subscribe
import app.splash.WealthHandler
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.TaskRewordV1
import com.baidu.kc.network.UpdateWealthV1

/**
 * The main screen: the bottom tabs, the task rewards after sign-in (popups for spark and
 * hello-earth rewards, then the login reward dialog, whose OK claims the wealth) and the gongyi
 * task that a scheme launch brings (phase and back url).
 */
class MainViewModel(application: Application) : BaseViewModel<BaseModel>(application), RewardCallback {

    inner class UIChangeObservable {
        val switchTabEvent: SingleLiveEvent<Int> = SingleLiveEvent()
        val showRewardDialogEvent: SingleLiveEvent<TaskRewordV1> = SingleLiveEvent()
        val dismissRewardDialogEvent: SingleLiveEvent<Void> = SingleLiveEvent()
        val sparkRewardEvent: SingleLiveEvent<TaskRewordV1> = SingleLiveEvent()
        val helloEarthRewardEvent: SingleLiveEvent<TaskRewordV1> = SingleLiveEvent()
        val gongyiRewardEvent: SingleLiveEvent<TaskRewordV1> = SingleLiveEvent()
        val backToHomeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    }

    val uc = UIChangeObservable()

    var mTaskGongyiPhase: String = "0"
    var mTaskGongyiBackurl: String = ""
    val mClipboardMap: HashMap<String, String> = HashMap()

    private val wealthHandler = WealthHandler(this)
    /** The login reward waiting until the reward popups are closed. */
    private var pendingReward: TaskRewordV1? = null
    /** The wealth the waiting login reward adds once claimed. */
    private var claimedValue = 0

    val onHomeClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction { uc.switchTabEvent.value = MainActivity.TAB_HOME })
    val onVideoClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction { uc.switchTabEvent.value = MainActivity.TAB_VIDEO })
    val onUserClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction { uc.switchTabEvent.value = MainActivity.TAB_USER })

    override fun registerRxBus() {
        RxBus.getInstance().register(this)
    }

    override fun removeRxBus() {
        RxBus.getInstance().unregister(this)
    }

    /** Other screens ask for a tab (the video tab's "more", the home tab after sign-out). */
    @Subscribe(eventKey = 2000)
    fun onSwitchTab(index: Int) {
        uc.switchTabEvent.value = index
    }

    @Subscribe(eventKey = 1000)
    fun onLogin() {
        wealthHandler.loadTaskReward(TASK_LOGIN)
    }

    /**
     * A gongyi task from a scheme launch (phase other than "0" and a back url) asks for its reward
     * once signed in; MainActivity then shows the floating view.
     */
    fun onGongyiClick() {
        if (mTaskGongyiPhase != "0" && mTaskGongyiBackurl.isNotEmpty() && AccountManager.getInstance().isLoggedIn) {
            wealthHandler.loadTaskReward(TASK_GONGYI)
        }
    }

    /** Shows the waiting login reward, if any. */
    fun showRewardDialog() {
        val reward = pendingReward ?: return
        pendingReward = null
        uc.showRewardDialogEvent.value = reward
    }

    /** The reward dialog's OK: claims the wealth. */
    fun loadTaskData() {
        wealthHandler.loadWealth()
    }

    override fun onTaskRewardResult(result: TaskRewordV1?, errorCode: ErrorCode) {
        if (result == null || errorCode != ErrorCode.SUCCESS) {
            return
        }
        if (result.loginReward == 1) {
            pendingReward = result
            claimedValue = result.loginRewardValue
        }
        when {
            result.sparkReward == 1 -> uc.sparkRewardEvent.value = result
            result.helloEarthReward == 1 -> uc.helloEarthRewardEvent.value = result
            else -> showRewardDialog()
        }
        if (result.gongyiReward != -1) {
            uc.gongyiRewardEvent.value = result
        }
    }

    override fun onUpdateWealthResult(result: UpdateWealthV1?, errorCode: ErrorCode) {
        uc.dismissRewardDialogEvent.call()
        if (errorCode == ErrorCode.SUCCESS) {
            RxBus.getInstance().postWithKey(3000, claimedValue.toLong())
            claimedValue = 0
        }
    }

    companion object {
        const val TASK_LOGIN = 1
        const val TASK_GONGYI = 2

        @JvmStatic
        fun selectTabZero(viewModel: MainViewModel) {
            viewModel.uc.switchTabEvent.value = MainActivity.TAB_HOME
        }
    }
}
