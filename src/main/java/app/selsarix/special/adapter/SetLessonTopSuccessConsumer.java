/*
 * Success callback for setting a lesson's top flag. It holds the lesson id and flag sent with the
 * request, so the presenter can tell the view which lesson and which flag the SetLessonTopV1
 * result belongs to.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.SetLessonTopV1;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 置顶视频
 */
public final class SetLessonTopSuccessConsumer implements Consumer {
    public LessonPresenter presenter;
    public String lessonId;
    public String topFlag;

    public SetLessonTopSuccessConsumer(LessonPresenter presenter, String lessonId, String topFlag) {
        this.presenter = presenter;
        this.lessonId = lessonId;
        this.topFlag = topFlag;
    }

    @Override
    public final void accept(Object result) throws Throwable {

        presenter.onSetLessonTopSuccess(lessonId, topFlag, (SetLessonTopV1) result);
    }
}
