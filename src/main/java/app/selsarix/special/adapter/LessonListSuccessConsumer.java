/*
 * Success callback for one lesson page request. It is built per request, so it keeps that
 * request's load-more flag, then casts the result to LessonListV1 and returns both to the
 * presenter.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.LessonListV1;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonListSuccessConsumer implements Consumer {
    public LessonPresenter presenter;
    public boolean refresh;

    public LessonListSuccessConsumer(LessonPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void accept(Object result) throws Throwable {
        presenter.onLessonsLoaded(refresh, (LessonListV1) result);
    }
}
