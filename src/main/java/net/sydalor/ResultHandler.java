/*
 * Callback contract like ResponseCallback, except that parseResponse also takes DecodeOptions.
 */
package net.sydalor;

import net.rentarex.DecodeOptions;

import okhttp3.Response;

public interface ResultHandler<T> {
    T parseResponse(Response response, int status, DecodeOptions options) throws Exception;

    void onSuccess(T result, int status);

    void onFailure(Exception e);
}
