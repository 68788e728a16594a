/*
 * Sends GET and POST requests through the shared RequestExecutor and relays each outcome to a
 * ResultCallback. Each method fills a new ChannelRequest with URL, body, headers, content type and
 * flags, then passes an anonymous ChannelCallback that forwards the result. Form bodies are
 * URL-encoded by encodeParams; JSON bodies are serialized by AccountStore, which also builds the
 * headers from that string. In send the callback chooses the format and the caching.
 */
package app.http2;

import android.os.Handler;
import android.os.Looper;

import app.pay.sdk.core.AccountStore;
import app.pay.sdk.http.channel.ChannelRequest;
import app.pay.sdk.http.channel.RequestExecutor;
import app.pay.sdk.http.channel.callback.ChannelCallback;
import com.baidu.poly.util.param.PolyParam;
import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class DefaultHttpService implements HttpService {
    public static final String ENCODING = "UTF-8";
    /**
     * Bound to the main looper at construction; Looper.getMainLooper works from any thread, so the
     * service can be built off the UI thread.
     */
    public Handler handler;
    public boolean mainThreadEnabled;

    public DefaultHttpService() {
        initDefault();
    }

    private void initDefault() {
        initWithMainThread(true);
    }

    public DefaultHttpService(boolean mainThreadEnabled) {
        initWithMainThread(mainThreadEnabled);
    }

    private void initWithMainThread(boolean mainThreadEnabled) {
        this.handler = new Handler(Looper.getMainLooper());
        this.mainThreadEnabled = mainThreadEnabled;
    }

    /**
     * A null callback is allowed here: the request still runs and its result is dropped. Headers
     * go through unchanged and no body is set, so the form content type only labels the request.
     */
    public void get(String url, HeaderParams headers, final ResultCallback<String> callback) {
        ChannelRequest req = new ChannelRequest();
        req.setUrl(url);
        req.setHeaders(headers);
        req.setContentType("application/x-www-form-urlencoded");
        RequestExecutor.getInstance().get(req, new ChannelCallback<String>() {
            @Override
            public void onSuccess(String result, int responseCode) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable error, int responseCode, String content) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(error, responseCode, content);
                }
            }
        });
    }

    @Override
    public void postForm(String url, HeaderParams headers, FormParams params, final ResultCallback<String> callback) {
        ChannelRequest req = new ChannelRequest();
        req.setUrl(url);
        req.setHeaders(headers);
        req.setBody(encodeParams(params));
        req.setContentType("application/x-www-form-urlencoded");
        req.setJsonBody(false);
        req.setCacheEnabled(false);
        RequestExecutor.getInstance().post(req, new ChannelCallback<String>() {
            @Override
            public void onSuccess(String result, int responseCode) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable error, int responseCode, String content) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(error, responseCode, content);
                }
            }
        });
    }

    @Override
    public void postJson(String url, PolyParam params, final ResultCallback<String> callback) {
        ChannelRequest req = new ChannelRequest();
        req.setUrl(url);
        // The JSON is serialized once, and that same string is used both as the body and as the
        // input to buildHeaders, so the headers are derived from exactly what is sent.
        String jsonParams = AccountStore.paramsToJson(params);
        req.setBody(jsonParams);
        req.setHeaders(AccountStore.buildHeaders(jsonParams));
        req.setContentType("application/json");
        req.setJsonBody(true);
        req.setCacheEnabled(callback.isCacheEnabled());
        RequestExecutor.getInstance().post(req, new ChannelCallback<String>() {
            @Override
            public void onSuccess(String result, int responseCode) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable error, int responseCode, String content) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(error, responseCode, content);
                }
            }
        });
    }

    @Override
    public void send(String url, HeaderParams headers, FormParams formParams, final ResultCallback<String> callback) {
        // The callback picks the format: a base ResultCallback returns false from isJsonRequest,
        // so only subclasses that override it reach the JSON branch. Caching is likewise taken
        // from isCacheEnabled.
        boolean isJson = callback.isJsonRequest();
        ChannelRequest req = new ChannelRequest();
        req.setUrl(url);
        req.setJsonBody(isJson);
        req.setCacheEnabled(callback.isCacheEnabled());
        if (isJson) {
            // JSON requests derive their headers from the body; the passed headers are not used
            String jsonParams = AccountStore.formToJson(formParams);
            req.setBody(jsonParams);
            req.setHeaders(AccountStore.buildHeaders(jsonParams));
            req.setContentType("application/json");
        } else {
            req.setBody(encodeParams(formParams));
            req.setHeaders(headers);
            req.setContentType("application/x-www-form-urlencoded");
        }
        // On success only the body is passed on and responseCode is dropped. On failure all three
        // values are forwarded, and the base ResultCallback.onFailure then also calls the
        // deprecated onError.
        RequestExecutor.getInstance().post(req, new ChannelCallback<String>() {
            @Override
            public void onSuccess(String result, int responseCode) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable error, int responseCode, String content) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(error, responseCode, content);
                }
            }
        });
    }

    @NonNull
    private String encodeParams(FormParams params) {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : params.getMapView().entrySet()) {
            String encodedValue = null;
            try {
                encodedValue = URLEncoder.encode(entry.getValue(), ENCODING);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            result.append(entry.getKey());
            result.append("=");
            result.append(encodedValue);
            result.append("&");
        }
        return result.toString();
    }
}
