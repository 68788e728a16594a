package ad.download.manager;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;
import com.baidu.swan.game.ad.downloader.model.DownloadState;

import app.game.ad.download.service.DownloadObserver;
import app.game.ad.download.service.DownloadStorage;

/**
 * Writes every change of a download to storage; a deleted download is left out.
 */
public class DownloadStoreObserver implements DownloadObserver {
    public final DownloadStorage storage;

    public DownloadStoreObserver(DownloadStorage storage) {
        this.storage = storage;
    }

    @Override
    public void notifyChanged(DownloadInfo info) {
        if (info.getStatus() != DownloadState.DELETED.value()) {
            storage.createOrUpdate(info);
        }
    }
}
