/*
 * Routes an incoming link intent to the right screen, and keeps a cache of views for this
 * activity. If the user has not accepted the agreement, the URI is passed as a string to the
 * splash screen. Otherwise a non-null URI goes to SchemeManager with a SchemeCallback, and that
 * callback opens the main screen when needed and finishes the activity.
 */
package com.baidu.baike.activity.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.scheme.SchemeManager
import app.sp.SpHelper
import com.baidu.baike.activity.MainActivity
import com.baidu.baike.activity.SplashActivity
import com.baidu.baike.app.BaiKePreference

class SchemeActivity : FragmentActivity() {
    private fun jumpToHome() {
        val intent = Intent(this, MainActivity::class.java)
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var intentData: Uri?
        if (intent != null) {
            intentData = intent.data

            val isAccept =
                SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT)
            if (!isAccept) {
                // The URI string may be null here, and control still falls through to finish()
                // below.
                SplashActivity.start(this, intentData?.toString())
            } else {
                if (intentData != null) {
                    SchemeManager.getInstance().handleUrl(this,intentData?.toString(), SchemeCallback())
                    // Returning here skips finish(), so SchemeCallback must close the activity
                    // once SchemeManager reports back.
                    return
                }
            }
        }
        // Reached when there is no intent, the agreement is not yet accepted, or there is no URI
        // to handle.
        finish()
    }

    inner class SchemeCallback : SchemeManager.SchemeCallback {
        override fun onSuccess(model: SchemeModel?) {
            // A null model or a failed start page both fall back to the main screen.
            if (model == null || !model.isStartPageSuccess) {
                jumpToHome()
            }
            finish()
        }

        override fun onFailure() {
            jumpToHome()
            finish()
        }
    }

    /**
     * 视图缓存
     */
    private val mViewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 从缓存中获取view,找不到再findViewById
     */
    fun <T : View?> findCachedView(rid: Int): T? {
        var view = mViewCache[rid]
        // Only views that are found get cached, so a missing id is looked up again on every call.
        if (view == null) {
            (findViewById<T>(rid))?.let {
                mViewCache[rid] = it
                view = it
            }
        }
        return view as T?
    }


    /**
     * 清空view缓存
     */
    public fun clearViewCache() {
        mViewCache.clear()
    }
}
