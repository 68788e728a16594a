/*
 * Splash screen that gates entry on a stored agreement flag and then offers a choice between
 * continuing into the app and opening an external search app. Each onResume either shows the
 * protocol dialog or, once accepted, clears the launcher badge and shows the offline dialog. The
 * dialog listeners call back into private methods, so accepting sets the flag, starts app
 * bootstrap and moves on to the offline dialog. Separately, the view model's ad URL event is
 * turned into a back stack of MainActivity plus an optional web page.
 */
package com.baidu.baike.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.baidu.baike.R
import com.baidu.baike.activity.user.OfflineDialog
import com.baidu.baike.activity.user.ProtocolDialog
import com.baidu.baike.activity.web.WebActivity
import com.baidu.baike.app.BaiKeApplication
import com.baidu.baike.app.BaiKePreference
import app.databinding.SplashBinding as ActivitySplashBinding
import app.web.WebViewUtils
import app.log.AppLogger
import app.sp.SpHelper
import app.storage.AppUtils
import app.tools.dialog.CommonDialog

/**
 * 启动页
 */
class SplashActivity : SplashBaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Never null after initParam: a missing extra becomes an empty string, which initData passes
     * to the view model.
     */
    private lateinit var schemeUri: String
    /**
     * The three dialogs are created lazily on first show and reused, so each later onResume shows
     * the same instance again.
     */
    private var protocolDialog: ProtocolDialog? = null
    private var offlineDialog: OfflineDialog? = null
    private var commonDialog: CommonDialog? = null
    /**
     * Milliseconds passed to the view model before it moves to the next page.
     */
    private val delayTime = 2000L

    override fun initParam() {
        super.initParam()
        schemeUri = intent.getStringExtra(SCHEME_URI_KEY).orEmpty()
    }

    override fun initViewObservable() {
        viewModel.uc.adUrlEvent.observe(this) { url ->
            try {
                // createADIntent may leave the second slot null, so nulls are dropped and only
                // MainActivity is started in that case; a failing launch is only logged.
                startActivities(createADIntent(url).filterNotNull().toTypedArray())
            } catch (e: Exception) {
                AppLogger.verbose("Please check intents,${e.message}")
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.initData(schemeUri)
    }

    override fun onResume() {
        super.onResume()
        // 判断协议状态
        if (!SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT)) {
            showProtocolDialog()
        } else {
            clearHuaweiBadge()
            showOfflineDialog()
        }
    }

    private fun createADIntent(url: String): Array<Intent?> {
        val intentArray = arrayOfNulls<Intent>(2)
        intentArray[0] = Intent(this, MainActivity::class.java)
        when {
            // A video-flow URL opens a web page only when secondId is missing or not positive. For
            // example, "...?secondId=12" leaves slot 1 null, while "...?secondId=abc" parses to 0
            // and opens the URL in WebActivity.
            WebViewUtils.isVideoFlowUrl(url) -> {
                val segmentId = getIdFromQuery("secondId", url)
                if (segmentId <= 0) {
                    val articleUrl = WebActivity.createIntent(this, url)
                    intentArray[1] = articleUrl
                } else {
                    // 二级 id 有效时不添加第二个跳转页面
                    val lemmaId = getIdFromQuery("lemmaId", url)
                }
            }
            WebViewUtils.isBaikeUrl(url) -> {
                intentArray[1] = WebActivity.createIntent(this, url)
            }
            else -> {
                intentArray[1] = WebActivity.createIntent(this, url)
            }
        }
        return intentArray
    }

    /**
     * 获取 Query 中的 Long 类型的 id
     *
     * @param name   query 中的参数名
     * @param url     所在的Url
     * @return 没有或者解析错误都是默认的 id 0，有的话返回
     */
    private fun getIdFromQuery(name: String, url: String): Long {
        val uri = Uri.parse(url)
        return try {
            val value = uri.getQueryParameter(name)
            // A missing parameter gives null, and a non-numeric one fails to parse; both throw and
            // fall through to 0.
            java.lang.Long.valueOf(value)
        } catch (e: Exception) {
            AppLogger.verbose("get video id from query catch exception,${e.message}")
            0L
        }
    }

    /**
     * 创建二级链接
     *
     * @param secondId 二级 id
     * @param lemmaId  词条 id
     * @return 拼接的链接地址
     */
    private fun createSecondUrl(secondId: Long, lemmaId: Long): String {
        // The result is a relative path, for example secondId 5 and lemmaId 9 give
        // "/wikiapp/second/second?secondId=5&lemmaId=9&from=splash".
        return "/wikiapp/second/second?secondId=$secondId&lemmaId=$lemmaId&from=splash"
    }

    private fun acceptAndNext() {
        // The flag is written before bootstrap starts, so a later onResume skips the protocol
        // dialog even if bootstrap throws.
        SpHelper.getInstance().putBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT, true)
        // 开始初始化 app
        initBaiKeApp()
        showOfflineDialog()
    }

    private fun clearHuaweiBadge() {
        // 兼容华为角标，每次进入启动页清除华为桌面上 App 的角标
        try {
            val bundle = Bundle()
            bundle.putString("package", "com.baidu.baike")
            bundle.putString("class", "com.baidu.baike.activity.SplashActivity")
            bundle.putInt("badgenumber", 0)
            // The call asks the launcher's badge provider to set this app's badge count to 0. On
            // launchers without that provider it throws, and the error is only printed.
            contentResolver.call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun goSearchApp() {
        try {
            val searchAppUrl = "baiduboxapp://swan/YOUR_SWAN_APP_KEY/pages/index/index"
            val marketUrl = "market://details?id=$SEARCH_APP_PACKAGE"
            // Chooses the mini-program deep link when the search app is installed, and otherwise
            // the market page for that package.
            val finalUseUrl = if (AppUtils.isAppInstalled(this, SEARCH_APP_PACKAGE)) searchAppUrl else marketUrl
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUseUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If nothing can handle the chosen URI, it is replaced with a web address so a browser
            // can open it instead.
            if (intent.resolveActivity(packageManager) == null) {
                // 浏览器加载
                intent.data = Uri.parse("https://portal.example/home")
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun goNextPage() {
        // The view model owns the timer and the navigation that follows.
        viewModel.scheduleNextPage(delayTime)
    }

    private fun initBaiKeApp() {
        (application as BaiKeApplication).initBootstrap()
    }

    private fun showOfflineDialog() {
        offlineDialog = offlineDialog ?: OfflineDialog(this).also {
            it.setListener(OfflineDialogListener(this))
        }
        offlineDialog?.show()
    }

    private fun showProtocolDialog() {
        protocolDialog = protocolDialog ?: ProtocolDialog(this).also {
            it.setListener(ProtocolListener(this))
        }
        protocolDialog?.show()
    }

    private fun showProtocolHint() {
        commonDialog = commonDialog ?: CommonDialog(this).also {
            it.setTitleRes(R.string.notice_title)
            it.setMessage(getString(R.string.notice_body))
            it.setButtons(getString(R.string.refuse), getString(R.string.accept))
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setListener(CommonDialogListener(this))
        }
        commonDialog?.show()
    }

    /**
     * Each listener keeps a reference to the activity and forwards button clicks to its private
     * methods.
     */
    class OfflineDialogListener(private var activity: SplashActivity) : OfflineDialog.OfflineDialogListener {
        override fun onLeftClick() {
            activity.goNextPage()
        }

        override fun onRightClick() {
            activity.goSearchApp()
        }
    }

    class ProtocolListener(private var activity: SplashActivity) : ProtocolDialog.ProtocolListener {
        override fun onLeftClick() {
            activity.showProtocolHint()
        }

        override fun onRightClick() {
            activity.acceptAndNext()
        }
    }

    class CommonDialogListener(private var activity: SplashActivity) : CommonDialog.OnDialogButtonListener {
        /**
         * Refusing in the hint dialog closes the splash screen without setting the agreement flag.
         */
        override fun onLeftClick() {
            activity.finish()
        }

        override fun onRightClick() {
            activity.acceptAndNext()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_splash

    // 数据绑定变量 id
    override fun initVariableId() = 2

    companion object {
        const val SCHEME_URI_KEY = "scheme_uri"
        private const val SEARCH_APP_PACKAGE = "com.baidu.searchbox"

        fun start(activity: Activity) {
            start(activity, null)
        }

        fun start(activity: Activity, schemeUri: String?) {
            // The extra is only added when schemeUri is non-null, so initParam's orEmpty covers
            // both missing and null values.
            val launchIntent = Intent(activity, SplashActivity::class.java).apply {
                if (schemeUri != null) {
                    putExtra(SCHEME_URI_KEY, schemeUri)
                }
            }
            activity.startActivity(launchIntent)
            // Passing 0 for both animations starts the splash without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
