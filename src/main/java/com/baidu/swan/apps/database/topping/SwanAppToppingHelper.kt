/*
 * Keeps a locally stored topping list in step with the server. Once registered as a login-status
 * listener, each status change queues a clear of the stored list and a background fetch. A
 * non-null fetch result then replaces the stored items. The fetch callback hands the list to the
 * executor rather than writing it directly, so storage updates run as queued background tasks.
 * Helpers also build the topping content URI and turn a cursor row into a SessionRecord.
 */
package com.baidu.swan.apps.database.topping

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import swan.apps.account.AccountStatusListener
import app.runtime.SwanAppController
import com.baidu.swan.apps.database.contract.DbContract
import com.baidu.swan.apps.network.request.topping.ToppingRemoteSource
import app.game.factory.SwanServiceLocator
import app.session.model.SessionRecord
import app.util.device.FoldScreenUtils as IntentUtils
import app.home.launch.ThreadUtils2 as ThreadUtils
import app.zenvenia.TaskExecutor
import app.topping.data.ToppingDataManager
import kotlin.jvm.JvmStatic

/**
 * 登录态改变时，拉取服务端置顶列表
 */
object SwanAppToppingHelper : AccountStatusListener {
    private const val TAG = "SwanAppToppingHelper"

    fun showToppingGuideDialogIfNeeded() {
        val activity = SwanAppController.getInstance().currentActivity
        // Only a live activity is detached, and the detach itself is posted to the UI thread.
        if (!IntentUtils.isActivityAlive(activity)) {
            return
        }
        ThreadUtils.postOnUiThread { detachActivity(activity) }
    }

    private fun detachActivity(activity: Activity) {
        SwanServiceLocator.getDetachManager().detach(activity)
    }

    private fun fetchToppingDataFromServer() {
        ToppingRemoteSource.fetchToppingList() { list: List<SessionRecord>? -> submitToppingData(list) }
    }

    /**
     * A null result leaves stored data untouched, while an empty list passes through and clears
     * every stored item in updateToppingData.
     */
    private fun submitToppingData(list: List<SessionRecord>?) {
        if (list == null) {
            return
        }
        TaskExecutor.execute({ updateToppingData(list) }, TAG, 3)
    }

    private fun updateToppingData(list: List<SessionRecord>) {
        // Clearing before adding makes the server list a full replacement rather than a merge.
        ToppingDataManager.clearTopping()
        ToppingDataManager.addToppingItems(list)
    }

    fun buildToppingDataUri(): Uri {
        // Appends the single path segment "topping" to the contract's base URI.
        return DbContract.CONTENT_URI.buildUpon().appendPath("topping").build()
    }

    /**
     * Reads the cursor's current row without moving it; a null cursor yields a default
     * SessionRecord.
     */
    fun getToppingDataFromDBCursor(cursor: Cursor?): SessionRecord {
        if (cursor == null) {
            return SessionRecord()
        }

        val item = SessionRecord().apply {
            token = cursor.getString(cursor.getColumnIndex("app_id"))
            userName = cursor.getString(cursor.getColumnIndex("app_name"))
            cookie = cursor.getString(cursor.getColumnIndex("app_icon"))
            keyVersion = cursor.getInt(cursor.getColumnIndex("frame_type"))
            version = cursor.getInt(cursor.getColumnIndex("pay_protected"))
            expireTime = cursor.getLong(cursor.getColumnIndex("topping_time"))
        }

        return item
    }

    @JvmStatic
    fun registerLoginStatusChangedListener() {
        // Must be called for onStatusChanged to run at all; it registers this singleton object.
        SwanServiceLocator.getSwanAppAccount().addLoginStatusChangedListener(this)
    }

    override fun onStatusChanged(isLoggedIn: Boolean) {
        // Clear and fetch are queued as separate tasks, so the stored list may be empty until the
        // fetch completes.
        TaskExecutor.execute(ToppingDataManager::clearTopping, TAG, 3)
        fetchToppingDataFromServerInIoThread()
    }

    /**
     * 通过网络从服务器拉取置顶服务号列表并更新数据库
     */
    fun fetchToppingDataFromServerInIoThread() {
        TaskExecutor.execute({ fetchToppingDataFromServer() }, TAG, 3)
    }
}
