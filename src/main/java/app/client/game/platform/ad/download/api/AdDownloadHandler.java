package app.client.game.platform.ad.download.api;

import android.content.Context;

import com.baidu.swan.game.ad.downloader.model.DownloadParams;

import org.json.JSONObject;

/**
 * The host's handler of ad downloads: starts, pauses or installs the download described.
 */
public interface AdDownloadHandler {

    void handleDownload(Context context, JSONObject params, DownloadParams.SwanAppDownloadType type,
                        AdDownloadCallback callback);
}
