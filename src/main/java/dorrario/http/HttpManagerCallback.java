/*
 * Serves as the default callback that HttpManager installs when a request has none: it wraps an
 * empty CommonRequest, returns null from both parseResponse variants and ignores every failure and
 * success, so a request sent with it produces no visible result.
 */
package dorrario.http;

import net.rentarex.DecodeOptions;
import app.dorrario.callback.CommonResponseCallback;
import dorrario.request2.CommonRequest;

import okhttp3.Response;

public class HttpManagerCallback extends CommonResponseCallback {
    private final HttpManager httpManager;

    public HttpManagerCallback(HttpManager httpManager, CommonRequest commonRequest) {
        super(commonRequest);
        this.httpManager = httpManager;
    }

    @Override
    public byte[] parseResponse(Response response, int status) {
        return null;
    }

    @Override
    public byte[] parseResponse(Response response, int status, DecodeOptions decodeOptions) {
        return null;
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onSuccess(Object result, int status) {


    }
}
