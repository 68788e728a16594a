/*
 * Holds one ad download's URL, package name, state and progress, read and changed directly by the
 * button view. A new record starts at NOT_START with zero progress.
 */
package ad.download.view;

import com.baidu.swan.game.ad.downloader.model.DownloadState;

public class DownloadInfo2 {
    public static final String ZERO = "0";
    public String downloadUrl;
    public String packageName;
    public DownloadState state;
    public int progress;

    public DownloadInfo2() {
        this.state = DownloadState.NOT_START;
        this.progress = Integer.parseInt(ZERO);
    }

    public static DownloadInfo2 create(String url, String packageName) {
        DownloadInfo2 info = new DownloadInfo2();
        info.downloadUrl = url;
        info.packageName = packageName;
        return info;
    }
}
