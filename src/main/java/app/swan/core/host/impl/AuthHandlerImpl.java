package app.swan.core.host.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import ad.download.config.DownloadConfig.DownloadColumns;
import ad.download.manager.DownloadManager;
import app.game.ad.download.service.DownloadService;
import app.game.factory.SwanServiceLocator;
import app.home.launch.IntentUtils;
import app.host.api.AuthHandler;
import app.welvinia.api.WelviNiaCallback;
import app.welvinia.api.WelviNiaManagerApi;
import com.baidu.swan.game.ad.downloader.model.DownloadInfo;
import com.baidu.swan.game.ad.downloader.model.DownloadState;
import java.io.File;
import java.util.Map;
import org.json.JSONObject;

/**
 * The host's own AuthHandler, the host's download center as the download manager's calls reach it:
 * the host's DownloadManager fetches each download into the app's download folder. A task's id is
 * its URL, the key the manager finds a download by.
 */
public class AuthHandlerImpl implements AuthHandler {
    /** The folder under the app's files that downloads go to; the mini-app host's file provider shares it. */
    public static final String DOWNLOAD_FOLDER = "download";

    private static DownloadService downloads() {
        return DownloadManager.getInstance(SwanServiceLocator.getAppContext(), null);
    }

    /** A task as a page reads it: its id, its state (a DownloadState value), the bytes fetched and its size. */
    private static JSONObject task(DownloadInfo info) {
        return new JSONObject(Map.of(WelviNiaManagerApi.KEY_TASK_ID, info.getUri(), DownloadColumns.STATUS, info.getStatus(),
                DownloadColumns.PROGRESS, info.progress, DownloadColumns.SIZE, info.size));
    }

    /**
     * Opening a download task's file in an app that views it: 1002 when there is no such task, 1001
     * when it has not finished or its file is gone, 1003 when no app opens it.
     */
    @Override
    public void authorize(Activity activity, @NonNull String swanAppId, WelviNiaCallback callback) {
        DownloadInfo info = downloads().findDownload(swanAppId);
        if (info == null) {
            callback.onResult(WelviNiaManagerApi.ERROR_CODE_TASK_NOT_FOUND, null);
        } else if (info.getStatus() != DownloadState.DOWNLOADED.value() || !new File(info.getPath()).exists()) {
            callback.onResult(1001, null);
        } else {
            Context context = SwanServiceLocator.getAppContext();
            Uri uri = FileProvider.getUriForFile(context, SwanServiceLocator.getNameProvider().getName(context), new File(info.getPath()));
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri,
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            callback.onResult(IntentUtils.startActivity(activity, view) ? 0 : 1003, null);
        }
    }

    /**
     * Querying a download task: its state as the download manager keeps it, or 1002 when there is none.
     */
    @Override
    public void authorizeWithCallback(@NonNull String swanAppId, WelviNiaCallback callback) {
        DownloadInfo info = downloads().findDownload(swanAppId);
        callback.onResult(info == null ? WelviNiaManagerApi.ERROR_CODE_TASK_NOT_FOUND : 0, info == null ? null : task(info));
    }

    @Override
    public void authorizeWithParams(@NonNull String swanAppId, @Nullable String userInfo, @Nullable JSONObject callback, WelviNiaCallback onResult) {
    }

    /**
     * Queues the download in the host's download manager, under the name's last part (or the URL's
     * file name), and answers with its task. The manager sends no request headers.
     */
    @Override
    public void download(String url, String name, @Nullable JSONObject header, WelviNiaCallback callback) {
        File folder = new File(SwanServiceLocator.getAppContext().getFilesDir(), DOWNLOAD_FOLDER);
        DownloadInfo info = new DownloadInfo(url, new File(folder, TextUtils.isEmpty(name)
                ? URLUtil.guessFileName(url, null, null) : new File(name).getName()).getPath(), null);
        downloads().addDownload(info);
        if (callback != null) {
            callback.onResult(0, task(info));
        }
    }

    /** The file of a download task, which the page shares; "" when there is no such task. */
    @Override
    public String getToken(@NonNull String tag) {
        DownloadInfo info = downloads().findDownload(tag);
        return info == null ? "" : info.getPath();
    }

    @Override
    public void clearToken() {
    }
}
