/*
 * Observer contract receiving tag data, null on failure, with an error code.
 */
package app.publish.listeners

import app.ui.base.ActivityObserver
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.RecommendTagV2

interface RecommendTagCallback : ActivityObserver {

	fun onResult(tag: RecommendTagV2?, errorCode: ErrorCode)
}
