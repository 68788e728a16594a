/*
 * Sends card requests through HttpHelper.api() using the inherited requestNoResult and reports
 * each result to the listener given at construction: the response with ErrorCode.SUCCESS, or null
 * with ErrorCode.COMMON_ERR on failure.
 */
package app.profile

import app.ui.base.ViewRequestBinder
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.HttpHelper

class CardPresenter(private val contract: CardResultListener) : ViewRequestBinder() {
    fun loadCardInfo() {
        requestNoResult(HttpHelper.api().cardInfoV1(), {
            contract.onCardInfoResult(it, ErrorCode.SUCCESS)
        }, {
            contract.onCardInfoResult(null, ErrorCode.COMMON_ERR)
        })
    }

    fun createCard(avatar: String, personal: String, expertise: String, achievement: String, lesson: String) {
        requestNoResult(HttpHelper.api().createCardV1(avatar, personal, expertise, achievement, lesson), {
            contract.onCreateCardResult(it, ErrorCode.SUCCESS)
        }, {
            contract.onCreateCardResult(null, ErrorCode.COMMON_ERR)
        })
    }

}
