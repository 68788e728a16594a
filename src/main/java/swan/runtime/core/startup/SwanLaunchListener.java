package swan.runtime.core.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.swan.apps.SwanAppActivity;
import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.context.AppContextProvider;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import app.log.SwanLog;
import app.pms.download.subtask.PkgDownloadManager;
import app.pms.storage.AppInfoRegistry;
import app.runtime.LaunchParams;
import app.runtime.SwanAppEvent;
import app.toast.ToastBuilder;
import g.c.f0.download.DownloadResources;

/**
 * Hears the runtime's launch of an app ({@link app.runtime.EventNames#LAUNCH_SWAN}): the app's
 * packages are fetched from the package server into the folder the runtime reads, then the app's
 * full-screen container (SwanAppActivity) opens with the launch and the installed version, and
 * takes the launch into the runtime. A launch whose packages cannot be had opens nothing and
 * leaves an app shown as it was: the launch-failure toast tells the user.
 */
public final class SwanLaunchListener implements ResultCallback<SwanAppEvent.Basic> {
    private static final String TAG = "SwanLaunchListener";

    @Override
    public void onResult(SwanAppEvent.Basic event) {
        Bundle launch = event.copyBundle();
        install(launch, error -> {
            if (error == null) {
                open(launch);
            } else {
                SwanLog.w(TAG, "no packages for " + launch.getString(LaunchParams.M_APP_ID) + ": " + error);
                ToastBuilder.makeText(AppContextProvider.getAppContext(),
                        DownloadResources.StringIds.swan_launch_failed_default_toast_msg).show();
            }
        });
    }

    /**
     * Fetches the packages of the launch's app into the folder the runtime reads and names their
     * installed version and the app's title in the launch; then hands done, on the main thread,
     * null, or the error that left the packages out.
     */
    public static void install(Bundle launch, ResultCallback<Throwable> done) {
        String appId = launch.getString(LaunchParams.M_APP_ID);
        new PkgDownloadManager(appId, PMSDownloadType.LAUNCH, new PkgDownloadManager.Listener() {
            @Override
            public void onReady(PkgDownloadManager manager) {
                PMSAppInfo info = AppInfoRegistry.getInstance().queryAppInfo(appId);
                if (info != null) {
                    launch.putString(LaunchParams.APP_VERSION_CODE, String.valueOf(info.d));
                    launch.putString(LaunchParams.M_APP_TITLE, info.appName);
                }
                ThreadUtils2.post(() -> done.onResult(null));
            }

            @Override
            public void onFailed(Throwable error) {
                ThreadUtils2.post(() -> done.onResult(error));
            }
        }).start();
    }

    /**
     * Opens the container with the launch; the container shown before (another app's) leaves.
     */
    private static void open(Bundle launch) {
        Context context = AppContextProvider.getAppContext();
        Intent intent = new Intent(context, SwanAppActivity.class);
        intent.putExtras(launch);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
