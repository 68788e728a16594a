/*
 * Declares a host-scoped, auto-registered JsBridgeHandler for in-app payment that takes part in
 * nothing. canHandle returns false for every context. Every event, call, query, page, action and
 * URL method returns at once without reading its arguments or invoking the callback it is given.
 * The companion object only holds the payment field key names and logging settings.
 */
package app.payment

import android.app.Activity
import android.content.Context
import app.swan.bridge.JsBridgeHandler
import app.pay.callback.JsCallback
import app.http2.ResultCallback
import org.json.JSONObject
import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope

/**
 * app内调用支付
 */
@AutoRegister
@HostScope
class AppPaymentImpl : JsBridgeHandler {

    /**
     * Key names are plain lowercase strings used as JSON field names for payment parameters.
     */
    companion object {
        private val TAG = AppPaymentImpl::class.java.simpleName
        /**
         * Being a compile-time false, any logging guarded by this flag is off.
         */
        private const val DEBUG = false

        const val KEY_APPID = "appid"
        const val KEY_PREPAY_ID = "prepayid"
        const val KEY_PARTNER_ID = "partnerid"
        const val KEY_PACKAGE_ALIAS = "packagealias"
        const val KEY_NONCE_STR = "noncestr"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_SIGN = "sign"
    }

    override fun canHandle(context: Context): Boolean {
        return false
    }

    /**
     * Handles nullable arguments but does nothing with them, so a caller waiting on the callback
     * gets no reply from here.
     */
    override fun handleEvent(context: Context?, payInfo: JSONObject?, callback: JsCallback?) {
    }

    override fun handleSecondCall(context: Context?, payInfo: JSONObject?, callback: JsCallback?) {
    }

    override fun handleQuery(context: Context?, payInfo: JSONObject?, callback: JsCallback?) {
    }

    override fun handleCall(context: Context, payInfo: JSONObject, callback: JsCallback) {
    }

    override fun bindObject(o: Any?) {
    }

    override fun openPage(activity: Activity, orderInfo: String, callback: JsCallback) {

    }

    override fun handleAction(activity: Activity, orderInfo: String, callback: JsCallback) {

    }

    override fun openPageParsed(
        activity: Activity?,
        orderInfo: String?,
        callback: ResultCallback<JSONObject>?
    ) {
    }

    override fun openWithUrl(activity: Activity?, orderInfo: String?, url: String?) {
    }
}
