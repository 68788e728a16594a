package com.baidu.baike.activity.home.banner

import android.content.Context
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The banner pager's scroller: every page change, by hand or by the loop, slides over the same
 * fixed time.
 */
class ViewPagerScroller(context: Context) : Scroller(context) {

    private var scrollDuration = 0

    fun attachToPager(pager: ViewPager, durationMillis: Int) {
        scrollDuration = durationMillis
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(pager, this)
        } catch (e: Exception) {
            // Without the field the pager keeps its own scroller and timing.
            e.printStackTrace()
        }
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
