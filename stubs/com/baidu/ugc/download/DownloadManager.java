// Stand-in for the UGC capture SDK's resource downloader (com.baidu.ugc.download), not served: it keeps
// the downloads the capture screen's effects started; cancelAll drops them when the screen closes.
package com.baidu.ugc.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final List<String> pending = new ArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void cancelAll() {
        pending.clear();
    }
}
