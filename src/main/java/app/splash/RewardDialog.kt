/*
 * Bottom-anchored, full-width dialog that shows the login reward amount, kept as one shared
 * instance through getOrCreate. The close and cancel buttons dismiss it, log a click and call the
 * view model's showRewardDialog. The OK button only calls loadTaskData and leaves the dialog open.
 * Dismissing or cancelling clears the shared instance, so the next getOrCreate builds a new one.
 */
package app.splash

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsLogger.EventTracker
import app.storage.dpToPx
import com.baidu.baike.R
import com.baidu.baike.activity.MainViewModel
import com.baidu.kc.network.TaskRewordV1

/**
 * 登陆奖励弹框
 *
 */
class RewardDialog : Dialog {
    private var mContext        : Context?          = null
    var    rewardTxt   : TextView? = null

    private var mViewModel : MainViewModel? = null

    constructor(context: Context, themeResId : Int, viewModel: MainViewModel) : super(context, themeResId) {
        this.mContext = context
        this.mViewModel = viewModel

        // 初始化界面
        init()
    }

    private fun init() {
        // 页面布局
        val root: View = layoutInflater.inflate(R.layout.layout_reward_dialog, null)

        rewardTxt       = root.findViewById(R.id.reward_txt)

        root.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            // 隐藏对话框
            dismiss()
            // 上报点击事件
            EventTracker.logClick("reward_dialog", "cancel")
            mViewModel?.showRewardDialog()
        }

        root.findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            dismiss()
            // 上报点击事件
            EventTracker.logClick("reward_dialog", "cancel")
            mViewModel?.showRewardDialog()
        }
        root.findViewById<Button>(R.id.ok_btn).setOnClickListener {
            mViewModel?.loadTaskData()
        }

        this.setContentView(root)

        // The layout is inflated with a null parent, so root has no layout params until
        // setContentView attaches it; this height override must stay after that call.
        val rootParams  = root.layoutParams
        rootParams.height = dpToPx(220)
        root.layoutParams = rootParams

        // 配置窗口属性
        val lp: WindowManager.LayoutParams? = window?.attributes

        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM

        window?.attributes = lp

        // The back key and outside touches are ignored, so only the buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun cancel() {
        super.cancel()
        // 内存释放
        if(instance != null) instance = null
    }

    override fun dismiss() {
        super.dismiss()
        // 内存释放
        if(instance != null) instance = null
    }

    /**
     * Fills the tips string with loginRewardValue and returns the dialog, so a call such as
     * setReward(r).show() can chain.
     */
    fun setReward(reward: TaskRewordV1): Dialog {
        rewardTxt?.text = mContext?.getString(R.string.login_success_reward_tips, reward.loginRewardValue)
        return this
    }

    companion object {
        private var instance : RewardDialog? = null

        /**
         * Once an instance exists, the context and view model passed here are ignored until
         * dismiss or cancel clears it.
         */
        fun getOrCreate(context: Context, viewModel: MainViewModel) : RewardDialog? {
            if(instance == null) {
                synchronized(this) {
                    if(instance == null) {
                        instance = RewardDialog(context, R.style.RewordDialogStyle, viewModel)
                    }
                }
            }
            return instance
        }
    }
}
