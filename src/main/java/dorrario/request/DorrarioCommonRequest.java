/*
 * Adapts a generic HttpRequest to the BaseRequest send cycle and maps each outcome back onto the
 * caller's ResponseCallback. Option fields, callback and retryCount live on the instance and
 * persist when onSuccess replays prepare. send builds an OkHttp-backed request from those fields
 * and runs it asynchronously, with a DorrarioResponseCallback bound to this object. That callback
 * stores the caller's parsed object in lastResult during parsing and decides in onSuccess between
 * delivering it, replaying, and failing.
 */
package dorrario.request;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.core.DebugConfig;
import app.core.DowngradeManager;
import app.home.launch.UriUtils;
import app.log.SwanLog;
import app.net.request.AbstractBodyRequest;
import app.net.request.ByteArrayRequest;
import app.net.request.RequestBuilder;
import app.network.ServiceManager;
import app.network.api.request.HttpRequest;
import app.network.api.client.HttpClient;
import app.session.DorrarioConstants;
import net.sydalor.ResponseCallback;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Carries one HttpRequest through the Dorrario flow. prepare copies the options, picks GET or POST
 * and starts the request. Responses come back through DorrarioResponseCallback, which may run prepare
 * again for a recovery or a retry.
 */
public class DorrarioCommonRequest<T> extends BaseRequest {

    public static final String TAG = "DorrarioCommonRequest";
    public static final int MAX_RETRY_COUNT = 3;

    public String url = null;
    public HttpRequest requestOptions = new HttpRequest();
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> queryParams = new HashMap<>();
    public Object tag;
    /**
     * The value is in seconds. buildRequest multiplies it by 1000, so the default 6 reaches
     * setPriority as 6000.
     */
    public int connectTimeout = 6;
    /**
     * buildRequest also multiplies this by 1000 and passes it to setBufferSize, so the default 0
     * stays 0.
     */
    public int readTimeout = 0;
    /**
     * This is set only when the options ask for caching. Otherwise the value from an earlier
     * prepare, or null, remains, and null makes buildRequest use the default config.
     */
    public HttpRequest.CachePolicy cachePolicy;
    public boolean withSession = false;
    public boolean withSignature = false;

    /**
     * Counts undecoded Dorrario responses in a row. It goes back to 0 when a result reaches the
     * callback or the retries run out.
     */
    public int retryCount;

    /**
     * Holds the serialized request body. prepare selects GET when this is null and POST otherwise.
     */
    public byte[] encodedBody = null;
    public String contentType = null;
    /**
     * The caller's callback, read through getCallback. Every forwarding path checks it for null
     * first.
     */
    public ResponseCallback<T> callback = null;

    /**
     * 准备网络请求参数，然后触发请求流程
     *
     * @param httpRequest 通用网络请求
     * @param callback    响应回调
     */
    public void prepare(@NonNull HttpRequest httpRequest, ResponseCallback<T> callback) {
        this.requestOptions = httpRequest;
        this.callback = callback;
        this.url = httpRequest.url;
        // An empty URL fails at once through the callback, and nothing is sent.
        if (TextUtils.isEmpty(url)) {
            if (this.callback != null) {
                this.callback.onFailure(new Exception("request url is null"));
            }
            return;
        }
        // Null maps in the options keep the current maps, which on a retry are the ones from the
        // previous prepare.
        if (requestOptions.queryParams != null) {
            queryParams = httpRequest.queryParams;
        }
        if (requestOptions.headers != null) {
            headers = httpRequest.headers;
        }
        this.connectTimeout = httpRequest.connectTimeout;
        this.readTimeout = httpRequest.readTimeout;
        this.tag = requestOptions.tag;
        this.withSignature = requestOptions.withSignature;
        this.withSession = requestOptions.withSession;

        if (requestOptions.useCache) {
            this.cachePolicy = requestOptions.getCachePolicy();
        }
        this.contentType = requestOptions.contentType;
        // A null result selects GET, whether the request had no body or writing the body threw.
        this.encodedBody = serializeBody(requestOptions.body);
        if (this.encodedBody == null) {
            setMethod("GET");
        } else {
            setMethod("POST");
            // An explicit contentType wins, and the body's own MediaType is used only when none
            // was given. If both are missing, buildRequest falls back to application/json.
            if (TextUtils.isEmpty(this.contentType)) {
                MediaType type = requestOptions.body.contentType();
                if (type != null) {
                    this.contentType = type.toString();
                }
            }
        }
        startRequest(this.encodedBody);
    }

