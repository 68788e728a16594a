/*
 * Adapts a CommonRequest to the byte-level response callback. parseResponse reads the raw body
 * and, when Dorrario is enabled, passes it through request.encodeResponseData, then lets the
 * request's DelegatingResponseCallback parse the processed bytes into the response field. A
 * "Dorrario: recovery" header skips parsing and returns marker bytes instead. onSuccess uses that
 * marker and the response field to choose between downgrading and retrying, retrying on error, or
 * forwarding the parsed result. Failures are logged and forwarded to the delegate.
 */
package app.dorrario.callback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import net.rentarex.DecodeOptions;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import app.session.SessionController;
import app.oss.client.OssClientProvider;
import dorrario.request2.CommonRequest;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommonResponseCallback<T> extends ResponseCallback<byte[]> implements ResultHandler<byte[]> {
    /**
     * Supplies the Dorrario flag, errorCode, retryCount, the app key for the session lookup and
     * the delegate callback that parses and receives results.
     */
    public CommonRequest<T> request;
    /**
     * Parsed result passed from parseResponse to onSuccess; it is assigned only when a delegate
     * parse runs, otherwise it keeps its earlier value.
     */
    public T response;
    public final static String TAG = "DorrarioCommonResponseCallback";

    public CommonResponseCallback(@NonNull CommonRequest<T> request) {
        this.request = request;
    }

    @Override
    public byte[] parseResponse(Response httpResponse, int responseCode) throws Exception {
        return parseResponse(httpResponse, responseCode, null, false);
    }

    @Override
    public byte[] parseResponse(Response httpResponse, int responseCode, DecodeOptions options) throws Exception {
        return parseResponse(httpResponse, responseCode, options, true);
    }

    /**
     * isParseOption picks the delegate overload: true uses the DecodeOptions variant, false uses
     * the two-argument one and ignores options.
     */
    public byte[] parseResponse(Response httpResponse, int responseCode, DecodeOptions options, boolean isParseOption) throws Exception {
        byte[] rawBody = new byte[0];
        // A missing header makes get return null, and TextUtils.equals treats that as unequal, so
        // only an exact "recovery" value takes the branch.
        String dorrarioHeader = httpResponse.headers() == null ? "" : httpResponse.headers().get("Dorrario");
        if (TextUtils.equals(dorrarioHeader, "recovery")) {
            // Resets this app key's session to state 0 and returns the marker bytes without
            // parsing; onSuccess matches them with Arrays.equals.
            SessionController.getInstance().getSession(request.getAppKey()).setState(0);
            return "recovery".getBytes();
        }
        if (request.isDorrarioEnabled()) {
            ResponseBody responseBody = httpResponse.body();
            if (responseBody == null) {
                return rawBody;
            }
            try {
                // bytes() consumes the whole body, so the original response can no longer be
                // parsed. A read error returns the empty array.
                rawBody = responseBody.bytes();
            } catch (IOException e) {
                return rawBody;
            }
            //处理响应数据
            byte[] dorrario = request.encodeResponseData(rawBody);
            // The delegate parse runs only when processing produced bytes and errorCode is 1.
            // Otherwise response is left as it was, and the processed bytes, possibly null, are
            // returned.
            if (dorrario != null && request.errorCode == 1) {
                // Keeps the original content type so the delegate parses the processed bytes as
                // though they were the server's body.
                ResponseBody responseBody1 = ResponseBody.create(responseBody.contentType(), dorrario);
                //克隆新的response，同时body改成处理之后的。
                httpResponse = httpResponse.newBuilder().body(responseBody1).build();
                //需要做反序列化
                DelegatingResponseCallback<T> callback = request.callback;
                if (callback != null) {
                    if (isParseOption) {
                        response = callback.parseResponse(httpResponse, responseCode, options);
                    } else {
                        response = callback.parseResponse(httpResponse, responseCode);
                    }
                }
            }
            return dorrario;
        } else {
            // Without Dorrario the delegate parses the untouched response and the method returns
            // the empty array, since the body is never read here.
            DelegatingResponseCallback<T> callback = request.callback;
            if (callback != null) {
                if (isParseOption) {
                    response = callback.parseResponse(httpResponse, responseCode, options);
                } else {
                    response = callback.parseResponse(httpResponse, responseCode);
                }
            }
        }
        return rawBody;

    }

    @Override
    public void onFailure(Exception exception) {
        OssClientProvider.getClient().log(TAG, "request onFail, msg: " + exception.getMessage(), null);
        if (request.callback != null) {
            request.callback.onFailure(exception);
        }
    }

    @Override
    public void onSuccess(byte[] data, int responseCode) {
        // The recovery marker leads to a downgrade and retry while the session allows it, and to a
        // reported failure otherwise. In both cases no normal result is delivered.
        if (Arrays.equals(data, "recovery".getBytes())) {
            if (SessionController.getInstance().getSession(request.getAppKey()).canDowngrade()) {
                //开始降级
                SessionController.getInstance().getSession(request.getAppKey()).downgrade();
                // Dorrario is set enabled before the retry, so the retried request takes the
                // processing path in parseResponse.
                request.setDorrarioEnabled(true);
                request.retry();//重试请求
            } else {
                OssClientProvider.getClient().log(TAG, "request onFail, msg: " + "Exceeded the limit of continuous downgrade", null);//降级次数超过上限了,就不能降级了,上报
                if (request.callback != null) {
                    request.callback.onFailure(new Exception("Exceeded the limit of continuous downgrade"));
                }
            }
            return;
        }
        // Any non-recovery success resets the session's downgrade state before the result is
        // handled.
        SessionController.getInstance().getSession(request.getAppKey()).resetDowngrade();
        if (request.isDorrarioEnabled()) {
            if (request.errorCode == 1) {
                //正常的交互,分发解析结果
                if (request.callback != null) {
                    if (response == null) {
                        OssClientProvider.getClient().log(TAG, "dorrario success:responseData null", null);
                    }
                    request.callback.onSuccess(response, responseCode);
                }
                //重置重试次数
                request.retryCount = 0;
            } else {
                //处理失败: 重试次数<3时重试, 否则回调失败
                if (request.retryCount < 3) {
                    // retryCount is compared with 3 here but never increased in this class. Values
                    // 0, 1 and 2 retry; from 3 on, the failure is reported and the count is reset.
                    request.retry();
                } else {
                    OssClientProvider.getClient().log(TAG, "request onFail: " + response, null);
                    if (request.callback != null) {
                        request.callback.onFailure(new IOException("request fail : " + response));
                    }
                    request.retryCount = 0;//重置重试次数
                }
            }
        } else {
            if (request.callback != null) {
                if (response == null) {
                    OssClientProvider.getClient().log(TAG, "normal success:responseData null", null);
                }
                request.callback.onSuccess(response, responseCode);
            }
            request.retryCount = 0;
        }


    }
}
