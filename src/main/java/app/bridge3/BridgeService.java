/*
 * Defines a bridge that answers named actions, either by returning a Result directly or by
 * delivering a string result or an error code through a callback. setConfig stores the shared
 * context, cache, loader and executors for subclasses. setDelegate stores the delegate and then
 * hands it to the subclass hook bindDelegate. Subclasses implement request, requestAsync and
 * supports.
 */
package app.bridge3;

import android.content.Context;
import android.os.Bundle;

import app.sdk.helios.cache.CacheProvider;
import app.sdk.helios.loader.LoaderProvider;

import java.util.concurrent.ExecutorService;

/**
 * Base of a bridge that serves actions synchronously and asynchronously.
 */
public abstract class BridgeService {

    public interface Callback2<T> {
        public static final int UNKNOWN_ERROR = -1;

        void onResult(T result, Bundle extra);

        void onError(int code, Exception exception, Bundle extra);
    }

    public static class Delegate {

    }

    public static class Config {

        public Context context;

        public CacheProvider.Cache cache;

        public LoaderProvider.Loader2 loader;

        public ExecutorService ioExecutor;

        public ExecutorService workExecutor;
    }

    public static class Result {
        public static final int SUCCESS = 0;
        public static final int FAILURE = -1;

        public String message;

        public int code;

        public Exception exception;

        public Result() {
        }

        /**
         * Stores all three values as given, without checking that the code and the exception
         * agree.
         */
        public Result(int code, String message, Exception exception) {
            this.code = code;
            this.message = message;
            this.exception = exception;
        }

        /**
         * Only code 0 counts as success, so any nonzero code, not just FAILURE, reads as failure.
         */
        public boolean isSuccess() {
            return code == SUCCESS;
        }

        /**
         * Leaves message null, while success leaves exception null; neither factory checks its
         * arguments.
         */
        public static Result error(int code, Exception exception) {
            Result result = new Result();
            result.code = code;
            result.exception = exception;
            return result;
        }

        public static Result success(String message) {
            Result result = new Result();
            result.code = SUCCESS;
            result.message = message;
            return result;
        }

    }
    public BridgeService() {

    }

    public Delegate delegate;

    public Config config;

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
        // The field is set first, so the hook can already read this.delegate.
        bindDelegate(delegate);
    }

    public abstract void bindDelegate(Delegate delegate);

    public abstract Result request(String action, Bundle extras);

    public abstract void requestAsync(String action, Bundle extras, Callback2<String> callback);

    public abstract boolean supports(String action);
}
