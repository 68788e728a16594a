/*
 * Contract for an ad tied to an app package: it exposes the app's identity, media and landing
 * URLs, download progress and state, and operations to start a download, launch an app by intent,
 * adjust URLs, decide on clicks and turn a file into a URI.
 */
package app.ad.video.contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.swan.game.ad.downloader.model.DownloadParams;

import java.io.File;

import org.json.JSONObject;

import app.client.game.platform.ad.download.api.AdDownloadCallback;

public interface AdActionHandler {

    String getAppId();

    String getPackageName();

    String getVersionName();

    int getVersionCode();

    String getMd5();

    String getIconUrl();

    String getAppName();

    String getDescription();

    String getVideoUrl();

    String getLandingUrl();

    int getProgress();

    int getDownloadStatus();

    JSONObject getExtraInfo();

    String formatUrl(String url);

    /**
     * All four arguments are annotated non-null, so callers supply extra info and a callback every
     * time.
     */
    boolean startDownload(@NonNull Context context,
                          @NonNull JSONObject extraInfo,
                          @NonNull DownloadParams.SwanAppDownloadType type,
                          @NonNull AdDownloadCallback downloadCallback);

    boolean launchIntent(Context context,Intent intent,String packageName,String narName,String md5);

    boolean shouldHandleClick(View view);

    String appendParams(String url);

    Uri resolveFileUri(@NonNull Context context, @NonNull File file);
}
