package app.selsarix.special.adapter;

import com.baidu.kc.network.CardInfoV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LessonListV1;
import com.baidu.kc.network.SetLessonTopV1;

import app.ui.base.ActivityObserver;

/**
 * 获取lesson的回调，以分发事件。
 */
public interface LessonCallback extends ActivityObserver {
    /**
     * 专题信息回调
     *
     * @param result {@link CardInfoV1}
     * @param error  错误码
     */
    void onCardInfo(CardInfoV1 result, ErrorCode error);

    /**
     * lesson列表数据回调
     *
     * @param result
     * @param isAppended 结果是否追加到列表。
     * @param error
     */
    void onLessonList(LessonListV1 result, boolean isAppended, ErrorCode error);

    /**
     * 设置专题置顶回调
     *
     * @param result   返回
     * @param cardId
     * @param lessonId
     * @param error
     */
    void onSetLessonTop(SetLessonTopV1 result, String cardId, String lessonId, ErrorCode error);
}
