package com.baidu.baike.activity

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.baidu.baike.R
import app.url.UrlRouter
import app.splash.SplashAdManager
import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent
import app.storage.DelayTimer
import app.storage.StringUtils
import io.reactivex.rxjava3.disposables.Disposable

class SplashViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Set by showADImage. It stays null when no ad is available, so both click handlers skip
     * logging.
     */
    private var ad: SplashAD? = null
    private val mPresenter: SplashAdManager = SplashAdManager()
    var adBtnVisible: ObservableField<Int> = ObservableField(View.GONE)
    var adBtnText: ObservableField<String> = ObservableField()
    var btnSkipVisible: ObservableField<Int> = ObservableField(View.GONE)
    var textAdVisible: ObservableField<Int> = ObservableField(View.GONE)
    var btnSkipTxt: ObservableField<String> = ObservableField()
    var splashUrl: ObservableField<String> = ObservableField()
    /**
     * Stays empty unless bindADClick accepts both a URL and a button text.
     */
    var adUrl: String = ""

    private lateinit var mSchemeUri: String

    private var mCountDownTimer: Disposable? = null

    var onAdClick: BindingCommand<Any> = BindingCommand(BindingAction {
        ad?.let {
            AnalyticsLogger.EventTracker.logClickWithParams(
                "launch_ad",
                "detail",
                mapOf("is_ad" to "${it.isAd}", "ad_id" to "${it.id}")
            )
        }
        cancelTimer()
        // The view observes this single-shot event to open the ad link. onAdClick posts the value
        // without checking it, even if it is still empty.
        uc.adUrlEvent.value = adUrl
        finish()
    })

    var onSkipClick: BindingCommand<Any> = BindingCommand(BindingAction {
        ad?.let {
            AnalyticsLogger.EventTracker.logClickWithParams(
                "launch_ad",
                "skip",
                mapOf("is_ad" to "${it.isAd}", "ad_id" to "${it.id}")
            )
        }
        cancelTimer()
        startActivity(MainActivity::class.java)
        finish()
    })

    inner class UIChangeObservable {
        internal var adUrlEvent: SingleLiveEvent<String> = SingleLiveEvent()
    }

    var uc = UIChangeObservable()

    private fun showADImage() {
        ad = mPresenter.getAvailableAd()

        ad?.let {
            //弹出广告
            adjustShowAD(it)
            // Returning here leaves the onward navigation to the countdown in startTimer.
            return@showADImage
        }

        // 跳转到启动页面进行选择
        if (TextUtils.isEmpty(mSchemeUri)) {
            startActivity(MainActivity::class.java)
        } else {
            if (isBaiduHost(mSchemeUri)) {
                UrlRouter.openUrl(mSchemeUri)
                finish()
                return
            } else if (mSchemeUri.startsWith("baikeapp://swan")) {
                UrlRouter.openUrl(mSchemeUri)
                finish()
                return
            }
        }
        finish()
    }

    private fun isBaiduHost(uri: String): Boolean {
        // A URI with no authority parses to a null host and is rejected. "baike.baidu.com" passes
        // the suffix check, but "xbaidu.com" fails both checks because the suffix needs the
        // leading dot.
        val host = Uri.parse(uri).host ?: return false
        return host.equals("baidu.com", ignoreCase = true) ||
            host.endsWith(".baidu.com", ignoreCase = true)
    }

    private fun isOpenableSchemeUri(uri: String): Boolean {
        return isBaiduHost(uri) || uri.startsWith("baikeapp://swan")
    }

    private fun cancelTimer() {
        mCountDownTimer?.dispose()
    }

    /**
     * Disposing here keeps a pending countdown from navigating after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    private fun startTimer() {
        // Cancelling first means only one countdown is ever active.
        cancelTimer()
        // Ticks once per second; the remaining seconds are shown on the skip button
        mCountDownTimer =
            DelayTimer.startInterval(1000, 4) {
                // For ticks 0, 1 and 2 the button reads 3, 2 and 1. At a tick of 3 or more, delta
                // is 0 or less and navigation runs.
                val delta = (3 - it).toInt()

                if (delta <= 0) {
                    // This uses the same routing as showADImage, expressed through
                    // isOpenableSchemeUri.
                    if (TextUtils.isEmpty(mSchemeUri)) {
                        startActivity(MainActivity::class.java)
                    } else if (isOpenableSchemeUri(mSchemeUri)) {
                        UrlRouter.openUrl(mSchemeUri)
                    }
                    finish()
                } else {
                    btnSkipTxt.set(getString(R.string.text_skip_tip, delta))
                }
            }
    }

    private fun adjustShowAD(splashAd: SplashAD) {
        btnSkipVisible.set(View.VISIBLE)
        // Only the value 1 shows the ad label; any other value hides it.
        if (splashAd.isAd == 1) {
            textAdVisible.set(View.VISIBLE)
        } else {
            textAdVisible.set(View.GONE)
        }

        // 开启计时器
        startTimer()
        splashUrl.set(splashAd.localPath)
        bindADClick(splashAd.url, splashAd.leadText)

        AnalyticsLogger.EventTracker.logPageViewWithParams(
            "launch_ad",
            mapOf(
                "is_ad" to "${splashAd.isAd}", "ad_id" to "${splashAd.id}"
            )
        )
    }

    private fun bindADClick(url: String, btnText: String) {
        // The button needs both a URL and a text. If either is blank, the button hides and adUrl
        // keeps its previous value.
        if (StringUtils.isBlankTrimmed(url, true) || StringUtils.isBlankTrimmed(btnText, true)) {
            adBtnVisible.set(View.GONE)
            return
        }

        adBtnVisible.set(View.VISIBLE)
        this.adBtnText.set(btnText)
        this.adUrl = url
    }

    fun scheduleNextPage(time: Long) {
        // The fetch starts before the delay, so showADImage, run after time milliseconds, gets
        // whatever getAvailableAd returns at that point.
        mPresenter.fetchAd()

        DelayTimer.delay(time) { showADImage() }
    }

    /**
     * This must run before the delay in scheduleNextPage ends, because mSchemeUri is lateinit and
     * reading it unset throws.
     */
    fun initData(schemeUri: String) {
        this.mSchemeUri = schemeUri
        mPresenter.preloadCachedImage()
    }
}
