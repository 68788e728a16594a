/*
 * Serves both SocialShare and NavigationHandler by opening ShareDelegation for a result inside
 * PluginDelegateActivity. The share JSON goes into the bundle as a string under SHARE_PARAMS. The
 * boolean under SHARE_RESULT that comes back picks the success or failure callback. openPage
 * reuses share and turns its callback into the navigation callback, and openUri and setResult pass
 * their arguments on to the a overloads.
 */
package app.share2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.baidu.searchbox.process.ipc.agent.activity.PluginDelegateActivity
import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import app.core.base.process.ipc.delegate.PluginDelegate
import app.home.launch.callback.ResultCallback
import app.swan.bridge.NavigationHandler
import app.swan.bridge.SocialShare
import org.json.JSONObject

@AutoRegister
@HostScope
class ShareActivityInvoker : SocialShare, NavigationHandler {
    override fun a(context: Context?, path: String?, uri: Uri?) {
    }

    override fun share(
        context: Context?,
        params: JSONObject?,
        callback: SocialShare.ShareCallback?
    ) {
        // A null params or a non-Activity context fails at once, with no screen opened, because
        // startForResult needs an Activity to return a result to.
        if (params != null && context is Activity) {
            startShareActivity(context, params, callback)
        } else {
            callback?.onFail()
        }
    }

    override fun a(success: ResultCallback<String>?, failure: ResultCallback<String>?) {
    }

    private fun startShareActivity(
        activity: Activity,
        params: JSONObject,
        callback: SocialShare.ShareCallback?
    ) {
        val bundle = Bundle().apply {
            // A Bundle can't hold a JSONObject, so the JSON is sent as text, and ShareDelegation
            // reads it back under the same key.
            putString(ShareDelegation.SHARE_PARAMS, params.toString())
        }
        PluginDelegate.startForResult(
            activity,
            PluginDelegateActivity::class.java,
            ShareDelegation::class.java,
            bundle
        ) { result ->
            if (callback == null) {
                // Without a callback, the result is dropped once the delegation finishes.
                return@startForResult
            }

            // Share succeeded only when the delegation ran and reported a positive result
            if (result.isOk && result.data.getBoolean(ShareDelegation.SHARE_RESULT)) {
                callback.onSuccess()
            } else {
                callback.onFail()
            }
        }
    }

    // The same share screen under NavigationHandler's names (the image menu's share).
    override fun openPage(context: Context?, data: JSONObject?, navCallback: NavigationHandler.NavigationCallback?) {
        // navCallback may be null, and then the share still runs but nobody observes its outcome.
        share(context, data, object : SocialShare.ShareCallback {
            override fun onFail() {
                navCallback?.onFailure()
            }

            override fun onSuccess() {
                navCallback?.onSuccess()
            }
        })
    }

    /**
     * Passes the same arguments on to the three-argument a overload above.
     */
    override fun openUri(context: Context?, url: String?, uri: Uri?) = a(context, url, uri)

    override fun setResult(success: ResultCallback<String>?, failure: ResultCallback<String>?) = a(success, failure)
}
