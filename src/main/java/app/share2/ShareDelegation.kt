/*
 * Runs as the delegation that ShareActivityInvoker starts. Once attached, it reads the
 * SHARE_PARAMS string, parses it, and copies title, content, imageUrl and linkUrl into a
 * ShareParams that it saves. It then writes SHARE_RESULT and finishes, so the result true is set
 * straight after ShareParams.save returns.
 */
package app.share2

import android.text.TextUtils
import app.AppConfig
import app.home.base.BaseActivity2
import app.home.launch.JsonUtils
import org.json.JSONObject

class ShareDelegation : BaseActivity2() {

    companion object {
        const val TAG = "ShareDelegation"
        const val SHARE_PARAMS = "share_params"
        const val SHARE_RESULT = "share_result"
        private val DEBUG = AppConfig.DEBUG
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This local params holds the JSON text and hides the params bundle it was read from.
        val params = params.getString(SHARE_PARAMS)
        // When the text is null or empty, the delegation reports false and finishes without
        // parsing.
        if (TextUtils.isEmpty(params)) {
            setShareResult(false)
            return
        }
        val jsonObject = JsonUtils.parseObject(params)
        shareWithParams(jsonObject)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun shareWithParams(shareParams: JSONObject) {
        val param = ShareParams()
        // For a missing key, optString returns an empty string, so absent fields are saved as
        // empty text rather than null.
        param.title = shareParams.optString("title")
        param.content = shareParams.optString("content")
        param.imageUrl = shareParams.optString("imageUrl")
        param.linkUrl = shareParams.optString("linkUrl")
        ShareParams.save(activity, param)
        setShareResult(true)
    }

    private fun setShareResult(result: Boolean) {
        if (DEBUG) {
            val message = "notify callBack: $result"
        }
        // The flag has to be in resultData before finishDelegation, or the invoker would read a
        // result without it.
        resultData.putBoolean(SHARE_RESULT, result)
        finishDelegation()
    }
}
