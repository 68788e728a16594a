/*
 * Loads the signed-in user's verification and profile state through AuthRequestManager, then shows
 * one of three child home fragments inside R.id.container. The choice depends on the returned
 * status, and the result also feeds the help popup. Child fragments are created once and then
 * switched by hiding all of them and showing one, so their state survives switches. RxBus events
 * re-fetch the state, show a submit dialog, or start and stop a screen-duration timer that is
 * reported to AnalyticsLogger.
 */
package com.baidu.eureka.page.selsarix

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.baidu.baike.R
import app.databinding.FragmentIndexBinding
import com.baidu.baike.statistics.StatisticName
import app.analytics.AnalyticsLogger
import app.account2.AuthHomeFragment
import app.account2.AuthRequestManager
import app.rxbus.RxBus
import app.rxbus.Subscribe
import app.selsarix.home.HelpPopupWindow
import app.selsarix.home.NormalHomeFragment
import app.selsarix.home.SelsarixTabFragment
import app.selsarix.home.SpecialHomeFragment
import com.baidu.kc.framework.base.BaseFragment
import com.baidu.kc.network.CelebrityInfoV2
import com.baidu.kc.network.Reason
import app.storage.StatusBarUtil
import app.tools.dialog.CommonDialog

class IndexFragment : BaseFragment<FragmentIndexBinding, IndexViewModel>() {
    private var authHomeFragment: AuthHomeFragment? = null // 认证过程中的首页
    private var normalHomeFragment: NormalHomeFragment? = null // 普通用户的首页
    private var selsarixFragment: SelsarixTabFragment? = null // 名人的词条首页
    private var homeFragment: SpecialHomeFragment? = null // 名人详情页面
    private var currentAuthStatus = 0 // 当前用户的认证状态
    private var isAuthPassed = false // 是否已经认证通过
    /**
     * Zero means the duration timer is not running; it is set on resume or foreground and reset to
     * zero after each logged interval.
     */
    private var mStatStartTime = 0L
    /**
     * Read by refreshTab and isBackPressed so they act only while the normal home fragment is the
     * one shown.
     */
    private var currentFragmentType: FragmentType? = null // 当前已经设置了哪个Fragment

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_index
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun supportTintStatusBar() = true

    override fun initData() {
        viewModel.initToolBar()
        fetchCelebrityInfo()
    }

    // 获取用户的认证状态
    private fun fetchCelebrityInfo() {
        AuthRequestManager.getInstance().loadCelebrityInfo(object : AuthRequestManager.ResultCallback {
            override fun onResult(celebrityInfo: Any?) {
                // A null result shows the error view, and onErrorViewClicked retries the fetch; a
                // non-null result must be a CelebrityInfoV2 or the cast throws.
                celebrityInfo?.let {
                    showContentView()
                    celebrityInfo as CelebrityInfoV2
                    mUserName = celebrityInfo.celebrity.name
                    // For example, the first load sees currentAuthStatus 0 and posts nothing; a
                    // later load that changes the status from 10 to 90 posts 5004.
                    if (0 != currentAuthStatus && currentAuthStatus != celebrityInfo.audit.authStatus) {
                        // 认证状态变化时发通知
                        RxBus.getInstance().postKey(5004)
                    }
                    currentAuthStatus = celebrityInfo.audit.authStatus
                    // Every status other than 90 keeps the verification fragment; only 90 marks
                    // the user as passed and picks between the two home fragments.
                    if (90 != celebrityInfo.audit.authStatus) {
                        setCurrentFragment(FragmentType.AUTH)
                    } else {
                        isAuthPassed = true
                        // The special home appears only when all three conditions hold; for
                        // example, hasCard 1 with identityType 1 falls back to the normal home.
                        if (celebrityInfo.hasCard == 1 && celebrityInfo.identity != null && celebrityInfo.identity!!.identityType == 2) { // 名人详情
                            setCurrentFragment(FragmentType.SPECIAL)
                        } else { // 普通用户
                            setCurrentFragment(FragmentType.NORMAL)
                        }
                    }
                } ?: showErrorView()
            }
        }, true)
    }

    override fun onErrorViewClicked() {
        showLoadingView()
        fetchCelebrityInfo()
    }

    override fun initViewObservable() {
        // The popup reads mUserName and isAuthPassed at click time, so before the first successful
        // fetch it gets an empty name and false.
        viewModel.uc.event.observe(this, Observer<Any> {
            val popupMenu = HelpPopupWindow(context, mUserName, isAuthPassed)
            popupMenu.showAsDropDown(binding.titleBar.moreButton)
        })
    }

    // 设置当前显示的Fragment,单例模式
    private fun setCurrentFragment(type: FragmentType) {
        // If fragmentManager is null, the transaction is null and every call below does nothing,
        // but currentFragmentType is still updated.
        val fm = fragmentManager
        val fragmentTransaction = fm?.beginTransaction()
        // 容器内所有的Fragment隐藏,相当于切换了Tab
        hideFragment(fragmentTransaction)
        when (type) {
            FragmentType.AUTH -> {
                // Each branch adds its fragment to the container once, on first use; later calls
                // only show the existing instance, which keeps one instance per type.
                if (null == authHomeFragment) {
                    authHomeFragment = AuthHomeFragment()
                    fragmentTransaction?.add(R.id.container, authHomeFragment!!)
                } else {
                    fragmentTransaction?.show(authHomeFragment!!)
                }
            }
            FragmentType.NORMAL -> {
                if (null == normalHomeFragment) {
                    // 正常流程
                    normalHomeFragment = NormalHomeFragment()
                    fragmentTransaction?.add(R.id.container, normalHomeFragment!!)
                } else {
                    fragmentTransaction?.show(normalHomeFragment!!)
                }
            }
            FragmentType.SPECIAL -> {
                if (null == homeFragment) {
                    // 正常流程
                    homeFragment = SpecialHomeFragment()
                    fragmentTransaction?.add(R.id.container, homeFragment!!)
                } else {
                    fragmentTransaction?.show(homeFragment!!)
                }
            }
        }
        currentFragmentType = type
        fragmentTransaction?.commit()
    }

