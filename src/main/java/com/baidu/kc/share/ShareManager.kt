/*
 * Shares content to QQ friends, QQ zone, WeChat sessions, WeChat timeline and Weibo through a
 * single process-wide ShareManager. Call initialize once first: it stores the application context
 * and share mode in the companion, and each delivery method quietly returns while that context is
 * null. share weakly remembers the calling activity, then doShare pairs a build step with a
 * delivery step for the chosen platform. The build runs on an io thread and the delivery on the
 * main thread. The companion's static helpers let those steps build content from a
 * ShareContentFactory and reach the private per-platform senders. QQ results come back through
 * BaseUiListener to mShareResultCallback.
 */
package com.baidu.kc.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.share.BundleShareConsumer
import app.share.ShareBroadcastConsumer
import app.share.ShareManagerBundleConsumer
import app.share.ShareManagerContentConsumer
import app.share.ShareManagerDataConsumer
import app.share.ShareManagerRecordConsumer
import app.share.ShareManagerResultConsumer
import app.share.ShareManagerTextConsumer
import app.share.WeiboShareStatus
import app.share.WxMediaMessageConsumer
import app.share.WxMessageHandler
import com.baidu.baike.R
import app.toast2.ToastUtil
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Description: 分享相关业务代码
 */
class ShareManager {

