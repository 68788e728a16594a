/*
 * Sends the card info, lesson list and set-top requests and turns each outcome into one view call
 * carrying ErrorCode.SUCCESS or COMMON_ERR. Each request goes to requestNoResult with one consumer
 * object per outcome, and each consumer calls an on... method here. Lesson paging keeps a cursor:
 * a fresh load clears it, and each successful page stores its base field for the next load-more.
 */
package app.selsarix.special.adapter;

import app.ui.base.ViewRequestBinder;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.CardInfoV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.LessonListV1;
import com.baidu.kc.network.SetLessonTopV1;

public class LessonPresenter extends ViewRequestBinder {
    public LessonCallback view;
    public static final int pageSize = 20;
    /**
     * Paging cursor sent with the next lesson request. It starts null, so a load-more before any
     * fresh load sends null.
     */
    public String cursor;

    public LessonPresenter(LessonCallback view) {
        this.view = view;
    }

    public void onCardInfoLoaded(CardInfoV1 info) throws Throwable {
        view.onCardInfo(info, ErrorCode.SUCCESS);
    }

    /**
     * 请求名片信息
     */
    public void loadCardInfo() {
        requestNoResult(HttpHelper.api().cardInfoV1(),
                new CardInfoSuccessConsumer(this),
                new ErrorConsumer(this));
    }

    public void onCardInfoError(ApiException e) throws Throwable {
        view.onCardInfo(null, ErrorCode.COMMON_ERR);
    }

    /**
     * @param category    分类
     * @param isUpOrRefresh 是否为上拉加载更多, 为 false 时从头加载
     */
    public void loadLessons(String category, boolean isUpOrRefresh) {
        if (!isUpOrRefresh) {
            // An empty cursor asks for the first page. Without this, a cursor from an earlier list
            // or category would carry over.
            cursor = "";
        }
        requestNoResult(HttpHelper.api().lessonListV1(cursor, pageSize, category),
                new LessonListSuccessConsumer(this, isUpOrRefresh),
                new RetryErrorConsumer(this, isUpOrRefresh));
    }

    public void onLessonsLoaded(boolean isUpOrRefresh, LessonListV1 list) throws Throwable {
        dispatchLessons(list, isUpOrRefresh, ErrorCode.SUCCESS);
    }

    public void onLessonsError(boolean isUpOrRefresh, ApiException e) throws Throwable {
        dispatchLessons(null, isUpOrRefresh, ErrorCode.COMMON_ERR);
    }

    private void dispatchLessons(LessonListV1 list, boolean isUpOrRefresh, ErrorCode er) {
        if (er == ErrorCode.SUCCESS && list != null) {
            // Only a successful, non-null page moves the cursor. After an error, the next
            // load-more resends the same cursor.
            cursor = list.base;
        }
        view.onLessonList(list, isUpOrRefresh, er);
    }

    public void setLessonTop(String lessonId, String param) {
        requestNoResult(HttpHelper.api().setLessonTopV1(lessonId, param),
                new SetLessonTopSuccessConsumer(this, lessonId, param),
                new DetailedErrorConsumer(this, lessonId, param));
    }

    public void onSetLessonTopSuccess(String lesonId, String param, SetLessonTopV1 topV1) throws Throwable {
        view.onSetLessonTop(topV1, lesonId, param, ErrorCode.SUCCESS);
    }

    /**
     * The lesson id and flag are passed back on failure too, so the view can match the error to
     * its row.
     */
    public void onSetLessonTopError(String lessonId, String param, ApiException e) throws Throwable {
        view.onSetLessonTop(null, lessonId, param, ErrorCode.COMMON_ERR);
    }
}
