package com.baidu.swan.game.ad.downloader.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an ad download button asks the host's download handler for: the APK's URL (a) and the
 * package it installs (b).
 */
public class DownloadParams {
    public final String a;
    public final String b;

    public DownloadParams(String url, String packageName) {
        this.a = url;
        this.b = packageName;
    }

    /**
     * @return the request as the download handler takes it
     */
    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", a);
            json.put("packageName", b);
        } catch (JSONException e) {
            // the keys are not null
        }
        return json;
    }

    /**
     * What the handler is to do with the download.
     */
    public enum SwanAppDownloadType {
        TYPE_START_DOWNLOAD,
        TYPE_PAUSE_DOWNLOAD,
        TYPE_INSTALL_APP
    }
}