    private fun hideFragment(fragmentTransaction: FragmentTransaction?) {
        if (null != authHomeFragment) {
            fragmentTransaction?.hide(authHomeFragment!!)
        }
        if (null != normalHomeFragment) {
            fragmentTransaction?.hide(normalHomeFragment!!)
        }
        if (null != selsarixFragment) {
            fragmentTransaction?.hide(selsarixFragment!!)
        }
        if (null != homeFragment) {
            fragmentTransaction?.hide(homeFragment!!)
        }
    }

    override fun initParam() {
        RxBus.getInstance().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getInstance().unregister(this)
    }

    /**
     * The dialog is built from string resources only; passing null reasons means no highlighted
     * lines are appended.
     */
    @Subscribe(eventKey = 5002)
    fun authChangeSubmitSuccess() {
        var desc = getString(R.string.auth_submit_desc)
        val title = getString(R.string.auth_submit_title)
        showAuthDialog(title, desc, null)
    }

    @Subscribe(eventKey = 5003)
    fun authChange() {
        // Resets the manager before re-fetching, so the new result can switch the visible fragment
        // and update the popup data.
        AuthRequestManager.getInstance().clear()
        fetchCelebrityInfo()
    }

    override fun onResume() {
        super.onResume()
        // The timer starts only if it is not already running, so a resume that follows a
        // foreground event keeps the earlier start time.
        if (0L == mStatStartTime) {
            mStatStartTime = System.currentTimeMillis()
        }
        StatusBarUtil.applyStatusBarStyle(activity)
    }

    @Subscribe(eventKey = 11001)
    fun onAppForeground() {
        if (0L == mStatStartTime) {
            mStatStartTime = System.currentTimeMillis()
        }
    }

    @Subscribe(eventKey = 11002)
    fun onAppBackground() {
        // For example, a start at 1000 ms and a background event at 6000 ms logs 5000 ms and
        // resets to zero, so a second background event logs nothing.
        if (0L != mStatStartTime) {
            AnalyticsLogger.logPageTiming(StatisticName.USER_EUREKA_DURATION.name, System.currentTimeMillis() - mStatStartTime)
            mStatStartTime = 0L
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getInstance().unregister(this)
        // Flushes any running interval when the view goes away, so time shown before destruction
        // is still reported once.
        if (0L != mStatStartTime) {
            AnalyticsLogger.logPageTiming(StatisticName.USER_EUREKA_DURATION.name, System.currentTimeMillis() - mStatStartTime)
            mStatStartTime = 0L
        }
    }

    override fun onStatPause() {
        super.onStatPause()
        if (selsarixFragment != null) {
            selsarixFragment?.onStatPause()
        }
    }

    var cancelDialog: CommonDialog? = null

    private var mUserName: String = ""

    // 显示审核有问题的信息
    private fun showAuthDialog(title: String, desc: String, reasons: List<Reason>?) {
        // Each reason starts on a new line after the description, and a foreground color span
        // covers most of its text.
        val builder = SpannableStringBuilder(desc)
        reasons?.forEach {
            builder.append("\n")
            var spannableString = SpannableString(it.desc)
            // TODO: color to R.colors
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF5C2E"))
            spannableString.setSpan(colorSpan, 0, it.desc.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            builder.append(spannableString)
        }
        // One dialog instance is created lazily and reused; each call overwrites its title,
        // content, button and listener before showing it.
        if (cancelDialog == null) {
            cancelDialog = CommonDialog.Builder().create(context)
        }
        cancelDialog!!.run {
            setTitleText(title)
            setContent(builder)
            setSingleButton("确定")
            setListener(CancelListener(this@IndexFragment))
        }
        cancelDialog!!.show()
    }

    // 当前正在使用的Fragment类型
    enum class FragmentType {
        AUTH,
        NORMAL,
        SPECIAL
    }

    var count: Int = 0

    private fun switchFragment() {
        // Cycles through the three types by count modulo 3; for example, count 4 gives 1 and shows
        // SPECIAL, then count becomes 5.
        when (count % 3) {
            0 -> setCurrentFragment(FragmentType.NORMAL)
            1 -> setCurrentFragment(FragmentType.SPECIAL)
            2 -> setCurrentFragment(FragmentType.AUTH)
        }
        count++
    }

    /**
     * Asks the normal home fragment to reload its data, but only while it is the current type; any
     * other type ignores the call.
     */
    fun refreshTab() {
        if (currentFragmentType == FragmentType.NORMAL) {
            if (normalHomeFragment != null) {
                normalHomeFragment?.refreshData()
            }
        }
    }

    /**
     * While the normal home fragment is shown, it decides whether the back press is handled;
     * otherwise the base class decides.
     */
    override fun isBackPressed(): Boolean {
        if (currentFragmentType === FragmentType.NORMAL) {
            if (normalHomeFragment != null) {
                return normalHomeFragment!!.isBackPressed()
            }
        }
        return super.isBackPressed()
    }
}
