/*
 * Builds the app's Retrofit clients and wraps API calls in RxJava pipelines that run on an IO
 * thread, retry anti-spam failures and deliver results on the Android main thread. init must run
 * first: it creates the shared sInstance, whose constructor picks the base URL, optionally starts
 * HTTP DNS and caches one Retrofit per URL in mRetrofitMap. Both request methods pass responses
 * through ResponseTransform into a RequestObserver. RequestObserver routes values to the success
 * consumer, turns non-API errors into NETWORK_ERROR ApiExceptions and reports finished
 * subscriptions to the OnWatchListener given to init.
 */
package com.baidu.kc.network;

import app.network.HttpLogger;
import app.network.NetworkBuildAction;
import app.network.UrlPredicate;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.net.HttpBuilder;
import com.baidu.kc.net.httpdns.DnsHelper;
import com.baidu.kc.network.cookie.CookiesManager;
import com.baidu.kc.tools.utils.NetworkUtils;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * api调用封装，线程切换，错误处理
 */
public class HttpHelper {
    /**
     * Number of resubscriptions allowed by the retry step in both request pipelines, so one call
     * can subscribe up to four times in total.
     */
    public static final int RETRY_TIME = 3;
    /**
     * Set by init; api, getInstance and the cleanup in RequestObserver all read it.
     */
    public static HttpHelper sInstance = null;
    public OnWatchListener watch;
    public boolean mIsReleased;
    public boolean mEnableHttpDns;
    public Retrofit mRetrofit;
    /**
     * Retrofit clients keyed by base URL; kvxService relies on it to build the device-ID client
     * only once.
     */
    public Map<String, Retrofit> mRetrofitMap;
    public APIService mService;

