/*
 * Builds and queues the network request that fetches the picture data of one lemma. buildOwnParams
 * starts from the inherited common parameters. doRequest appends the query string from the
 * inherited linkParams after the lemma id in the image URL. It then hands a cacheable
 * PictureRequest to the shared request queue, whose listeners receive the parsed PictureModel or
 * an error.
 */
package com.baidu.baike.lemma.manager;

import com.android.volley.Response;
import com.baidu.baike.base.request.BaseRequestManager;
import com.baidu.baike.base.request.ImageLoaderInit;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.lemma.model.PictureModel;
import com.baidu.baike.lemma.network.PictureRequest;

import java.util.TreeMap;

public class PictureManager extends BaseRequestManager {

    private static final String TAG = "PictureManager";
    private static final String URL_KEY_APP = "app";
    public PictureModel mModel;

    @Override
    protected TreeMap<String, String> buildOwnParams(String... params) {
        TreeMap<String, String> ret = buildCommonParams();
        // Passing any argument turns on the app=0 entry; the argument values themselves are never
        // read.
        if (params.length > 0) {
            ret.put(URL_KEY_APP, "0");
        }
        return ret;
    }

    public void doRequest(Response.Listener<PictureModel> listener, Response.ErrorListener errorListener,
            String lemmaId) {
        String params = linkParams();
        String localUrl;

        localUrl = "http://baike.baidu.com/client/image/" + lemmaId + "?" + params;

        PictureRequest request;
        request = new PictureRequest(localUrl,
                listener, errorListener);

        // Caching pays off because PictureRequest's parser builds the cache entry from the
        // response headers.
        request.setShouldCache(true);
        LogUtil.d(TAG, request.toString());
        ImageLoaderInit.getInstance().addToRequestQueue(request);

    }

    public void setModel(PictureModel model) {
        mModel = model;

    }

}
