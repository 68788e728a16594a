package app.game.ad.download.service;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

import java.util.List;

/**
 * Where download records are kept between runs.
 */
public interface DownloadStorage {
    void open();

    void close();

    void createOrUpdate(DownloadInfo info);

    DownloadInfo find(String uri);

    List<DownloadInfo> findAll();

    void delete(DownloadInfo info);
}
