/*
 * A non-focusable, full-width popup that shows a reward message and closes itself about five
 * seconds after construction. A CountDownTimer started in the constructor ticks every 500 ms and
 * dismisses the popup once under a second remains, but only if it is showing then. Every dismiss
 * notifies the optional callback first, and cancelTimer stops the countdown.
 */
package app.splash

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.baidu.baike.R

import app.storage.dpToPx

class RewardPopupView(context: Context?, text: String?, private val mCallback: DismissCallback?)
    : PopupWindow(context){

    private val countTimer: CountTimer

    interface DismissCallback {

        fun onDismiss()
    }


    override fun dismiss() {
        // The callback runs before the window is removed, and it fires on every dismiss call,
        // including the one from the timer.
        mCallback?.onDismiss()
        super.dismiss()
    }

    init {
        var view = LayoutInflater.from(context).inflate(R.layout.layout_mission_reward_dialog, null,false)
        val txt = view.findViewById(R.id.reward_txt) as TextView
        txt.setText(text)

        width=ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable=false
        setBackgroundDrawable(ColorDrawable(0))
        contentView = view
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        // 5 秒后自动关闭
        countTimer = CountTimer(5000, 500)
        countTimer.start()
    }



    inner class CountTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // With a 5000 ms countdown in 500 ms steps, the first tick under 1000 ms comes near
            // the end. If the popup is not showing at that point, it is never dismissed
            // automatically.
            if (millisUntilFinished < 1000 && this@RewardPopupView.isShowing) {
                this@RewardPopupView.dismiss()
            }
        }

        override fun onFinish() {
            cancel()
        }
    }

    fun cancelTimer() {
        countTimer.cancel()
    }

    /**
     * 在指定视图下方弹出，水平居中
     */
    fun show(view: View) {
        // The negative dp y offset shifts the popup 125 dp up from the anchor's bottom edge.
        showAsDropDown(view,0, dpToPx(-125), Gravity.CENTER_HORIZONTAL)
    }
}
