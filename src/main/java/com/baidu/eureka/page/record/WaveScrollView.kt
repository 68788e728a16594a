package com.baidu.eureka.page.record

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.baidu.baike.R

/**
 * The recorder's time line: one pixel of scroll is one 25 ms tick. It follows the recording and
 * the playback, keeps the place of every pause, marks the last take while it is chosen for
 * deletion, and, while the user may scroll it, tells where it was scrolled to.
 */
class WaveScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnWaveScrollListener {
        fun onScrolled(position: Int)
    }

    private var listener: OnWaveScrollListener? = null
    private var canScroll = false
    private var selected = false
    private val breaks = ArrayList<Int>()
    private val selectPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.wave_selected_record) }

    fun setOnScrollListener(listener: OnWaveScrollListener) {
        this.listener = listener
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    fun startScroll() {
        selected = false
        invalidate()
    }

    fun scrollWave(position: Long?) {
        position?.let { scrollTo(toPixels(it), 0) }
    }

    fun startPlayScroll(position: Long?, soundSize: Int) {
        position?.let { scrollTo(toPixels(it), 0) }
    }

    fun pauseScroll(position: Long?) {
        position ?: return
        val x = toPixels(position)
        if (breaks.isEmpty() || breaks[breaks.size - 1] != x) {
            breaks.add(x)
        }
        scrollTo(x, 0)
    }

    fun deleteSelectedRecord() {
        selected = true
        invalidate()
    }

    fun cancelDeleteRecord() {
        selected = false
        invalidate()
    }

    fun deleteRecord() {
        selected = false
        if (breaks.isNotEmpty()) {
            breaks.removeAt(breaks.size - 1)
        }
        scrollTo(if (breaks.isEmpty()) 0 else breaks[breaks.size - 1], 0)
        invalidate()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (canScroll) {
            listener?.onScrolled(l)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (selected && breaks.isNotEmpty()) {
            // The chosen take runs from the pause before it to the last pause; the time line
            // starts half a screen in.
            val start = if (breaks.size > 1) breaks[breaks.size - 2] else 0
            val offset = width / 2f
            canvas.drawRect(offset + start, 0f, offset + breaks[breaks.size - 1], height.toFloat(), selectPaint)
        }
    }

    private fun toPixels(position: Long) = (position / 25).toInt()
}