    /**
     * This state is shared by every caller in the process, and the last initialize call wins.
     * shareMode is only read when it is handed to fetchThumb for the WeChat paths.
     */
    companion object {
        private var appContext: Context? = null
        private var shareMode: Int = 0

        val instance: ShareManager
            get() = Inner.instance

        /**
         * getPackageInfo throws NameNotFoundException for a missing package, so the catch is the
         * "not installed" branch. That branch also shows a toast, so callers must not show their
         * own message as well.
         */
        fun isQqInstalled(context: Context): Boolean {
            return try {
                context.applicationContext.packageManager.getPackageInfo("com.tencent.mobileqq", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                ToastUtil.showShortRes(context, R.string.qq_uninstalled)
                false
            }

        }

        /**
         * Same check as the QQ one, but for the Weibo package and with its own toast.
         */
        fun isWeiboInstalled(context: Context): Boolean {
            return try {
                context.applicationContext.packageManager.getPackageInfo("com.sina.weibo", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                ToastUtil.showShortRes(context, R.string.wb_uninstalled)
                false
            }

        }

        /**
         * Same check as the QQ one, but for the WeChat package and with its own toast.
         */
        fun isWechatInstalled(context: Context): Boolean {
            return try {
                context.applicationContext.packageManager.getPackageInfo("com.tencent.mm", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                ToastUtil.showShortRes(context, R.string.wx_uninstalled)
                false
            }

        }

        /**
         * 分享功能初始化
         */
        fun initialize(context: Context, shareMode: Int) {
            // Only the application context is kept, so the companion never holds an activity past
            // its lifetime.
            this.appContext = context.applicationContext
            this.shareMode = shareMode
            // 初始化weiboSdk
            installWeiboSdk()
        }

        /** QQ好友的分享内容 */
        @JvmStatic
        fun buildQQContent(factory: ShareContentFactory, emitter: ObservableEmitter<Any>) {
            // Emits exactly one item and then completes, so the subscribed delivery consumer runs
            // once per share. The QQ zone variant differs only in passing true.
            emitter.onNext(factory.buildBundle(false))
            emitter.onComplete()
        }

        /** QQ空间的分享内容 */
        @JvmStatic
        fun buildQzoneContent(factory: ShareContentFactory, emitter: ObservableEmitter<Any>) {
            emitter.onNext(factory.buildBundle(true))
            emitter.onComplete()
        }

        /** WX好友的消息，缩略图取到后才发出；没有缩略图时照样分享，只是不带图。 */
        @JvmStatic
        fun fetchWechatSessionThumb(factory: ShareContentFactory, emitter: ObservableEmitter<Any>) {
            fetchWechatMessage(factory, emitter)
        }

        /** WX朋友圈的消息 */
        @JvmStatic
        fun fetchWechatTimelineThumb(factory: ShareContentFactory, emitter: ObservableEmitter<Any>) {
            fetchWechatMessage(factory, emitter)
        }

        /**
         * The emitter is completed only inside the callback. If fetchThumb never calls onThumb,
         * nothing is delivered and the subscription stays open. appContext is passed as it is, so
         * it is null before initialize.
         */
        private fun fetchWechatMessage(factory: ShareContentFactory, emitter: ObservableEmitter<Any>) {
            factory.fetchThumb(appContext, shareMode, object : ShareContentFactory.ThumbCallback {
                override fun onThumb(thumb: ByteArray?) {
                    emitter.onNext(factory.buildMessage(thumb))
                    emitter.onComplete()
                }
            })
        }

        /** 微博的分享内容 */
        @JvmStatic
        fun fetchShareContent(factory: ShareContentFactory, emitter: ObservableEmitter<Any>) {
            emitter.onNext(factory.buildWeiboStatus())
            emitter.onComplete()
        }

        /**
         * These forwarders give delivery steps outside this class access to the private senders on
         * a given instance. The boolean selects QQ zone or the WeChat timeline.
         */
        @JvmStatic
        fun shareBundleToQQ(manager: ShareManager, bundle: Bundle) = manager.doShareQQ(bundle, false)

        @JvmStatic
        fun shareBundleToQzone(manager: ShareManager, bundle: Bundle) = manager.doShareQQ(bundle, true)

        @JvmStatic
        fun shareMessageToSession(manager: ShareManager, message: WXMediaMessage) = manager.doShareWechat(message, false)

        @JvmStatic
        fun shareWxMessage(manager: ShareManager, message: WXMediaMessage) = manager.doShareWechat(message, true)

        @JvmStatic
        fun shareWeiboStatus(manager: ShareManager, status: WeiboShareStatus) = manager.doShareSinaWeibo(status)

        /**
         * 初始化Weibo Sdk
         */
        private fun installWeiboSdk() {
            // Called from initialize right after appContext is set, so the SDK receives the
            // application context.
            WbSdk.install(
                appContext,
                AuthInfo(
                    appContext, "YOUR_WEIBO_APP_KEY",
                    "https://oauth.example/social/oauth/2.0/receiver",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
                )
            )
        }
    }

    /**
     * 单例，static内部类
     */
    private object Inner {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first access still creates a
         * single ShareManager.
         */
        val instance by lazy { ShareManager() }
    }

    /**
     * 用于管理RxJava的生命周期，避免内存泄露
     */
    private var disposable: Disposable? = null

    /**
     * 发起分享的Activity
     */
    private var activityReference: WeakReference<Activity>? = null

    /**
     * 分享结果回调
     */
    var mShareResultCallback: ((Boolean) -> Unit)? = null

    /**
     * 取消任务和绑定关系
     */
    fun detach() {
        // Disposing cancels a build or delivery that is still pending. mShareResultCallback is
        // left in place, so a later share still reports to it.
        disposable?.dispose()
        activityReference?.clear()
        activityReference = null
    }

    /**
     * 与Activity建立生命周期绑定，防止内存泄漏
     */
    private fun attach(activity: Activity) {
        // Each call replaces the reference and adds a new observer, while observers added by
        // earlier calls stay registered. Activities that are not a LifecycleOwner are never
        // detached automatically.
        activityReference = WeakReference<Activity>(activity)
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Each share call registers another observer on the activity. On destroy it
                    // detaches the shared singleton only while this activity is still the attached one.
                    if (ShareManager.instance.activityReference?.get() === owner) {
                        ShareManager.instance.detach()
                    }
                }
            })
        }
    }

    /**
     * 发起分享的逻辑界面
     *
     * @param contentFactory 分享的业务需求参数
     * @param actionType 分享的平台
     */
    fun share(activity: Activity, contentFactory: ShareContentFactory, actionType: ShareActionType) {
        // attach must come first, because the QQ and Weibo deliveries look up the activity through
        // activityReference when content arrives.
        attach(activity)
        doShare(contentFactory, actionType)
    }

    /**
     * doShare is public and can run without attach. In that case QQ and Weibo delivery find no
     * activity and do nothing, while WeChat only needs appContext.
     */
    fun doShare(factory: ShareContentFactory, actionType: ShareActionType) {
        // Each platform's content is built on an io thread by its step in app.share and handed to
        // the main thread, where the matching delivery step shares it.
        val steps: Pair<ObservableOnSubscribe<*>, Consumer<*>> = when (actionType) {
            // 分享到QQ好友
            ShareActionType.QQ -> Pair(ShareManagerResultConsumer(factory), ShareManagerBundleConsumer(this))
            // 分享到QQ空间
            ShareActionType.QZONE -> Pair(ShareBroadcastConsumer(factory), BundleShareConsumer(this))
            // 分享到WX好友
            ShareActionType.WECHAT_SESSION -> Pair(ShareManagerRecordConsumer(factory), WxMediaMessageConsumer(this))
            // 分享到WX朋友圈
            ShareActionType.WECHAT_TIMELINE -> Pair(ShareManagerDataConsumer(factory), WxMessageHandler(this))
            // 分享到Weibo
            ShareActionType.WEIBO -> Pair(ShareManagerTextConsumer(factory), ShareManagerContentConsumer(this))
            else -> throw IllegalStateException("Wrong SharedTarget")
        }
        // The casts rely on each pair agreeing on its item type. Assigning here replaces the
        // previous handle without disposing it, so detach only cancels the most recent share.
        @Suppress("UNCHECKED_CAST")
        disposable = Observable.create(steps.first as ObservableOnSubscribe<Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(steps.second as Consumer<Any>)
    }

    /**
     * 分享Bundle
     *
     * @param params     分享的Bundle，已做好分享的内容处理
     * @param shareQzone 是否分享到QQ空间
     */
    private fun doShareQQ(params: Bundle, shareQzone: Boolean) {
        // A missing context or app ends the share with no result callback. Only the install check
        // tells the user, through its toast.
        val appContext = appContext ?: return
        if (!ShareManager.isQqInstalled(appContext)) {
            return
        }
        // The QQ SDK calls need the activity. If it has been collected, the share is dropped
        // silently.
        val activity = activityReference?.get()
        if (activity != null) {
            val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", appContext)
            val listener = BaseUiListener(this)
            if (shareQzone) {
                mTencent.shareToQzone(activity, params, listener)
            } else {
                mTencent.shareToQQ(activity, params, listener)
            }
        }
    }

    /**
     * 分享WXMediaMessage
     *
     * @param mediaMessage     分享的WXMediaMessage，已做好分享的内容处理
     * @param shareToTimeline 是否分享到朋友圈
     */
    private fun doShareWechat(
        mediaMessage: WXMediaMessage,
        shareToTimeline: Boolean
    ) {
        val appContext = appContext ?: return
        if (!ShareManager.isWechatInstalled(appContext)) {
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(
            appContext.applicationContext,
            "YOUR_WECHAT_APP_ID", false
        )
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as a per-request transaction label, for example
        // "1700000000000".
        req.transaction = System.currentTimeMillis().toString()
        // shareToTimeline true posts to the timeline scene; false sends to a chat session.
        req.scene = if (shareToTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        req.message = mediaMessage
        wxApi.sendReq(req)
    }

    /**
     * 分享微博
     *
     * @param weiboStatus WeiboShareStatus
     */
    private fun doShareSinaWeibo(weiboStatus: WeiboShareStatus) {
        // Weibo is shared by starting ShareWeiboActivity with the status text and images as
        // extras. This path never calls shareResult.
        activityReference ?: return
        val appContext = appContext ?: return
        if (!ShareManager.isWeiboInstalled(appContext)) {
            return
        }
        val reference = activityReference ?: return
        val activity = reference.get() ?: return
        val shareIntent = Intent(
            activity,
            ShareWeiboActivity::class.java
        )
        shareIntent.putExtra("com.weibo.android.content", weiboStatus.status)
        shareIntent.putExtra("com.weibo.android.pic.uri", weiboStatus.images)
        // Replaces every other flag on the intent with FLAG_ACTIVITY_NEW_TASK.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(shareIntent)
    }

    /**
     * Maps QQ SDK outcomes to a boolean: cancel and error become false, and completion becomes
     * true whatever the response holds.
     */
    private inner class BaseUiListener internal constructor(private val shareManager: ShareManager) : IUiListener {
        override fun onCancel() {
            shareManager.shareResult(false)
        }

        override fun onComplete(response: Any) {
            shareManager.shareResult(true)
        }

        override fun onError(e: UiError) {
            shareManager.shareResult(false)
        }
    }

    /**
     * 通知分享结果
     */
    fun shareResult(success: Boolean) {
        // When no callback is set, the result is dropped. The callback runs on whichever thread
        // the QQ SDK invokes the listener on.
        mShareResultCallback?.invoke(success)
    }
}