    public HttpHelper(@NonNull Context context, boolean isReleased, boolean enableHttpDns) {
        mRetrofitMap = new HashMap<>();
        this.mIsReleased = isReleased;
        this.mEnableHttpDns = enableHttpDns;
        String url;
        // A non-empty saved debug host overrides the base URL only in debuggable builds; otherwise
        // AppGlobals.sessionToken is used as the base URL.
        if (AppGlobals.isDebuggable && !TextUtils.isEmpty(SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST))) {
            url = SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST);
        } else {
            url = AppGlobals.sessionToken;
        }
        // HTTP DNS is set up with the same URL before the client is built.
        if (enableHttpDns) {
            DnsHelper.getInstance().init(context, url, AppGlobals.deviceId);
        }
        mRetrofit = buildHttpHelper(isReleased, url);
        mService = mRetrofit.create(APIService.class);
    }

    public static APIService api() {
        if (sInstance == null)
            throw new IllegalStateException("Call HttpHelper.init(boolean) first");
        return sInstance.mService;
    }

    /**
     * Stricter than api: it also requires a watch listener, because the observers call
     * sInstance.watch when they finish.
     */
    public static HttpHelper getInstance() {
        if (sInstance == null || sInstance.watch == null)
            throw new IllegalStateException("Call HttpHelper.init(boolean,watch)  first");
        return sInstance;
    }

    /**
     * Calling again replaces the previous instance along with its cached clients.
     */
    public static void init(@NonNull Context context, boolean isReleased, OnWatchListener watch, boolean enableHttpDns) {
        sInstance = new HttpHelper(context, isReleased, enableHttpDns);
        sInstance.watch = watch;
    }

    /**
     * True for any SSLException, handshake failures included.
     */
    public static boolean isSSLException(Throwable e) {
        return e instanceof javax.net.ssl.SSLHandshakeException ||
                e instanceof SSLException;
    }

    /**
     * Creates a client for url and stores it in mRetrofitMap, replacing any earlier client under
     * that key.
     */
    public Retrofit buildHttpHelper(boolean isReleased, String url) {
        Retrofit retrofit = HttpBuilder.createRetrofit(url, HttpBuilder.createOkClient(isReleased, new NetworkBuildAction(isReleased), mEnableHttpDns));
        mRetrofitMap.put(url, retrofit);
        return retrofit;
    }

    /**
     * AppGlobals.deviceId serves as both the map key and the base URL; the first call builds and
     * caches the client, and each call returns a new AntiSpamService from it.
     */
    public AntiSpamService kvxService() {
        if (mRetrofitMap.containsKey(AppGlobals.deviceId)) {
            return mRetrofitMap.get(AppGlobals.deviceId).create(AntiSpamService.class);
        } else {
            return buildHttpHelper(mIsReleased, AppGlobals.deviceId).create(AntiSpamService.class);
        }

    }

    public APIService start() {
        return mService;
    }

    public static void addLogInterceptor(OkHttpClient.Builder builder) {
        // Logs request and response headers only, not bodies, through HttpLogger.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLogger.INSTANCE);
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addInterceptor(interceptor);
    }

    public static void configureOkClient(boolean isReleased, OkHttpClient.Builder client) {
        // Every client gets the cookie jar and the parameter interceptor.
        client.cookieJar(new CookiesManager());
        client.addInterceptor(new ParamsInterceptor(new ParamsBuilder()));
        // Non-release builds load Stetho by reflection, so a missing class only produces a debug
        // log and setup carries on to the header logger.
        if (!isReleased) {
            try {
                client.addNetworkInterceptor((Interceptor) Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor").newInstance());
            } catch (Exception e) {
                AppLogger.debug("HttpBuilder", "Add StethoInterceptor error", e);
            }
            addLogInterceptor(client);
        }
    }

    public static void logMessage(String message) {
        AppLogger.verbose("HttpLogging", message);
    }

    public static boolean isInputValidAndOnline(CharSequence s) throws Throwable {
        // Short-circuits: blank text such as "  " returns false without checking the network.
        return s.toString().trim().length() > 0 && NetworkUtils.isNetworkAvailable(AppGlobals.application);
    }

    /**
     * Receives each finished Disposable and its RequestObserver.
     */
    public interface OnWatchListener {
        void watch(Object o);
    }

    /**
     * Uses the raw Observer type, so onNext can receive either a value or a Throwable emitted as
     * an item.
     */
    public static class RequestObserver<T> implements Observer {
        public Disposable disposable;
        public Consumer<T> success;
        public Consumer<ApiException> error;

        private RequestObserver(@NonNull Consumer<T> success, @NonNull Consumer<ApiException> error) {
            this.success = success;
            this.error = error;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(Object o) {
            // A Throwable delivered as an item is handled like an error and disposes the
            // subscription; exceptions from the success consumer are only printed, so the stream
            // keeps running.
            if (o instanceof Throwable) {
                onError((Throwable) o);
            } else {
                try {
                    success.accept((T) o);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            AppLogger.exception("HttpHelper.request", "HttpHelper.request.onError()", e);
            try {
                // Any ApiException is passed on unchanged whatever its local code; any other
                // Throwable, for example an IOException, becomes ApiException(NETWORK_ERROR).
                if (e instanceof ApiException) {
                    if (((ApiException) e).getLocalErrorCode() == ErrorCode.ERROR_WITH_MESSAGE) {
                        error.accept((ApiException) e);
                    } else {
                        error.accept((ApiException) e);
                    }
                } else {
                    error.accept(new ApiException(ErrorCode.NETWORK_ERROR));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // Runs even when the error consumer throws, disposing the subscription and
                // reporting it; this relies on sInstance and its watch being set.
                if (null != disposable) {
                    disposable.dispose();
                    sInstance.watch.watch(disposable);
                    sInstance.watch.watch(this);
                }
            }
        }

        @Override
        public void onComplete() {
            // Completion reports the same pair to watch as onError does.
            if (null != disposable) {
                disposable.dispose();
                sInstance.watch.watch(disposable);
                sInstance.watch.watch(this);
            }
        }
    }

    /**
     * Lets retry resubscribe only for ApiExceptions whose local code is ANTISPAM_ERROR; every
     * other failure goes straight to onError.
     */
    public static class AntiSpamRetryFilter implements Predicate<Throwable> {

        private AntiSpamRetryFilter() {
        }

        @Override
        public boolean test(Throwable throwable) throws Exception {
            if (throwable instanceof ApiException) {
                return ((ApiException) throwable).getLocalErrorCode()
                        == ErrorCode.ANTISPAM_ERROR;
            }
            return false;
        }
    }

    public static <T> Disposable request(@NonNull Observable<BaseModel<T>> observable,
                                         @NonNull Consumer<T> success,
                                         @NonNull Consumer<ApiException> error) {
        RequestObserver<T> observer = new RequestObserver<T>(success, error);

        // map sits before retry, so errors raised while transforming a response can also trigger a
        // retry; subscribeOn runs the upstream on IO and observeOn delivers on the main thread.
        observable
                .map(new ResponseTransform<T>())
                .subscribeOn(Schedulers.io())
                .retry(RETRY_TIME, new AntiSpamRetryFilter()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);

        // onSubscribe has already stored the disposable by the time subscribeWith returns, so the
        // caller can cancel the request.
        return observer.disposable;
    }

    /**
     * 输入框联想场景调用
     */
    public static <T> void request(@NonNull TextView txt,
                                   @NonNull Function<CharSequence, Observable<BaseModel<T>>> mapper,
                                   @NonNull Consumer<T> success,
                                   @NonNull Consumer<ApiException> error) {
        RequestObserver<T> observer = new RequestObserver<T>(success, error);

        // Waits for 300 ms without typing, keeps only text that passes UrlPredicate, and uses
        // switchMap so newer text drops the previous in-flight request. Nothing is returned, so
        // the subscription lasts until an error or completion disposes it.
        RxTextView
                .textChanges(txt)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(UrlPredicate.INSTANCE)
                .observeOn(Schedulers.io())
                .switchMap(mapper)
                .map(new ResponseTransform<T>())
                .retry(RETRY_TIME, new AntiSpamRetryFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

    }
}
