// Stand-in for the UGC capture SDK's resource downloader (com.baidu.ugc.download), not served: it fetches
// the AR effects' resources, which need the AR engine; with none here no download runs, and cancelAll
// (the capture screen closing) has nothing to stop.
package com.baidu.ugc.download;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void cancelAll() {
    }
}
