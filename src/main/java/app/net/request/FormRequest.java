/*
 * Posts the inherited params map as a URL-encoded form body. FormRequestBuilder relies on
 * MapRequestBuilder to collect the params, and build passes it to the request constructor. getBody
 * encodes the map, and buildRequest sends the result as a POST through the inherited
 * requestBuilder.
 */
package app.net.request;

import app.http.HttpManager;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FormRequest extends ParamRequest<FormRequest.FormRequestBuilder> {

    public FormRequest(FormRequestBuilder builder) {
        super(builder);
    }

    @Override
    public FormRequestBuilder newBuilder(HttpManager httpManager) {
        return new FormRequestBuilder(this, httpManager);
    }

    @Override
    public FormRequestBuilder newBuilder() {
        return new FormRequestBuilder(this);
    }

    @Override
    public RequestBody getBody() {
        // A null or empty map yields an empty body without a content type instead of an empty
        // form.
        if (params != null && !params.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            // Fields are added in the map's iteration order, so their order in the body follows
            // the map implementation.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return builder.build();
        } else {
            return RequestBody.create(null, new byte[0]);
        }
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return requestBuilder.post(requestBody).build();
    }

    public static class FormRequestBuilder extends MapRequestBuilder<FormRequestBuilder> {

        public FormRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public FormRequestBuilder(FormRequest formRequest){
            this(formRequest,null);
        }

        public FormRequestBuilder(FormRequest formRequest,HttpManager httpManager) {
            super(formRequest,httpManager);
        }

        @Override
        public FormRequest build() {
            return new FormRequest(this);
        }
    }
}
