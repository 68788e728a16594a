package com.baidu.kc.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the common parameters to every API request: the token, the device's cuid, the version code
 * and name and a request id as query parameters, the anti-spam signature of the form (or of the
 * query when there is no form) as "sign". The cookies come from CookiesManager.
 */
public class ParamsInterceptor implements Interceptor {
    private final IParamsBuilder paramsBuilder;

    public ParamsInterceptor(IParamsBuilder paramsBuilder) {
        this.paramsBuilder = paramsBuilder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String signed = url.encodedQuery();
        if (request.body() instanceof FormBody) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            signed = buffer.readUtf8();
        }
        HttpUrl.Builder urlBuilder = url.newBuilder()
                .addQueryParameter("token", paramsBuilder.getToken())
                .addEncodedQueryParameter("cuid", paramsBuilder.getDeviceId())
                .addQueryParameter("vc", paramsBuilder.getVersionCode())
                .addQueryParameter("vn", paramsBuilder.getVersionName())
                .addQueryParameter("requestId", ParamsBuilder.getRequestId());
        String sign = paramsBuilder.getSign(url.encodedPath(), signed);
        if (!TextUtils.isEmpty(sign)) {
            urlBuilder.addQueryParameter("sign", sign);
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
