/*
 * Posts form, JSON or callback-chosen bodies to a URL, reporting each result to a ResultCallback
 * instead of returning it.
 */
package app.http2;

import com.baidu.poly.util.param.PolyParam;

public interface HttpService {
    void postForm(String str, HeaderParams headerParams, FormParams formParams, ResultCallback<String> resultCallback);

    void postJson(String str, PolyParam polyParam, ResultCallback<String> resultCallback);

    void send(String str, HeaderParams headerParams, FormParams formParams, ResultCallback<String> resultCallback);
}
