package dorrario.request2;

import android.text.TextUtils;
import android.util.Base64;

import app.dorrario.callback.CommonResponseCallback;
import app.dorrario.callback.DelegatingResponseCallback;
import app.oss.client.OssClientProvider;
import dorrario.http.HttpManager;
import dorrario.http.HttpRequest;
import app.proto.messages.RequestConfig;
import dorrario.util.UrlBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.http.HttpMethod;

/**
 * 通用 Dorrario 请求对象
 *
 * @param <T> 回调结果类型
 */
public class CommonRequest<T> extends RequestBase {

    public RequestConfig config;
    public DelegatingResponseCallback<T> callback;

    public int retryCount;

    public static final String TAG6 = "DorrarioCommonRequest";
    public static final int MAX_RETRY = 3;


    public void execute(RequestConfig requestConfig, DelegatingResponseCallback<T> cb) {
        if (requestConfig == null) {
            return;
        }

        if (TextUtils.isEmpty(requestConfig.url)) {
            if (cb != null) {
                cb.onFailure(new Exception("url is empty"));
            }
            return;
        }

        this.callback = cb;
        this.config = requestConfig;

        config.normalizeMethod();
        setUrl(this.config.method);
        dispatch(config.body);
    }

    @Override
    public void buildRequest(byte[] requestBody) {
        if (config == null) {
            return;
        }

        Map<String, String> headers;
        if (config.headers == null) {
            headers = new HashMap<>();
        } else {
            headers = new HashMap<>(config.headers);
        }

        if (isDorrarioEnabled()) {
            String headerPayload;
            if (!HttpMethod.permitsRequestBody(getUrl())) {
                try {
                    headerPayload = Base64.encodeToString(requestBody, Base64.NO_WRAP);
                } catch (Exception e) {
                    headerPayload = "Dorrario";
                }
            } else {
                headerPayload = "Dorrario";
            }
            headers.put("Dorrario", headerPayload);
        } else {
            headers.put("Dorrario-Downgrade", "1");
        }


        String url = UrlBuilder.build(config.url, config.queryParams);
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.method = config.method;
        request.headers = headers;
        request.body = HttpRequest.createBody(config.contentType, requestBody);
        request.setTimeouts(config.connectionTimeout, config.readTimeout, config.writeTimeout);
        request.tag = config.tag;
        request.requestFrom = config.requestFrom;
        request.requestSubFrom = config.requestSubFrom;

        request.userAgent = config.userAgent;
        request.cookieManager = config.cookieManager;

        sendHttpRequest(request);
    }

    @Override
    public void sendHttpRequest(HttpRequest request) {
        if (request == null) {
            return;
        }

        request.callback = new CommonResponseCallback<>(this);
        if (callback != null && callback.getRecovering()) {
            HttpManager.getInstance().executeBytes(request);
        } else {
            HttpManager.getInstance().setRequestCache(request);
        }
    }

    @Override
    public String getAppKey() {
        if (config != null) {
            return config.getAk();
        }
        return "YOUR_APP_KEY";
    }

    @Override
    public void onFail(int statusCode, String msg) {
        OssClientProvider.getClient().log(TAG6, "DorrarioCommonRequest: before request onFail, status code: " + statusCode + ";msg:" + msg, null);
        if (callback != null) {
            callback.onFailure(new Exception("request error code : " + statusCode + ";msg:" + msg));
        }
    }

    @Override
    public void onNetworkError(IOException e) {
        OssClientProvider.getClient().log(TAG6, "DorrarioCommonRequest: before request onFail, msg: " + e.getMessage(), null);
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    public void retry() {
        retryCount++;
        execute(config, callback);
    }
}