    /**
     * Converts a request body into a byte array.
     *
     * @param requestBody The request body to be converted.
     * @return byte[] The byte array representation of the request body, or null if there is none or it fails.
     */
    private byte[] serializeBody(RequestBody requestBody) {
        if (requestBody == null) {
            return null;
        }
        Buffer buffer = new Buffer();
        try {
            // Writing into an okio Buffer and reading it back yields the full body bytes.
            // readByteArray drains the buffer.
            requestBody.writeTo(buffer);
            return buffer.readByteArray();
        } catch (Exception e) {
            if (DebugConfig.DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
    }


    @Override
    public void onErrorCode(int statusCode) {
        // A failure status code reaches the caller as an Exception that names the code. This path
        // has no retry.
        SwanLog.log(TAG, "DorrarioCommonRequest: before request onFail, status code: " + statusCode);
        if (callback != null) {
            callback.onFailure(new Exception("request error code : " + statusCode));
        }
    }

    @Override
    public void onIoError(IOException e) {
        SwanLog.log(TAG, "DorrarioCommonRequest: before request onFail, msg: " + e.getMessage());
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    @Override
    public void send(byte[] bytes) {
        // Each send creates a new DorrarioResponseCallback, so lastResult never carries over from
        // an earlier attempt.
        AbstractBodyRequest request = buildRequest(bytes);
        request.executeAsync(new DorrarioCommonRequest.DorrarioResponseCallback(this));
    }

    private AbstractBodyRequest buildRequest(byte[] bytes) {
        // The method set in prepare picks the builder: GET uses a plain get request, and anything
        // else uses a POST that carries the bytes.
        boolean isGet = TextUtils.equals(getMethod(), "GET");
        RequestBuilder requestBuilder;
        if (isGet) {
            requestBuilder = HttpClient.getInstance().newGetRequest();
        } else {
            ByteArrayRequest.ByteArrayRequestBuilder bb = HttpClient.getInstance()
                    .newPostByteRequest();
            bb.setMediaType(TextUtils.isEmpty(contentType) ? "application/json" : contentType)
                    .setContent(bytes);
            requestBuilder = bb;
        }

        String targetUrl = UriUtils.appendParams(url, queryParams);
        if (DebugConfig.DEBUG) {
            String message = "DorrarioCommonRequest: begin request, url: " + targetUrl;
        }
        // Copies the headers so the Dorrario header is not written into the map taken from
        // HttpRequest.headers.
        Map<String, String> reqHeaders = new HashMap<>(headers);
        // A GET has no body, so its payload travels Base64 encoded in the Dorrario header. NO_WRAP
        // keeps the value on one line. A POST sends only the fixed marker here and the bytes go in
        // the body.
        if (useDorrario) {
            reqHeaders.put(DorrarioConstants.HEADER_DORRARIO, isGet ? Base64.encodeToString(bytes, Base64.NO_WRAP) : DorrarioConstants.HEADER_DORRARIO_VALUE);
        }

        if (tag != null) {
            requestBuilder.setTag(tag);
        }
        // withSession adds ServiceManager's common parameters as query params on the builder,
        // separate from the ones already appended to targetUrl.
        if (withSession) {
            requestBuilder.setQueryParams(ServiceManager.getInstance().getCommonParams());
        }
        if (withSignature) {
            requestBuilder.setFollowRedirect(ServiceManager.getInstance().getFollowRedirect());
        }
        // A cache policy stored by prepare selects the applyConfig overload that takes it.
        if (cachePolicy == null) {
            HttpClient.getInstance().applyConfig(requestBuilder);
        } else {
            HttpClient.getInstance().applyConfig(requestBuilder, cachePolicy);
        }
        return requestBuilder.setUrl(targetUrl)
                .setHeaders(reqHeaders)
                .setPriority(connectTimeout * 1000)
                .setBufferSize(readTimeout * 1000)
                .build();
    }

    /**
     * Adapts the raw response to the caller's ResponseCallback. parseResponse returns bytes that
     * onSuccess inspects to choose between delivery, a recovery replay, a retry and failure.
     */
    private static class DorrarioResponseCallback extends ResponseCallback<byte[]> {

        Object lastResult;
        DorrarioCommonRequest outer;

        private DorrarioResponseCallback(DorrarioCommonRequest outer) {
            this.outer = outer;
        }

        @Override
        public byte[] parseResponse(Response response, int statusCode) throws Exception {
            // The server signals recovery through the Dorrario header
            byte[] rspData = new byte[0];
            Headers headers = response.headers();
            String dorrario = headers.get(DorrarioConstants.HEADER_DORRARIO);
            // A recovery header skips all parsing: the downgrade state is set to 0 and the marker
            // bytes are returned without reading the body.
            if (headers != null && TextUtils.equals(dorrario, DorrarioConstants.RECOVERY_MARK)) {
                DowngradeManager.getInstance().getDowngradeHandler().setDowngradeState(0);
                return DorrarioConstants.RECOVERY_MARK.getBytes();
            }
            if (outer.useDorrario) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    byte[] dsRspData = responseBody.bytes();
                    // After decodeResponse, outer.decodeStatus is checked. Only 1 lets the decoded
                    // bytes replace the body in a rebuilt Response, so the caller parses decoded
                    // data under the original headers and status code.
                    rspData = outer.decodeResponse(dsRspData);
                    if (DebugConfig.DEBUG) {
                        String message = "DorrarioCommonRequest: parseResponse , size: " + (rspData != null ? rspData.length : 0);
                    }
                    if (outer.decodeStatus == 1) {
                        ResponseBody targetRb = ResponseBody.create(responseBody.contentType(), rspData);
                        Response targetResponse = response.newBuilder().body(targetRb).build();
                        if (outer.getCallback() != null) {
                            lastResult = outer.getCallback().parseResponse(targetResponse, statusCode);
                        }
                    }
                }
            } else {
                // Without Dorrario the caller parses the original response and rspData stays empty.
                if (outer.getCallback() != null) {
                    lastResult = outer.getCallback().parseResponse(response, statusCode);
                }
            }
            // The array stays empty on the non-Dorrario path; with Dorrario it holds whatever
            // decodeResponse returned.
            return rspData;
        }

        @Override
        public void onSuccess(byte[] rspData, int statusCode) {
            if (DebugConfig.DEBUG) {
                String message = "DorrarioCommonRequest: onSuccess, data size: " + (rspData != null ? rspData.length : 0);
            }
            // Marker bytes mean the server asked for recovery. While canRecover allows it, the
            // request is replayed with recovery set; otherwise the caller gets a failure for too
            // many consecutive downgrades.
            if (Arrays.equals(rspData, DorrarioConstants.RECOVERY_MARK.getBytes())) {
                if (DowngradeManager.getInstance().getDowngradeHandler().canRecover()) {
                    DowngradeManager.getInstance().getDowngradeHandler().countRecovery();
                    outer.setRecovery(true);
                    outer.retry();
                } else {
                    SwanLog.log(TAG,
                            "DorrarioCommonRequest: request onFail, msg: " + "Exceeded the limit of continuous downgrade");
                    if (outer.getCallback() != null) {
                        outer.getCallback().onFailure(new Exception("Exceeded the limit of continuous downgrade"));
                    }
                }
                return;
            }
            // Any response other than a recovery ends the run of consecutive recoveries.
            DowngradeManager.getInstance().getDowngradeHandler().resetRecoveryCount();

            if (outer.useDorrario) {
                if (outer.decodeStatus == 1) {
                    if (outer.getCallback() != null) {
                        outer.getCallback().onSuccess(lastResult, statusCode);
                    }
                    outer.setRetryCount(0);
                } else {
                    // takeRetryCount returns the count before incrementing it. Undecoded responses
                    // seen at counts 0, 1 and 2 each retry, and the fourth in a row fails, giving
                    // at most three retries after the first attempt.
                    if (outer.takeRetryCount() < MAX_RETRY_COUNT) {
                        outer.retry();
                    } else {
                        SwanLog.log(TAG, "DorrarioCommonRequest: request onFail: " + lastResult);
                        if (outer.getCallback() != null) {
                            outer.getCallback().onFailure(new IOException("request fail : " + lastResult));
                        }
                        // Resetting here gives the next prepare on this instance a full retry
                        // budget.
                        outer.setRetryCount(0);
                    }
                }
            } else {
                // Without Dorrario the caller's own parse result is delivered directly, and
                // neither the decode check nor a retry applies.
                if (outer.getCallback() != null) {
                    outer.getCallback().onSuccess(lastResult, statusCode);
                    outer.setRetryCount(0);
                }
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Transport failures are forwarded unchanged and leave retryCount as it was.
            SwanLog.log(TAG, "DorrarioCommonRequest: request onFail, msg: " + e.getMessage());
            if (outer.getCallback() != null) {
                outer.getCallback().onFailure(e);
            }
        }
    }

    /**
     * Replaying prepare with the stored options and callback serializes requestOptions.body again
     * and starts the flow over from startRequest.
     */
    private void retry() {
        prepare(requestOptions, callback);
    }

    /**
     * Post-increment: the caller compares the old value while the field already holds the new one.
     */
    private int takeRetryCount() {
        return this.retryCount++;
    }

    private void setRetryCount(int count) {
        this.retryCount = count;
    }

    private ResponseCallback<T> getCallback() {
        return this.callback;
    }
}
