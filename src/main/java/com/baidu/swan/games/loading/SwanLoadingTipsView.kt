/*
 * Shows one tip by fading this layout in, holding it, then fading it out and hiding it.
 * startTipsAppearAnimation starts a delayed fade-in. When the fade-in ends, it posts
 * tipsDismissRunnable on the UI thread, and that runnable runs the fade-out. When the fade-out
 * ends, it sets the view to GONE and calls tipsAnimationFinishCallback. doDestroy clears the
 * callback, the pending runnable and both animators, so nothing runs after teardown.
 */
package com.baidu.swan.games.loading

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import swan.lib.core.main.R
import swan.lib.core.main.util.HandlerUtils

/**
 * 启动加载期贴士view
 */
@SuppressLint("SwanCommentErr")
class SwanLoadingTipsView : RelativeLayout {

    private var appearAnimator: ObjectAnimator? = null
    private var disAppearAnimator: ObjectAnimator? = null

    private var tipsView: TextView? = null

    /**
     * Invoked when the fade-out ends; doDestroy sets it to null.
     */
    var tipsAnimationFinishCallback: (() -> Unit)? = null

    // 展示结束后开始消失动画
    private var tipsDismissRunnable: Runnable = Runnable { startTipsDisAppearAnimation() }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * 开始消失动画
     */
    private fun startTipsDisAppearAnimation() {
        // Listeners are removed before cancel so a replaced animator's end handler cannot hide the
        // view or fire the callback a second time.
        disAppearAnimator?.removeAllListeners()
        disAppearAnimator?.cancel()
        disAppearAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 500L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // GONE rather than invisible, so the finished tip stops taking layout space.
                    visibility = View.GONE
                    tipsAnimationFinishCallback?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
        }
        disAppearAnimator?.start()
    }

    /**
     * 销毁
     */
    fun doDestroy() {
        tipsAnimationFinishCallback = null
        // Drops a dismiss still waiting in its 2000 ms hold, so no fade-out starts after
        // destruction.
        HandlerUtils.removeOnUi(tipsDismissRunnable)

        appearAnimator?.removeAllListeners()
        appearAnimator?.cancel()
        appearAnimator = null

        disAppearAnimator?.removeAllListeners()
        disAppearAnimator?.cancel()
        disAppearAnimator = null
    }

    private fun init(context: Context) {
        // Inflates the tips layout as children of this view; the message TextView found next
        // receives each tip's text.
        View.inflate(context, R.layout.aiapps_games_loading_tips_view, this)

        tipsView = findViewById(R.id.aiapps_games_loading_tips_message)
    }

    /**
     * 展示tips
     */
    fun startTipsAppearAnimation(tips: String?) {
        // A null or empty tip, such as the empty string from getNextLoadingTips, leaves the view
        // untouched.
        if (tips == null || tips.isEmpty()) {
            return
        }

        tipsView?.text = tips

        this.apply {
            // Stays GONE through the 1000 ms start delay. onAnimationStart makes it visible while
            // alpha is 0, so the fade-in begins fully transparent.
            visibility = View.GONE

            appearAnimator?.removeAllListeners()
            appearAnimator?.cancel()
            appearAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                duration = 500L
                startDelay = 1000L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // The tip stays fully shown for 2000 ms. Counted from the call, fade-in
                        // runs from 1000 to 1500 ms, the hold lasts until 3500 ms, and fade-out
                        // ends at 4000 ms.
                        HandlerUtils.postOnUiDelayed(tipsDismissRunnable, 2000L)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        visibility = View.VISIBLE
                    }
                })
            }
            appearAnimator?.start()
        }
    }
}
