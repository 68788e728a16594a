package dorrario.request2;

import androidx.annotation.NonNull;

import app.session.DorrarioCrypto;
import app.session.SessionController;
import app.oss.client.OssClientProvider;
import dorrario.http.HttpRequest;
import dorrario.messages.DorrarioModels;

import java.io.IOException;

/**
 * 请求基类, 封装处理Bdtls协议包裹的请求数据
 *
 */
public abstract class RequestBase {

    public boolean dorrarioEnabled = false;
    public int errorCode = 0;

    public static final String TAG = "DorrarioRequest";
    public static final boolean DEBUG = false;
    public String url;

    /**
     * 设置请求方法
     *
     * @param url 请求方法
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取请求方法
     *
     * @return 请求方法
     */
    public String getUrl() {
        return url;
    }

    /**
     * 是否加密请求数据
     *
     * @param enabled 标记
     */
    public void setDorrarioEnabled(boolean enabled) {
        dorrarioEnabled = enabled;
    }

    public boolean isDorrarioEnabled() {
        return dorrarioEnabled;
    }

    public abstract void buildRequest(byte[] data);

    public final void dispatch(byte[] data) {
        errorCode = 0;

        SessionController.getInstance().submitRequest(data, this);
    }

    public abstract void sendHttpRequest(HttpRequest request);

    public abstract String getAppKey();

    public abstract void onFail(int statusCode, String errorMsg);

    public abstract void onNetworkError(IOException e);

    @NonNull
    public final String decodeToString(@NonNull byte[] data) {
        return new String(encodeResponseData(data));
    }

    public final byte[] encodeResponseData(byte[] data) {
        if (data == null || data.length == 0) {
            OssClientProvider.getClient().log(TAG, "encodeResponseData null, isDorrarioRequest:" + isDorrarioEnabled(), null);
        }


        if (isDorrarioEnabled()) {
            DorrarioModels.Header header = DorrarioCrypto.getInstance().unwrapResponse(SessionController.getInstance().getSession(getAppKey()), data);
            if (header != null) {
                if (header.getPayload() != null && header.getPayload().length > 0) {
                    data = header.getPayload();
                }

                if (header.getVersion() != null) {
                    this.errorCode = header.getVersion();
                }

            } else {
                this.errorCode = -1;
            }
            SessionController.getInstance().getSession(getAppKey()).setResponseCode(errorCode);
        }
        return data;
    }
}
