package com.baidu.baike.common.activity;

import com.baidu.baike.common.net.APIService;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.BaseModel;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.ResponseTransform;

import java.util.concurrent.Callable;

import app.ui.base.ViewRequestBinder;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the older screens. It sends their requests to the older API (APIService, over the
 * app's HttpHelper and its base URL), unwraps each answer and hands the result, or the ErrorCode of
 * a failure, to the screen on the main thread. The screen's onDestroy (dispose) drops the requests
 * still running.
 */
public class BasePresenter<V> extends ViewRequestBinder {
    protected final V mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(V view) {
        mView = view;
    }

    public static APIService api() {
        return HttpHelper.getInstance().mRetrofit.create(APIService.class);
    }

    protected <T> void request(Observable<BaseModel<T>> call, Action1<T> onSuccess, final Action1<ErrorCode> onError) {
        final ResponseTransform<T> transform = new ResponseTransform<>();
        mSubscriptions.add(call.subscribeOn(Schedulers.io())
                .map(model -> transform.apply(model))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, e -> onError.call(e instanceof ApiException
                        ? ((ApiException) e).getLocalErrorCode() : ErrorCode.NETWORK_ERROR)));
    }

    /** Runs a task of the device (a media store query...) off the main thread and answers on it. */
    protected <T> void load(Callable<T> task, Action1<T> onSuccess, final Action1<ErrorCode> onError) {
        mSubscriptions.add(Observable.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, e -> onError.call(ErrorCode.UNKNOWN)));
    }

    @Override
    public void dispose() {
        super.dispose();
        mSubscriptions.clear();
    }
}
