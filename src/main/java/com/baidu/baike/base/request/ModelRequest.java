package com.baidu.baike.base.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

/**
 * A request whose model is the object under one key of the JSON answer ("album" of the album
 * answer). An answer without that object is an error.
 */
public class ModelRequest<T> extends TypedJsonRequest<T> {
    private final String mParseKey;

    public ModelRequest(String url, Class<T> clazz, String parseKey, Response.Listener<T> listener,
                        Response.ErrorListener errorListener) {
        super(Method.GET, url, clazz, listener, errorListener);
        mParseKey = parseKey;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject object = new JSONObject(getResponseText(response)).optJSONObject(mParseKey);
            if (object == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(mGson.fromJson(object.toString(), mClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
