/*
 * A search bar view that inflates a data-bound layout and rotates its hint text, every five
 * seconds, through the titles of a hot-lemma list shown in a text switcher. Rotation runs on
 * Handler messages: each handled message shows the next title and schedules the next one. The loop
 * starts on window attach or resume and stops on pause or detach. The view observes the host
 * lifecycle only when its context is a FragmentActivity. Until setHotLemmaData supplies a
 * non-empty list, only the default hint appears.
 */
package com.baidu.baike.activity.home.search

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.search.SearchEntryHandler
import com.baidu.baike.R
import app.databinding.SearchViewBinding as LayoutSearchViewBinding
import com.baidu.kc.network.LemmaIndex

class SearchLayout : ConstraintLayout, LifecycleObserver {
    companion object {
        const val LOOP_MESSAGE = 17
        const val LOOP_DELAY_MS = 5000
    }

    private var mContext: Context? = null
    private var mBinding: LayoutSearchViewBinding? = null
    /**
     * Ever-growing count of titles shown; read modulo the list size, so with 3 lemmas an index of
     * 4 shows the lemma at position 1.
     */
    var index: Int = 0
    var mList: List<LemmaIndex>? = null

    // Shows the next hot lemma as hint text and schedules the following switch
    private val mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                LOOP_MESSAGE -> {
                    if (mList.isNullOrEmpty()) return
                    // The modulo wraps the rotation; the message is dropped without rescheduling
                    // while the list is null or empty, which ends the loop.
                    setSearchText(context.getString(R.string.search_hint, mList?.get(index % mList?.size!!)?.title)
                    )
                    index++
                    startLoop()
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?)
            : super(context, attributeSet) {

        initView(context)
    }

    constructor(
            context: Context,
            attributeSet: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initSearch() {
        mBinding?.hintSwitcher?.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in)
        mBinding?.hintSwitcher?.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_top_out)
        // The factory builds the text views the switcher alternates between, so every hint uses
        // the same single-line, ellipsized, translucent white style.
        mBinding?.hintSwitcher?.setFactory {
            TextView(context).apply {
                textSize = 14f
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false
                setTextColor(Color.parseColor("#A6FFFFFF"))
            }
        }
        setSearchText(context.getString(R.string.search_hint_default))
    }

    ////////////////////////////  TextView切换循环开始 ///////////////////////////////////
    private fun startLoop() {
        if (mList.isNullOrEmpty()) {
            return
        }
        // Clearing pending messages first keeps one rotation chain, so a second start call, as
        // from repeated resumes, does not double the switch rate.
        mHandler!!.removeMessages(LOOP_MESSAGE)
        mHandler.sendEmptyMessageDelayed(LOOP_MESSAGE, LOOP_DELAY_MS.toLong())
    }

    private fun stopLoop() {
        mHandler?.removeMessages(LOOP_MESSAGE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mHandler?.sendEmptyMessageDelayed(LOOP_MESSAGE, LOOP_DELAY_MS.toLong())
    }

    /**
     * Unregisters from the activity lifecycle when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (mContext as FragmentActivity).lifecycle.removeObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopLoop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startLoop()
    }

    ////////////////////////////  TextView切换循环结束 ///////////////////////////////////

    fun setHotLemmaData(list: List<LemmaIndex>) {
        // An empty list shows the default hint and leaves any earlier mList and index unchanged.
        if (list.isEmpty()) {
            setSearchText(context.getString(R.string.search_hint_default))
            return
        }
        mList = list
        // The first title is shown at once and index advanced, so the next loop tick shows the
        // following lemma; this method does not itself start the loop.
        setSearchText(context.getString(R.string.search_hint, mList?.get(index % mList?.size!!)?.title))
        index++
    }

    fun setSearchSchema(schema: String) {
        mBinding?.searchViewModel?.query = schema
    }

    fun setSearchText(text: String?) {
        mBinding?.hintSwitcher?.setText(text)
    }

    private fun initView(context: Context) {
        mContext = context
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
        // Full width, height wrapping the inflated content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout is inflated with attachToRoot false and then added explicitly at the end of
        // initView.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_search_view, this, false
        )
        mBinding?.searchViewModel = SearchEntryHandler()
        // Bindings are applied immediately, before initSearch configures the switcher and sets the
        // first hint.
        mBinding?.executePendingBindings()
        initSearch()
        addView(mBinding?.root)
    }
}
