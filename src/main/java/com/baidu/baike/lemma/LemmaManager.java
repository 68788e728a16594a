/*
 * Builds and queues the GET request for day-in-history data. buildOwnParams adds the date to the
 * common request parameters. doRequest appends linkParams(date) to the endpoint and queues a
 * TypedJsonRequest, which parses the reply into HistoryTodayResponse, on the shared queue from
 * ImageLoaderInit.
 */
package com.baidu.baike.lemma;

import com.android.volley.Response;
import com.baidu.baike.base.request.BaseRequestManager;
import com.baidu.baike.base.request.ImageLoaderInit;
import com.baidu.baike.base.request.TypedJsonRequest;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.index.model.HistoryTodayResponse;

import java.util.TreeMap;

/**
 * 历史上的今天接口请求
 */
public class LemmaManager extends BaseRequestManager {

    private static final String TAG = "LemmaManager";

    /**
     * 词条内容请求
     */
    public void requestLemmaInfo() {
    }

    /**
     * 目录请求
     */
    public void requestCatalog() {
    }

    @Override
    protected TreeMap<String, String> buildOwnParams(String...values) {
        TreeMap<String, String> tm = buildCommonParams();
        // The date is added only when a value is passed; otherwise only the common parameters are
        // sent.
        if (values.length > 0) {
            tm.put("date", values[0]);
        }
        return tm;
    }

    public void doRequest(Response.Listener<HistoryTodayResponse> listener, Response.ErrorListener errorListener, String date) {
        String newURL = "http://encyclopedia.example/client/historytoday?" + linkParams(date);
        TypedJsonRequest<HistoryTodayResponse> jsonRequest = new TypedJsonRequest<HistoryTodayResponse>
                (0, newURL, HistoryTodayResponse.class, listener, errorListener);
        // Cached responses may be served instead of hitting the network.
        jsonRequest.setShouldCache(true);
        LogUtil.d(TAG, jsonRequest.toString());
        ImageLoaderInit.getInstance().add(jsonRequest);
    }
}
