package com.baidu.swan.game.ad.downloader.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an ad download button asks the host's download handler for: the APK's URL and the
 * package it installs.
 */
public class DownloadParams {
    public final String url;
    public final String packageName;

    public DownloadParams(String url, String packageName) {
        this.url = url;
        this.packageName = packageName;
    }

    /**
     * @return the request as the download handler takes it
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("packageName", packageName);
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
