// Stand-in for the PMS SDK's package downloader (common.pms): fetches each package's download URL
// into the request's folder, as a file named after the package, and tells the listener of each
// outcome. Runs on the calling thread.
package common.pms.downloader;

import com.baidu.searchbox.pms.bean.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import common.pms.error.ErrorInfo;
import common.pms.listener.BaseDownloadListener;
import common.pms.request.DownloadRequest;

public class PatchDownloader {
    private static final PatchDownloader INSTANCE = new PatchDownloader();

    public static PatchDownloader getInstance() {
        return INSTANCE;
    }

    public void download(List<PackageInfo> packages, DownloadRequest request, BaseDownloadListener listener) {
        for (PackageInfo info : packages) {
            if (info == null) {
                continue;
            }
            File folder = new File(request.folder);
            File target = new File(folder, info.packageName + ".apk");
            try {
                folder.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(info.downloadUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    listener.onError(info, new ErrorInfo(status, "download failed: HTTP " + status));
                    continue;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                listener.onSuccess(info, null);
            } catch (Exception e) {
                target.delete();
                listener.onError(info, new ErrorInfo(-1, e.toString()));
            }
        }
    }
}
