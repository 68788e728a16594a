package app.client.game.platform.ad.download.api;

import android.content.Context;
import android.view.View;

import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.swan.game.ad.downloader.model.DownloadState;

/**
 * An ad's download button as the ad views drive it: bound once to a download, then told its
 * state and progress.
 */
public interface AdDownloadViewContract {

    AdDownloadViewContract bind(Context context, DownloadParams params, AdDownloadCallback callback);

    View getView();

    void setTag(Object tag);

    Object getTag();

    void setState(DownloadState state);

    void setPackageName(String packageName);

    void setProgress(int progress);

    void applyLayout();
}
