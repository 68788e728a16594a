package app.platform.mini.apps.api.module.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.searchbox.v8engine.JsFunction;
import com.baidu.searchbox.v8engine.JsObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.network.api.client.HttpClient;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The network api of the app's logic script (_naV8Network.request): sends the request its object
 * describes ("url", "method", "header", "data", "dataType") over the host's HttpClient and calls the
 * object's "success" with {"statusCode", "header", "data"} (data parsed when JSON is expected) or
 * its "fail" with {"errMsg"}; the call itself answers at once with {"requestTaskId"}. Also what the
 * network api reads of an answer: its length, and whether its text is JSON.
 */
public final class NetworkRequestApi extends SwanBaseApi {
    private static final AtomicInteger TASK_IDS = new AtomicInteger();

    public NetworkRequestApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Network";
    }

    public ApiResult request(JsObject params) {
        if (params == null) {
            return new ApiResult2(202, "params is empty");
        }
        HttpUrl url = HttpUrl.parse(String.valueOf(params.getProperty("url")));
        if (url == null) {
            return new ApiResult2(202, "url is invalid");
        }
        String method = params.getProperty("method") == null ? "GET"
                : String.valueOf(params.getProperty("method")).toUpperCase();
        Object data = params.getProperty("data");
        RequestBody body = null;
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            String text = data == null ? "" : data instanceof JsObject ? toJson((JsObject) data).toString() : data.toString();
            body = RequestBody.create(text, MediaType.parse(data instanceof JsObject
                    ? "application/json; charset=utf-8" : "text/plain; charset=utf-8"));
        }
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        Object header = params.getProperty("header");
        if (header instanceof JsObject) {
            for (String name : ((JsObject) header).getPropertyNames()) {
                builder.header(name, String.valueOf(((JsObject) header).getProperty(name)));
            }
        }
        final boolean json = !"string".equals(params.getProperty("dataType"));
        final JsFunction success = function(params, "success");
        final JsFunction fail = function(params, "fail");
        HttpClient.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (fail != null) {
                    fail.call(JsonUtils.put(new JSONObject(), "errMsg", "request:fail " + e.getMessage()));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject answer = new JSONObject();
                JSONObject headers = new JSONObject();
                for (String name : response.headers().names()) {
                    JsonUtils.put(headers, name, response.header(name));
                }
                JsonUtils.put(answer, "statusCode", response.code());
                JsonUtils.put(answer, "header", headers);
                Object result = text;
                try {
                    if (json && isJson(text)) {
                        result = isJsonArray(text) ? new JSONArray(text) : new JSONObject(text);
                    }
                } catch (JSONException ignored) {
                    // not JSON after all: handed on as text
                }
                JsonUtils.put(answer, "data", result);
                if (success != null) {
                    success.call(answer);
                }
            }
        });
        return new ApiResult2(0, JsonUtils.put(new JSONObject(), "requestTaskId",
                String.valueOf(TASK_IDS.incrementAndGet())));
    }

    private static JsFunction function(JsObject params, String name) {
        Object function = params.getProperty(name);
        return function instanceof JsFunction ? (JsFunction) function : null;
    }

    private static JSONObject toJson(JsObject object) {
        JSONObject json = new JSONObject();
        for (String name : object.getPropertyNames()) {
            Object value = object.getProperty(name);
            JsonUtils.put(json, name, value instanceof JsObject ? toJson((JsObject) value) : value);
        }
        return json;
    }

    /**
     * @return the body's length as the answer declares it, -1 when unknown
     */
    public static long getContentLength(Response response) {
        if (response == null || response.body() == null) {
            return -1;
        }
        long length = response.body().contentLength();
        if (length >= 0) {
            return length;
        }
        String header = response.header("Content-Length");
        try {
            return TextUtils.isEmpty(header) ? -1 : Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isJson(String text) {
        return isJsonObject(text) || isJsonArray(text);
    }

    public static boolean isJsonArray(String text) {
        String t = text == null ? "" : text.trim();
        return t.startsWith("[") && t.endsWith("]");
    }

    private static boolean isJsonObject(String text) {
        String t = text == null ? "" : text.trim();
        return t.startsWith("{") && t.endsWith("}");
    }
}
