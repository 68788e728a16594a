package app.update;

import android.app.Activity;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;

/**
 * What the update check reports back on the main thread: its answer, and a finished download.
 */
public interface UpdateListener {
    /** info is null when no newer version exists. */
    void onUpdateInfo(Activity activity, ClientUpdateInfo info);

    void onUpdateReady(UpdateHelper.DownloadCallback callback);
}
