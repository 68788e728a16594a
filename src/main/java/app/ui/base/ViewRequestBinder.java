package app.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.BaseModel;
import com.baidu.kc.network.HttpHelper;

import g.n.a.d.i_2;
import h.a.a.c.g0;
import h.a.a.d.b_2;
import h.a.a.d.d_2;
import h.a.a.g.g_2;
import h.a.a.g.o_2;

import java.util.concurrent.TimeUnit;

/**
 * Click subscriptions from onViewClick go into disposables, so dispose() ends them all together.
 */
public class ViewRequestBinder {
    public b_2 disposables;

    public ViewRequestBinder() {
        disposables = new b_2();
    }

    public void dispose() {
        disposables.dispose();
    }

    /**
     * 添加到disposables
     */
    public void addDisposable(d_2 disposable) {
        disposables.b(disposable);
    }

    /**
     * 网络请求
     * 成功回调返回具体的实体类信息
     * 失败回调返回错误信息
     */
    public <T> d_2 request(
            @NonNull g0<BaseModel<T>> single,
            @NonNull g_2<T> consumer,
            @NonNull g_2<ApiException> errorConsumer) {

        // The handle is not added to disposables. The caller must keep it and dispose it.
        return HttpHelper.request(single, consumer, errorConsumer);
    }

    public <T> void requestNoResult(@NonNull g0<BaseModel<T>> single,
                                               @NonNull g_2<T> consumer,
                                               @NonNull g_2<ApiException> errorConsumer) {

        // The returned handle is dropped, so neither the caller nor dispose() can stop this
        // request.
        request(single, consumer, errorConsumer);
    }

    /**
     * 根据TextView的输入内容发起请求
     */
    public <T> void requestOnInput(@NonNull TextView view,
                                              @NonNull o_2<CharSequence, g0<BaseModel<T>>> playActions,
                                              @NonNull g_2<T> consumer,
                                              @NonNull g_2<ApiException> errorConsumer) {

        // Nothing is added to disposables here, so dispose() does not stop these requests.
        HttpHelper.request(view, playActions, consumer, errorConsumer);
    }

    public void onViewClick(View view, g_2<Object> consumer) {
        // throttleFirst keeps the first click and drops the others within the next 300 ms. Errors
        // are only logged.
        disposables.b(i_2.c(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS, h.a.a.a.e.b_2.b())
                .subscribe(consumer, ViewRequestBinder::logClickError));
    }

    /**
     * Adds to the container passed in, not to this binder's field. dispose() does not end it
     * unless that same container is passed.
     */
    public void addClickDisposable(@Nullable b_2 disposables, View view, g_2<Object> consumer) {
        disposables.b(i_2.c(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS, h.a.a.a.e.b_2.b())
                .subscribe(consumer, ViewRequestBinder::logClickErrorWithTag));
    }

    private static void logClickError(Throwable throwable) throws Throwable {
        AppLogger.error("View click catch:" + throwable.getMessage());
    }

    private static void logClickErrorWithTag(Throwable throwable) throws Throwable {
        String msg = throwable.getMessage();
        AppLogger.error(ViewRequestBinder.class, "View click catch:" + msg);
    }
}
