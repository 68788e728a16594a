/*
 * Gives callers static access to account state and actions, mostly by forwarding to the
 * AccountManager singleton; the guest check reads the SAPI session instead. Login starts an SMS
 * flow, and LoginCallback turns its web-auth outcome into an integer result. Status listeners
 * share one list: they are registered through addLoginStatusChangedListener and hear nothing until
 * notifyChange is called with the new state.
 */
package app.swan.account

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.account3.AccountManager
import com.baidu.sapi2.SapiAccountManager
import com.baidu.sapi2.shell.listener.WebAuthListener
import com.baidu.sapi2.shell.result.WebAuthResult
import swan.apps.account.AccountStatusListener
import app.home.launch.callback.ResultCallback
import swan.bdprivate.api.GetOpenBdussApi

object AccountUtils {

    @JvmStatic
    fun getUid(context: Context?): String {
        return AccountManager.getInstance().uid
    }

    @JvmStatic
    fun getBduss(context: Context?): String {
        val bduss: String? = AccountManager.getInstance().getBduss()
        // Null and empty values both come back as the empty string, so callers never receive null.
        return if (TextUtils.isEmpty(bduss)) "" else bduss!!
    }

    @JvmStatic
    fun isLogin(context: Context?): Boolean {
        return AccountManager.getInstance().isLoggedIn()
    }

    fun isGuestLogin(): Boolean {
        // With no active session the user does not count as a guest.
        val session = SapiAccountManager.getInstance().session ?: return false
        return session.isGuestAccount
    }

    @JvmStatic
    fun login(context: Context?, loginParams: Bundle?, listener: ResultCallback<Int>?) {
        // The caller's callback is wrapped so that it receives 0 on success or -1 on failure.
        AccountManager.getInstance().loginWithSms(context, LoginCallback(listener))
    }

    fun getAvatarUrl(context: Context?): String {
        return AccountManager.getInstance().portrait
    }

    @JvmStatic
    fun getDisplayName(context: Context?): String {
        return AccountManager.getInstance().displayName
    }

    @JvmStatic
    fun addLoginStatusChangedListener(listener: AccountStatusListener?) {
        listeners.add(listener)
    }

    /**
     * Listeners are called in the order they were added, and one added twice is called twice.
     */
    fun notifyChange(isLogin: Boolean) {
        for (listener in listeners) {
            if (listener != null) {
                listener.onStatusChanged(isLogin)
            }
        }
    }

    fun getOpenBduss(clientId: String?, tplList: ArrayList<String>?, callback: GetOpenBdussApi.OpenBdussCallback?) {
        // No-op.
    }

    internal class LoginCallback(callback: ResultCallback<Int>?) : WebAuthListener() {

        private val callback: ResultCallback<Int>? = callback

        override fun onFailure(webAuthResult: WebAuthResult) {
            callback?.onResult(-1)
        }

        override fun onSuccess(webAuthResult: WebAuthResult) {
            callback?.onResult(0)
        }
    }

    private val listeners = ArrayList<AccountStatusListener?>()
}
