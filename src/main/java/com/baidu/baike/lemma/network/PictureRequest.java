/*
 * Defines the Volley request that fetches a lemma's picture data and turns the response body into
 * a PictureModel. The constructor fixes method code 0, which is GET in Volley, and PictureModel as
 * the target class. parseNetworkResponse decodes the body with the charset from the headers, takes
 * its "image" object and maps it with the inherited Gson instance. It attaches cache metadata
 * parsed from the headers, so the caller's setShouldCache has an entry to store.
 */
package com.baidu.baike.lemma.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.baidu.baike.base.request.TypedJsonRequest;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.lemma.model.PictureModel;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureRequest extends TypedJsonRequest {
    private static final String KEY_IMAGE = "image";
    private static final String TAG = "IndexRequest";

    public PictureRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(0, url, PictureModel.class, listener, errorListener);
    }

    /**
     * Parses the "image" object of the response into a {@link PictureModel}.
     */
    @Override
    protected Response<PictureModel> parseNetworkResponse(NetworkResponse response) {
        Response<PictureModel> ret = null;
        try {
            String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonStr);
            JSONObject imageJson = null;
            // A missing key, or an "image" value that is not an object, leaves imageJson null,
            // which yields a plain VolleyError with no cause.
            if (json.has(KEY_IMAGE)) {
                imageJson = json.optJSONObject(KEY_IMAGE);
            }

            if (null != imageJson) {
                PictureModel model = mGson.fromJson(imageJson.toString(), PictureModel.class);
                ret = Response.success(model, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                ret = Response.error(new VolleyError());
            }
        } catch (UnsupportedEncodingException e) {
            ret = Response.error(new VolleyError(e));
        } catch (JsonSyntaxException e) {
            ret = Response.error(new VolleyError(e));
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage(), e);
            ret = Response.error(new VolleyError(e));
        }
        return ret;
    }
}
