package com.baidu.baike.activity.user.history;

import com.baidu.baike.common.activity.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppLogger;
import rx.schedulers.Schedulers;

/**
 * Adds what the user opened to the browse history of the older API (api/wikiapp/pushbrowsehistory),
 * as one record of its type, id and url, in the background.
 */
public class HistoryManager {

    public static void saveHistory(int type, String id, String url) {
        JSONArray records = new JSONArray();
        try {
            records.put(new JSONObject().put("type", type).put("id", id).put("url", url));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BasePresenter.api().pushBrowseHistory(records.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> AppLogger.error("HistoryManager", "history not saved: " + e));
    }
}
