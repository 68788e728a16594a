/*
 * Groups RxJava subscriptions made for a screen: network requests routed through HttpHelper and
 * throttled click streams on views. Click subscriptions go into a shared CompositeDisposable, so
 * dispose() ends them together. request returns its Disposable without keeping it, and
 * requestNoResult and requestOnInput keep no handle at all. Click errors are only logged.
 */
package app.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.BaseModel;
import com.baidu.kc.network.HttpHelper;

import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;

public class ViewRequestBinder {
    /**
     * Shared by addDisposable, onViewClick and addClickDisposable with a null container; after
     * dispose(), CompositeDisposable disposes any later addition immediately.
     */
    public CompositeDisposable disposables;

    public ViewRequestBinder() {
        disposables = new CompositeDisposable();
    }

    public void dispose() {
        disposables.dispose();
    }

    /**
     * 添加到disposables
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 网络请求
     * 成功回调返回具体的实体类信息
     * 失败回调返回错误信息
     */
    public <T> Disposable request(
            @NonNull Observable<BaseModel<T>> single,
            @NonNull Consumer<T> consumer,
            @NonNull Consumer<ApiException> errorConsumer) {

        // The returned Disposable is not added to disposables, so dispose() does not stop it;
        // callers must keep it or pass it to addDisposable.
        return HttpHelper.request(single, consumer, errorConsumer);
    }

    public <T> void requestNoResult(@NonNull Observable<BaseModel<T>> single,
                                               @NonNull Consumer<T> consumer,
                                               @NonNull Consumer<ApiException> errorConsumer) {

        // Discards the Disposable, so this request cannot be cancelled through the binder.
        request(single, consumer, errorConsumer);
    }

    /**
     * 根据TextView的输入内容发起请求
     */
    public <T> void requestOnInput(@NonNull TextView view,
                                              @NonNull Function<CharSequence, Observable<BaseModel<T>>> playActions,
                                              @NonNull Consumer<T> consumer,
                                              @NonNull Consumer<ApiException> errorConsumer) {

        // HttpHelper's result is dropped here, so the input-driven stream is not tied to
        // dispose().
        HttpHelper.request(view, playActions, consumer, errorConsumer);
    }

    public void onViewClick(View view, Consumer<Object> consumer) {
        // throttleFirst on the main thread passes the first click and drops any others within 300
        // ms: taps at 0, 100 and 350 ms deliver 0 and 350. An exception from consumer ends the
        // subscription and is logged, so that view's later clicks go unhandled.
        disposables.add(RxView.clicks(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(consumer, ViewRequestBinder::logClickError));
    }

    /**
     * Adds to the container passed in, or to this binder's field when null is passed. dispose()
     * does not end it unless it went into this binder's field.
     */
    public void addClickDisposable(@Nullable CompositeDisposable disposables, View view, Consumer<Object> consumer) {
        (disposables != null ? disposables : this.disposables).add(RxView.clicks(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(consumer, ViewRequestBinder::logClickErrorWithTag));
    }

    /**
     * Logs only the message, which may be null, with no stack trace.
     */
    static void logClickError(Throwable throwable) throws Throwable {
        AppLogger.error("View click catch:" + throwable.getMessage());
    }

    /**
     * Same as logClickError, but tags the entry with this class.
     */
    static void logClickErrorWithTag(Throwable throwable) throws Throwable {
        String msg = throwable.getMessage();
        AppLogger.error(ViewRequestBinder.class, "View click catch:" + msg);
    }
}
