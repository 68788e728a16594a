package swan.pms.http;

import okhttp3.Response;

/**
 * PMS 请求的回调：请求发出前先收到 onStart，响应体按字符串交给 onSuccess
 */
public abstract class ResponseCallback<T> extends net.sydalor.ResponseCallback<T> {
    public void onStart() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseResponse(Response response, int status) throws Exception {
        return (T) (response.body() == null ? null : response.body().string());
    }
}
