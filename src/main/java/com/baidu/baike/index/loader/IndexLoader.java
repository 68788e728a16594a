package com.baidu.baike.index.loader;

import android.text.TextUtils;

import com.android.volley.Response;
import com.baidu.baike.base.request.BaseRequestManager;
import com.baidu.baike.base.request.ImageLoaderInit;
import com.baidu.baike.base.request.TypedJsonRequest;
import com.baidu.baike.common.Config;
import com.baidu.baike.index.model.IndexResponse;

import java.util.TreeMap;

/**
 * Loads the old home's pages: load asks for the first, loadMore for the one after the last
 * answer's page key (nothing after the last page), with the listeners of the last load.
 */
public class IndexLoader extends BaseRequestManager {
    private boolean firstPage = true;
    private int generation;
    private String nextPageKey = "";
    private Response.Listener<IndexResponse> listener;
    private Response.ErrorListener errorListener;

    @Override
    protected TreeMap<String, String> buildOwnParams(String... values) {
        TreeMap<String, String> params = buildCommonParams();
        params.put("page", values[0]);
        return params;
    }

    public void load(Response.Listener<IndexResponse> listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
        firstPage = true;
        generation++;
        request("0");
    }

    public void loadMore() {
        if (listener != null && !TextUtils.isEmpty(nextPageKey)) {
            firstPage = false;
            request(nextPageKey);
        }
    }

    /** The answer being shown is the first page's. */
    public boolean isFirstPage() {
        return firstPage;
    }

    private void request(String page) {
        final Response.Listener<IndexResponse> target = listener;
        final int requestGeneration = generation;
        ImageLoaderInit.getInstance().add(new TypedJsonRequest<IndexResponse>(0,
                Config.URL_PRE + "/client/index?" + linkParams(page), IndexResponse.class,
                new Response.Listener<IndexResponse>() {
                    @Override
                    public void onResponse(IndexResponse response) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        nextPageKey = response == null || response.pageKey == null ? "" : response.pageKey;
                        target.onResponse(response);
                    }
                }, errorListener));
    }
}
