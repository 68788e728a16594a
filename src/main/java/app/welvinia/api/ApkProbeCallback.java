/*
 * Checks the reply to the HEAD probe sent for a download URL and decides whether the download may
 * go on. A network failure is reported as a download failure with MSG_NETWORK_ERROR. A response
 * counts as an APK when its request path ends in APK_SUFFIX, or else when DownloadFileUtils.isApk
 * judges the url with the Content-Disposition and Content-Type headers. An APK is refused with
 * MSG_APK_REJECTED; anything else goes to forwardStartDownload with the url, name, headers and
 * callbackId kept from construction.
 */
package app.welvinia.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.platform.swan.core.utils.DownloadFileUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ApkProbeCallback implements Callback {

    private final WelviNiaManagerApi hostApi;
    private final String url;
    private final String callbackId;
    private final String name;
    private final JSONObject headers;

    public ApkProbeCallback(WelviNiaManagerApi hostApi, final String url, final String cb, String name, JSONObject header) {
        this.hostApi = hostApi;
        this.url = url;
        this.callbackId = cb;
        this.name = name;
        this.headers = header;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        WelviNiaManagerApi.forwardReportFailure(hostApi, url, callbackId, WelviNiaManagerApi.MSG_NETWORK_ERROR);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response)
            throws IOException {
        // The path is read from response.request(), the request OkHttp finally sent, so a redirect
        // to a path such as /files/app.apk is caught even when the original url had no .apk
        // ending.
        String path = response.request().url().encodedPath();
        if (!TextUtils.isEmpty(path) && path.endsWith(WelviNiaManagerApi.APK_SUFFIX)) {
            onDownloadTypeChecked(true);
        } else {
            String conDisposition = response.header("Content-Disposition");
            String conType = response.header("Content-Type");
            onDownloadTypeChecked(
                    DownloadFileUtils.isApk(url, conDisposition, conType));
        }
    }

    /**
     * Each response reaches exactly one outcome on callbackId: true ends the flow with a failure
     * reply, and false hands the request on to the download.
     */
    private void onDownloadTypeChecked(boolean isApk) {
        if (isApk) {
            WelviNiaManagerApi.forwardReportFailure(hostApi, url, callbackId, WelviNiaManagerApi.MSG_APK_REJECTED);
        } else {
            WelviNiaManagerApi.forwardStartDownload(hostApi, url, name, headers, callbackId);
        }
    }

}
