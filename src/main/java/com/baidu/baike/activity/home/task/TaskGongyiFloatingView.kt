package com.baidu.baike.activity.home.task

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.storage.dpToPx
import app.url.UrlRouter
import com.baidu.baike.R

/**
 * The floating button of the gongyi task on the home tab: it names the task's phase and leads back
 * to the task's page. It shows only while the home tab is in front.
 */
class TaskGongyiFloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val label = TextView(context)
    private var backUrl: String? = null

    init {
        val background = GradientDrawable()
        background.cornerRadius = dpToPx(18).toFloat()
        background.setColor(Color.parseColor("#E8503A"))
        label.background = background
        label.setTextColor(Color.WHITE)
        label.gravity = Gravity.CENTER
        label.setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { backUrl?.let { UrlRouter.openUrl(it) } }
    }

    fun setData(phase: String, backurl: String) {
        backUrl = backurl
        label.text = context.getString(R.string.task_gongyi_back, phase)
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE && label.visibility == View.VISIBLE && backUrl != null

    fun resume() {
        label.visibility = if (backUrl != null) View.VISIBLE else View.GONE
    }

    fun pause() {
        label.visibility = View.GONE
    }

    fun release() {
        backUrl = null
        label.text = null
    }
}
