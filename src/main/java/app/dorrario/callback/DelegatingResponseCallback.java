/*
 * Sends parse and result calls to two wrapped callbacks. The two-argument parse goes only to first
 * and the DecodeOptions parse only to second, each returning null when its target is null. Success
 * and failure go to first and then to second, skipping whichever is null.
 */
package app.dorrario.callback;

import net.rentarex.DecodeOptions;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;

import okhttp3.Response;

/**
 * 这里是解析callback分发的地方
 */
public class DelegatingResponseCallback<T> extends ResponseCallback<T> implements ResultHandler<T> {
    public ResponseCallback<T> first;
    public ResultHandler<T> second;
    public final static String TAG = "DorrarioResponseCallback";

    /**
     * Plain flag exposed through getRecovering and setRecovering; it does not affect dispatch in
     * this class.
     */
    public boolean recovering = false;

    public DelegatingResponseCallback(ResponseCallback<T> first, ResultHandler<T> second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public T parseResponse(Response httpResponse, int responseCode) throws Exception {
        return first != null ? first.parseResponse(httpResponse, responseCode) : null;
    }


    @Override
    public T parseResponse(Response httpResponse, int responseCode, DecodeOptions options) throws Exception {
        return second != null ? second.parseResponse(httpResponse, responseCode, options) : null;
    }


    @Override
    public void onSuccess(T responseData, int responseCode) {
        // Both targets receive the same data and code; if first throws, second is not called.
        if (first != null) {
            first.onSuccess(responseData, responseCode);
        }
        if (second != null) {
            second.onSuccess(responseData, responseCode);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (first != null) {
            first.onFailure(exception);
        }
        if (second != null) {
            second.onFailure(exception);
        }
    }

    public boolean getRecovering() {
        return recovering;
    }

    public void setRecovering(boolean recovering) {
        this.recovering = recovering;
    }

}
