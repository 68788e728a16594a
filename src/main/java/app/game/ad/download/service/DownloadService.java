package app.game.ad.download.service;

import android.net.Uri;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

import java.util.List;

import ad.download.manager.DownloadManager;

/**
 * The ad APK downloader that AdDownloadService hands its binder calls to.
 */
public interface DownloadService {
    void addDownload(DownloadInfo info);

    void pause(DownloadInfo info);

    void resume(DownloadInfo info);

    void pauseAll();

    void resumeAll();

    void removeDownload(DownloadInfo info);

    void deleteDownload(DownloadInfo info);

    DownloadInfo findDownload(String uri);

    List<DownloadInfo> getDownloads();

    List<DownloadInfo> getAllDownloads();

    DownloadStorage getStorage();

    void watchPackage(String fullPackageName, Uri downloadUri, DownloadManager.ResultCallback<Boolean> callback);

    void release();

    void destroy();
}
