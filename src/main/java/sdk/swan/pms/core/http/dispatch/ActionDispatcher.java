package sdk.swan.pms.core.http.dispatch;

import java.util.List;

import app.core.swan.pms.callback.ResponseCallback;
import app.swan.pms.model.AppInfo;
import sdk.swan.pms.core.http.request.PackageRequest;
import sdk.swan.pms.core.http.request.PackageVersionRequest;
import sdk.swan.pms.core.http.request.PluginRequest;
import swan.download.pms.DownloadManager;
import swan.download.pms.DownloadTask;
import swan.pms.model.PmsBaseInfo;

/**
 * 把响应中下发的包交给下载线程池，每个包的下载回调由请求的回调给出
 */
public final class ActionDispatcher {
    private ActionDispatcher() {
    }

    public static void dispatch(PackageRequest request, AppInfo appInfo) {
        download(request.mainPackage, appInfo);
        downloadAll(request.subPackages, appInfo);
        downloadAll(request.plugins, appInfo);
        download(request.extraPackage, appInfo);
        download(request.additionalPackage, appInfo);
    }

    public static void dispatch(PackageVersionRequest request, AppInfo appInfo) {
        downloadAll(request.subPackages, appInfo);
    }

    public static void dispatch(PluginRequest request, AppInfo appInfo) {
        download(request.pluginPackage, appInfo);
    }

    private static void downloadAll(List<? extends PmsBaseInfo> packages, AppInfo appInfo) {
        if (packages != null) {
            for (PmsBaseInfo pkg : packages) {
                download(pkg, appInfo);
            }
        }
    }

    private static void download(PmsBaseInfo pkg, AppInfo appInfo) {
        if (pkg == null) {
            return;
        }
        ResponseCallback<PmsBaseInfo> session = appInfo.getSession(pkg);
        if (session != null) {
            DownloadManager.getInstance().execute(new DownloadTask<>(pkg, session));
        }
    }
}
