package ad.download.manager;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;
import com.baidu.swan.game.ad.downloader.model.DownloadState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

import app.game.ad.download.service.DownloadObserver;
import app.game.ad.download.service.DownloadTask;

/**
 * Fetches one download on the manager's pool, going on from the bytes already on disk. It stops
 * when the download leaves the downloading state (a pause or delete), and hands a finished or
 * failed download back to the manager.
 */
public class DownloadThread implements DownloadTask, Runnable {

    public interface DownloadThreadListener {
        void removeDownload(DownloadInfo info);
    }

    public static final int BUFFER_SIZE = 8192;

    public final ExecutorService executor;
    public final DownloadObserver observer;
    public final DownloadInfo info;
    public final DownloadThreadListener listener;

    public DownloadThread(ExecutorService executor, DownloadObserver observer, DownloadInfo info,
                          DownloadThreadListener listener) {
        this.executor = executor;
        this.observer = observer;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void start() {
        executor.submit(this);
    }

    @Override
    public void run() {
        File file = new File(info.getPath());
        long done = file.exists() ? file.length() : 0;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUri()).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            if (info.getStatus() != DownloadState.PREPARE_DOWNLOAD.value()) {
                return;
            }
            long length = connection.getContentLengthLong();
            info.size = length < 0 ? -1 : done + length;
            update(DownloadState.DOWNLOADING, done);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.getStatus() != DownloadState.DOWNLOADING.value()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    info.progress = done;
                    observer.notifyChanged(info);
                }
            }
            update(DownloadState.DOWNLOADED, done);
        } catch (IOException e) {
            if (info.getStatus() == DownloadState.DOWNLOADING.value()
                    || info.getStatus() == DownloadState.PREPARE_DOWNLOAD.value()) {
                update(DownloadState.DOWNLOAD_FAILED, done);
            } else {
                return;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        listener.removeDownload(info);
    }

    private void update(DownloadState state, long progress) {
        info.setStatus(state.value());
        info.progress = progress;
        observer.notifyChanged(info);
    }
}
