package com.baidu.swan.game.ad.downloader.model;

/**
 * One ad APK download: where it comes from, where it goes, and how far it got.
 */
public class DownloadInfo {
    public String uri;
    public String path;
    public String packageName;
    public long size;
    public long progress;
    public int status = DownloadState.NOT_START.value();
    public long createAt = System.currentTimeMillis();

    public DownloadInfo(String uri, String path, String packageName) {
        this.uri = uri;
        this.path = path;
        this.packageName = packageName;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
