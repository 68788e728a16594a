/*
 * Turns baikeapp URLs into SchemeModel objects and acts on them. handleScheme parses the URL, then
 * either dispatches at once or first runs an SMS login and dispatches only if that succeeds.
 * Parsing splits out host, path, the sfrom source and the remaining query parameters. Dispatch
 * handles one host and path pair by showing a notification-enable dialog through reflection, then
 * passes the model on to the callback.
 */
package app.scheme2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.account3.AccountManager
import com.baidu.baike.activity.scheme.SchemeModel
import com.baidu.sapi2.shell.listener.WebAuthListener
import com.baidu.sapi2.shell.result.WebAuthResult

/**
 * swan scheme schemes交互层
 */
class SchemeManager {

    private val TAG = "SwanSchemeManager"

    private var model: SchemeModel? = null

    companion object {

        private var instance: SchemeManager? = null

        // 懒加载创建单例
        private fun obtainInstance(): SchemeManager? {
            if (instance == null) {
                instance = SchemeManager()
            }
            return instance
        }

        fun getInstance(): SchemeManager {
            // obtainInstance assigns the instance before returning it, so this !! does not throw.
            return obtainInstance()!!
        }
    }

    /**
     * onSuccess gets the model from dispatchScheme; onError fires only when the login step fails.
     */
    interface HandleSchemeCallback {

        fun onSuccess(model: SchemeModel?)

        fun onError()
    }

    /**
     * Returns true once the URL parses, even if dispatch then waits for login. It returns false
     * for empty or non-baikeapp URLs, and in that case the callback is never called.
     */
    fun handleScheme(context: Context, url: String, callback: HandleSchemeCallback?): Boolean {

        // Kept in a field; the login listener dispatches the model captured when login was
        // requested.
        model = parseScheme(url)
        if (model != null) {

            // needLogin is asserted non-null, so a model without it throws here.
            if (model?.needLogin!! && !AccountManager.getInstance().isLoggedIn) {

                val pendingModel = model
                AccountManager.getInstance().loginWithSms(object : WebAuthListener() {

                    override fun onSuccess(webAuthResult: WebAuthResult) {
                        val model = dispatchScheme(context, pendingModel)
                        callback?.onSuccess(model)
                    }

                    override fun onFailure(webAuthResult: WebAuthResult) {
                        callback?.onError()
                    }
                })

            } else {
                val model = dispatchScheme(context, model)
                callback?.onSuccess(model)
            }
            return true
        }

        return false
    }

    /**
     * 解析scheme
     */
    private fun parseScheme(schemeUrl: String): SchemeModel? {

        // An empty URL yields null, so handleScheme returns false.
        if (TextUtils.isEmpty(schemeUrl)) {
            return null
        }

        val dPage: SchemeModel

        val uri = Uri.parse(schemeUrl)

        //scheme不属于自身,则直接拦截
        if (SchemeConfig.SCHEME != uri.scheme) {
            return null
        }

        dPage = SchemeModel()

        try {

            dPage.uri = uri

            dPage.scheme = uri.scheme

            dPage.host = uri.host

            dPage.path = uri.path

            //取出参数
            val paramNameList = uri.queryParameterNames
            // With no query, params stays unset on the model.
            if (paramNameList != null && !paramNameList.isEmpty()) {

                val params = Bundle()
                for (name in paramNameList) {
                    val value = uri.getQueryParameter(name)
                    if (SchemeConfig.PARAM_SOURCE_FROM == name) {
                        //跳转打开源
                        dPage.sfrom = value
                        continue
                    }

                    //其他参数
                    params.putString(name, value)
                }

                //设置外部调用参数
                dPage.params = params
            }

        } catch (ex: Exception) {
        }

        return dPage
    }

    /**
     * 分发调起scheme
     * @param model 结构化的自定义封装的自身的scheme实体类
     */
    private fun dispatchScheme(context: Context, model: SchemeModel?): SchemeModel? {
        val host = model?.host
        val path = model?.path
        val value = model?.sfrom
        // Only host "page" with path "/notificationdialog" triggers an action. Any other model is
        // returned unchanged.
        if (SchemeConfig.PATH_PAGE == host && SchemeConfig.PATH_NOTIFICATION_DIALOG == path) {
            try {
                val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                // The dialog is shown only when notifications are disabled.
                if (!enabled) {
                    // 显示
                    val clazz = Class.forName("com.baidu.baike.component.push.NotificationEnableDialog")
                    val method = clazz.getDeclaredMethod("start", Context::class.java, String::class.java)
                    method.invoke(null, context, value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return model
    }
}
