package dorrario.request2;

import app.session.DorrarioConstants;
import dorrario.http.HttpManager;
import net.sydalor.BytesResponseParser;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把握手记录发到 Dorrario 接口，回调服务端返回的记录
 */
public class HttpSender {
    private static final MediaType OCTET_STREAM = MediaType.parse(DorrarioConstants.MIME_OCTET_STREAM);

    public interface ResponseCallback {
        void onResponse(boolean success, byte[] data);
    }

    public void send(byte[] data, final ResponseCallback callback) {
        HttpManager.getInstance().newRetryBuilder()
                .setUrl(DorrarioConstants.DORRARIO_BASE_URL)
                .setBody(RequestBody.create(OCTET_STREAM, data))
                .build()
                .executeAsync(new BytesResponseParser() {
                    @Override
                    public void onSuccess(byte[] result, int status) {
                        callback.onResponse(status == 200, result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onResponse(false, null);
                    }
                });
    }
}
