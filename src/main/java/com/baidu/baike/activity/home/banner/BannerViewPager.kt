/*
 * A ViewPager that advances itself on a timer while it is attached and its activity is resumed.
 * startLoop disposes any running subscription, then subscribes a BannerPageAcceptor built with
 * this pager to an Rx interval delivered on the main thread. Attaching and ON_RESUME start the
 * loop, and detaching and ON_PAUSE stop it. Lifecycle events arrive only when the context is a
 * FragmentActivity. Child views found by id are memoised until clearViewCache.
 */
package com.baidu.baike.activity.home.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import app.home.banner.BannerPageAcceptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedHashMap

class BannerViewPager: ViewPager, LifecycleObserver {

    private var mContext : Context? = null
    private var mDownX = 0f
    companion object{
        const val DEFAULT_SPACING: Int = 17
        const val DEFAULT_INTERVAL_MILLIS = 1000

        @JvmStatic
        fun advancePage(pager: BannerViewPager, i: Long?){
            if (null != pager.adapter && pager.adapter!!.count > 0){
                pager.currentItem = pager.currentItem + 1
            }
        }
    }

    constructor(context: Context) : super(context){
        initViewPager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initViewPager(context)
    }

    private var mDisposable:Disposable? = null
    private val mViewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Auto-advance period in ms; Observable.interval uses it as both the initial delay and the
     * repeat interval.
     */
    private var mCutDownTime:Long = 5000

    private fun initViewPager(context: Context){
        mContext = context
        if (context is FragmentActivity){
            // Other contexts get no pause, resume or destroy callbacks, only the attach and detach
            // hooks.
            context.lifecycle.addObserver(this)
        }

        val scroller = ViewPagerScroller(context)
        scroller.attachToPager(this, DEFAULT_INTERVAL_MILLIS)
    }

    private fun startLoop() {
        // Disposing first keeps attach followed by resume from leaving two timers running.
        stopLoop()
        interval(mCutDownTime)
    }

    private fun stopLoop(){
        // Returns early when no loop has been started yet.
        mDisposable?:return
        if (!mDisposable!!.isDisposed){
            mDisposable!!.dispose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    /**
     * Only reached after registration, which happened only for a FragmentActivity, so the cast
     * holds.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        (mContext as FragmentActivity).lifecycle.removeObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        stopLoop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        startLoop()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
            }
            MotionEvent.ACTION_UP -> {
                // Swiping right on the first page jumps to the last item
                if (currentItem == 0 && (ev.x - mDownX)>0){
                    // Assumes the adapter is a BannerLayout.BannerPagerAdapter; with dataSize 5,
                    // lifting after a rightward drag on page 0 selects page 4.
                    setCurrentItem((adapter as BannerLayout.BannerPagerAdapter).dataSize-1)
                }
            }
        }
        // The event still reaches ViewPager, so normal dragging keeps working.
        return super.onTouchEvent(ev)
    }


    private fun interval(milli:Long) {
        // Overwrites mDisposable without disposing it, so it relies on startLoop having stopped
        // the previous one.
        mDisposable = Observable.interval(milli, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(BannerPageAcceptor(this))
    }

    /**
     * Checks the map first and falls back to findViewById. Only non-null results are stored, so a
     * missing id is looked up again on every call.
     */
    fun findCachedView(id: Int): View? {
        val ref = mViewCache
        var v: View? = null
        if (ref.containsKey(id)) {
            v = ref[id]
        }
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                ref[id] = v
            }
        }
        return v
    }
    fun clearViewCache() {
        mViewCache.clear()
    }
}
