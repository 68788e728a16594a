package app.share2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.baidu.searchbox.process.ipc.agent.activity.MainProcessDelegateActivity
import g.c.a0.a.m_2
import g.c.a0.a.o_2
import g.c.b0.a0.a.e.d_2
import app.swan.bridge.n_2
import org.json.JSONObject

@m_2
@o_2
class ShareActivityInvoker : n_2 {
    override fun a(context: Context?, path: String?, uri: Uri?) {
    }

    override fun a(
        context: Context?,
        params: JSONObject?,
        callback: n_2.a?
    ) {
        // Null params or a context that is not an Activity cannot start the share screen, so the
        // failure callback fires instead.
        if (params != null && context is Activity) {
            startShareActivity(context, params, callback)
        } else {
            callback?.a()
        }
    }

    override fun a(success: g.c.f0.c.j3.r1.c_2<String>?, failure: g.c.f0.c.j3.r1.c_2<String>?) {
    }

    private fun startShareActivity(
        activity: Activity,
        params: JSONObject,
        callback: n_2.a?
    ) {
        val bundle = Bundle().apply {
            // Params travel as a JSON string under SHARE_PARAMS, the key ShareDelegation reads
            // back.
            putString(ShareDelegation.SHARE_PARAMS, params.toString())
        }
        d_2.a(
            activity,
            MainProcessDelegateActivity::class.java,
            ShareDelegation::class.java,
            bundle
        ) { result ->
            if (callback == null) {
                // With no callback the result is simply dropped.
                return@a
            }

            // Share succeeded only when the delegation ran and reported a positive result
            if (result.a() && result.l.getBoolean(ShareDelegation.SHARE_RESULT)) {
                callback.b()
            } else {
                callback.a()
            }
        }
    }
}
