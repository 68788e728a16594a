/*
 * Starts the tag request through requestNoResult with consumers bound to this presenter. The
 * companion helpers report a success with the data and ErrorCode.SUCCESS, or a failure as null
 * with COMMON_ERR.
 */
package app.publish.listeners

import app.ui.base.ViewRequestBinder
import com.baidu.kc.network.ApiException
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HttpHelper
import com.baidu.kc.network.RecommendTagV2

class RecommendTagPresenter constructor(val callback: RecommendTagCallback) : ViewRequestBinder() {

	fun loadRecommendTags() {
		requestNoResult(HttpHelper.api().recommendTagV2(), RecommendTagConsumer(this), ApiExceptionConsumer(this))
	}

	companion object {

		@JvmStatic
		fun onTagsLoaded(presenter: RecommendTagPresenter, tags: RecommendTagV2?) {
			presenter.callback.onResult(tags, ErrorCode.SUCCESS)
		}

		@JvmStatic
		fun onTagsError(presenter: RecommendTagPresenter, e: ApiException?) {
			// The exception's details are dropped, so the callback sees only COMMON_ERR.
			presenter.callback.onResult(null, ErrorCode.COMMON_ERR)
		}
	}
}
