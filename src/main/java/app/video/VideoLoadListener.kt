/*
 * Callback for a home video load that reports a success flag, an optional video and an error code.
 */
package app.video

import app.ui.base.ActivityObserver
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HomeVideoV1

interface VideoLoadListener : ActivityObserver {
    fun onResult(success: Boolean, video: HomeVideoV1?, error: ErrorCode)
}
