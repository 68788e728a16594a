package app.game.ad.download.service;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

/**
 * Told of every state or progress change of a download.
 */
public interface DownloadObserver {
    void notifyChanged(DownloadInfo info);
}
