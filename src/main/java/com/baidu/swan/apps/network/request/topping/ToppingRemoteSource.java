package com.baidu.swan.apps.network.request.topping;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account3.AccountManager;
import app.config.ApiConfig;
import app.home.launch.callback.ResultCallback;
import app.session.model.SessionRecord;

/**
 * The signed-in user's topped mini-apps as the server keeps them (ApiConfig.baseUrl +
 * /swan/topping, the user's session as the BDUSS cookie).
 */
public final class ToppingRemoteSource {

    private ToppingRemoteSource() {
    }

    /**
     * Asks on the calling thread; the callback gets the list, or null when it could not be had (no
     * user signed in, no answer).
     */
    public static void fetchToppingList(ResultCallback<List<SessionRecord>> callback) {
        callback.onResult(request());
    }

    private static List<SessionRecord> request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + "/swan/topping").openConnection();
            connection.setRequestProperty("Cookie", "BDUSS=" + AccountManager.getInstance().getBduss());
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                JSONObject envelope = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                JSONObject result = envelope.optJSONObject("result");
                if (envelope.optInt("errorCode", -1) != 0 || result == null) {
                    return null;
                }
                JSONArray list = result.optJSONArray("list");
                List<SessionRecord> items = new ArrayList<>();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject app = list.getJSONObject(i);
                    SessionRecord item = new SessionRecord();
                    item.token = app.optString("app_key");
                    item.userName = app.optString("app_name");
                    item.cookie = app.optString("app_icon");
                    item.keyVersion = app.optInt("frame_type");
                    item.version = app.optInt("pay_protected");
                    item.expireTime = app.optLong("topping_time");
                    items.add(item);
                }
                return items;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
