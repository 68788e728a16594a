/*
 * Hosts a three-page ViewPager of home, video and user fragments and keeps the bottom tab views'
 * selected state in step with the visible page. Launch parameters arrive as a Bundle under
 * "key_bundle" and are read again on each new intent. initBundleParam fills the param fields, and
 * setViewModelParam copies the gongyi phase and backurl into the view model. A gongyi reward shows
 * the home floating view from those values and then resets them to "0" and "". View-model events
 * switch tabs or chain a reward tip into a reward dialog. Two seconds after creation, the activity
 * may prompt the user to enable notifications, at most once per seven days.
 */
package com.baidu.baike.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baidu.baike.R
import app.activity.home.HomeFragment
import app.user.home.UserFragment
import app.video.VideoListFragment
import app.analytics.AnalyticsLogger.EventTracker
import com.baidu.baike.app.BaiKePreference
import com.baidu.baike.component.push.NotificationEnableDialog
import app.databinding.ActivityMainBinding
import com.baidu.kc.framework.base.BaseActivity
import com.baidu.kc.network.TaskRewordV1
import app.account3.AccountManager
import app.push.PushUtils
import app.rxbus.RxBus
import app.sp.SpHelper
import app.storage.DelayTimer
import app.toast2.ToastUtil
import app.update.UpdateHelper
import app.splash.RewardDialog
import app.splash.RewardPopupView

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), ViewPager.OnPageChangeListener {

    private var pagerAdapter: MainPagerAdapter? = null
    /**
     * Index into tabIds, changed only by setTabState, so it follows page selection rather than tab
     * requests.
     */
    private var currentTab = 0
    var userFragment: UserFragment? = null
    var videoFragment: VideoListFragment? = null
    var homeFragment: HomeFragment? = null

    private var paramTab = 0
    private var paramSfrom: String? = ""
    /**
     * "0" means no gongyi phase was passed; initBundleParam compares against it before showing the
     * login toast.
     */
    private var paramPhase: String? = "0"
    private var paramBackurl: String? = ""

    // Set when a gongyi reward arrives while the home tab is not shown
    private var pendingRefresh = false
    private var launchFromScheme = false
    
    companion object {
        var lastBackPressTime = 0L
        /**
         * Order must match TAB_HOME, TAB_VIDEO and TAB_USER, and its size sets the adapter's page
         * count, so adding a tab means extending both.
         */
        val tabIds = intArrayOf(R.id.tab_home, R.id.tab_video, R.id.tab_user)

        const val TAB_HOME = 0
        const val TAB_VIDEO = 1
        const val TAB_USER = 2

        private fun clearTaskState(activity: MainActivity) {
            activity.viewModel.onGongyiClick()
            activity.viewModel.mClipboardMap.clear()
        }

        /**
         * A gongyiReward of 2 is ignored. On the home tab the floating view is shown at once, and
         * phase and backurl are reset so it is not shown twice. On other tabs the work is deferred
         * to onPageSelected through pendingRefresh.
         */
        private fun onGongyiReward(activity: MainActivity, event: TaskRewordV1) {
            if (event.gongyiReward == 2) {
                return
            }
            if (activity.currentTab == TAB_HOME) {
                activity.findHomeFragment()?.showGongyiFloatingView(
                    true,
                    activity.viewModel.mTaskGongyiPhase,
                    activity.viewModel.mTaskGongyiBackurl
                )
                activity.viewModel.mTaskGongyiPhase = "0"
                activity.viewModel.mTaskGongyiBackurl = ""
            } else {
                activity.pendingRefresh = true
            }
        }

        private fun onTabIndexChanged(activity: MainActivity, index: Int) {
            activity.setCurrentTab(index)
        }

        /**
         * Wraps the bundle under the same "key_bundle" key that initBundleParam reads.
         */
        fun start(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("key_bundle", bundle)
            activity.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_main

    override fun allowDoubleClickExit(): Boolean = true

    override fun initVariableId(): Int = 2

    override fun initViewObservable() {
        viewModel.uc.switchTabEvent.observe(this) {
            onTabIndexChanged(this@MainActivity, it)
        }

        viewModel.uc.showRewardDialogEvent.observe(this) {
            onRewardDialogShown(this@MainActivity, it)
        }

        viewModel.uc.dismissRewardDialogEvent.observe(this) {
            onRewardDialogDismissed(this@MainActivity, it)
        }

        viewModel.uc.sparkRewardEvent.observe(this) {
            showSparkReward(this@MainActivity, it)
        }

        viewModel.uc.helloEarthRewardEvent.observe(this) {
            showHelloEarthReward(this@MainActivity, it)
        }

        viewModel.uc.gongyiRewardEvent.observe(this) {
            onGongyiReward(this@MainActivity, it)
        }

        viewModel.uc.backToHomeEvent.observe(this) {
            onOpenTaskRequested(this@MainActivity, it)
        }
    }

    override fun initParam() {
        initBundleParam(intent)
    }

    override fun initData() {
        super.initData()
        initViewPager()
        setViewModelParam()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the 2000 ms main-thread task below does any work in the shown code; it runs the
        // notification prompt check.
        DelayTimer.delayInBackground(1000L) {
            delayDoInBackground()
        }
        DelayTimer.runInBackground {
            doInBackground()
        }
        doInMainThread()
        DelayTimer.delayInMainThread({
            delayDoInMainThread()
        }, 2000L)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initBundleParam(intent)
        setViewModelParam()
        // Switches only when the requested tab differs from the current one. Because paramTab
        // keeps its old value when the new intent has no bundle, such an intent causes no switch.
        if (currentTab != paramTab) {
            onTabIndexChanged(this, paramTab)
        }
    }

    override fun onResume() {
        // Posted to the main layout's queue, so it runs after this onResume call has finished.
        binding.mainLayout.post {
            clearTaskState(this)
        }
        super.onResume()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        setTabState(position)
        // The flag is cleared on the first page selection after a deferred gongyi reward,
        // whichever page was selected.
        if (pendingRefresh) {
            pendingRefresh = false
            findHomeFragment()?.showGongyiFloatingView(
                true,
                viewModel.mTaskGongyiPhase,
                viewModel.mTaskGongyiBackurl
            )
            viewModel.mTaskGongyiPhase = "0"
            viewModel.mTaskGongyiBackurl = ""
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun setViewModelParam() {
        // toString() turns a null into the text "null" rather than failing.
        viewModel.mTaskGongyiPhase = paramPhase.toString()
        viewModel.mTaskGongyiBackurl = paramBackurl.toString()
    }

    private fun initBundleParam(intent: Intent?) {
        val bundle = intent?.getBundleExtra("key_bundle")
        // Without a bundle, the param fields keep their earlier values or defaults.
        if (bundle != null) {
            paramTab = bundle.getInt("key_tab", TAB_HOME)
            paramPhase = bundle.getString("key_gongyisanqi_phase", "0")
            paramBackurl = bundle.getString("key_gongyisanqi_backurl", "")
            paramSfrom = bundle.getString("key_sfrom", "")
            launchFromScheme = true
        }
        // Example: a logged-out user who opens the app with phase "1" and a non-empty backurl gets
        // the login-needed toast; with phase "0" nothing is shown.
        if (!AccountManager.getInstance().isLoggedIn) {
            if (paramPhase != "0" && paramBackurl != "") {
                ToastUtil.showCustomView(application, R.layout.layout_task_gongyi_toast, getString(R.string.task_benefit_need_login), Toast.LENGTH_LONG, Gravity.CENTER, 0, 0)
            }
        }
    }

    private fun initViewPager() {
        RxBus.getInstance().register(this)
        checkUpdate()
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every other page within range of any page, so no
        // fragment's view is torn down on a switch.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(this)
        
        // ViewPager does not call onPageSelected for the initial item 0, so the home tab view is
        // marked selected by hand here.
        changeTabSelected(tabIds[currentTab], true)
        binding.viewPager.currentItem = 0
        // A non-home start tab goes through setCurrentItem, whose onPageSelected callback updates
        // the tab state.
        if (paramTab != 0) {
            onTabIndexChanged(this, paramTab)
        }
    }

    private fun showHelloEarthReward(activity: MainActivity, reward: TaskRewordV1) {
        val tip = activity.getString(R.string.mission_reward_tips, reward.helloEarthRewardValue, activity.getString(R.string.water))
        activity.showRewardTipDelayed(tip)
    }

    private fun showSparkReward(activity: MainActivity, reward: TaskRewordV1) {
        val tip = activity.getString(R.string.mission_reward_tips, reward.sparkRewardValue, activity.getString(R.string.spark))
        activity.showRewardTipDelayed(tip)
    }

    /**
     * Dismissing the popup asks the view model to show the reward dialog, so a reward tip is
     * followed by the dialog.
     */
    private fun showBottomMessage(activity: MainActivity, message: String) {
        val popup = RewardPopupView(
            activity,
            message,
            object : RewardPopupView.DismissCallback {
                override fun onDismiss() {
                    activity.viewModel.showRewardDialog()
                }
            }
        )
        popup.show(activity.binding.bottomLayout)
    }

    private fun onOpenTaskRequested(activity: MainActivity, event: Unit) {
        val bundle = Bundle()
        bundle.putInt("key_tab", TAB_HOME)
        start(activity, bundle)
    }

    private fun onRewardDialogShown(activity: MainActivity, reward: TaskRewordV1) {
        // getOrCreate may return null, and then nothing is shown; the page view is logged either
        // way.
        val dialog = RewardDialog.getOrCreate(activity, activity.viewModel)
        if (dialog != null) {
            val view = dialog.setReward(reward)
            view?.show()
        }
        EventTracker.logPageView("reward_dialog")
    }

    private fun onRewardDialogDismissed(activity: MainActivity, event: Void?) {
        val dialog = RewardDialog.getOrCreate(activity, activity.viewModel)
        dialog?.dismiss()
    }

    private fun delayDoInBackground() {
    }

    private fun doInBackground() {
    }

    private fun doInMainThread() {
    }

    /**
     * Handler() binds to the calling thread's Looper. The callers are LiveData observers, which
     * run on the main thread, so the popup appears there 500 ms later.
     */
    private fun showRewardTipDelayed(message: String) {
        Handler().postDelayed({
            showBottomMessage(this, message)
        }, 500L)
    }

    private fun checkUpdate() {
        val helper = UpdateHelper()
        helper.checkUpdate(this, true, true, null)
    }

    private fun delayDoInMainThread() {
        // Returns early when notifications are already enabled or the dialog was shown in the last
        // seven days. Otherwise the show time is stored before the dialog opens, so a failed start
        // still counts.
        if (PushUtils.areNotificationsEnabled(this) || !shouldShowNotificationDialog()) {
            return
        }
        SpHelper.getInstance().putLongForKey(BaiKePreference.NOTIFICATION_DIALOG_LAST_SHOW_TIME, System.currentTimeMillis())
        NotificationEnableDialog.start(this, "app_launch")
    }

    private fun shouldShowNotificationDialog(): Boolean {
        val lastTime = SpHelper.getInstance().getLongForKey(BaiKePreference.NOTIFICATION_DIALOG_LAST_SHOW_TIME)
        if (lastTime == 0L) {
            return true
        }
        val now = System.currentTimeMillis()
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. Example: a dialog shown three days ago
        // (259,200,000 ms) gives false; one shown eight days ago gives true.
        return now - lastTime >= 7L * 24 * 60 * 60 * 1000L
    }

    private fun setTabState(tabIndex: Int) {
        // Deselects the old tab before currentTab changes, so exactly one tab view stays selected.
        changeTabSelected(tabIds[currentTab], false)
        currentTab = tabIndex
        changeTabSelected(tabIds[currentTab], true)
    }

    private fun changeTabSelected(@IdRes id: Int, selected: Boolean) {
        findViewById<View>(id).setSelected(selected)
    }

    private fun findHomeFragment(): HomeFragment? {
        // Caches the first HomeFragment attached to the manager and returns null until one is
        // attached. Searching the manager finds the attached instance even when
        // FragmentPagerAdapter reused a fragment it found by tag instead of the one in
        // fragmentList.
        if (homeFragment == null) {
            val fragment = supportFragmentManager.fragments.firstOrNull { it is HomeFragment }
            if (fragment is HomeFragment) {
                homeFragment = fragment
            }
        }
        return homeFragment
    }

    private fun setCurrentTab(index: Int) {
        // smoothScroll is false, so the page jumps directly; onPageSelected fires only if the
        // index actually changes.
        binding.viewPager.setCurrentItem(index, false)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches RESUMED and
     * the others stay at STARTED. All three fragments are created eagerly when the adapter is
     * built.
     */
    class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var fragmentList: ArrayList<Fragment> = ArrayList()

        init {
            fragmentList.add(HomeFragment())
            fragmentList.add(VideoListFragment())
            fragmentList.add(UserFragment())
        }

        override fun getCount(): Int = tabIds.size

        /**
         * Positions outside the three tab constants fall back to the home fragment.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                TAB_HOME -> return fragmentList[0]
                TAB_VIDEO -> return fragmentList[1]
                TAB_USER -> return fragmentList[2]
                else -> return fragmentList[0]
            }
        }
    }
}
