package app.profile

import app.ui.base.ActivityObserver
import com.baidu.kc.network.CardInfoV1
import com.baidu.kc.network.CreateCardV1
import com.baidu.kc.network.ErrorCode

interface CardResultListener : ActivityObserver {
    /**
     * 获取名片信息的结果
     * @param errorCode 错误码
     * @param cardInfoV1 名片信息
     * */
    fun onCardInfoResult(cardInfoV1: CardInfoV1?, errorCode: ErrorCode)
    /**
     * 创建名片的结果
     * @param errorCode 错误码
     * @param createCardV1 创建信息
     * */
    fun onCreateCardResult(createCardV1: CreateCardV1?, errorCode: ErrorCode)
}
