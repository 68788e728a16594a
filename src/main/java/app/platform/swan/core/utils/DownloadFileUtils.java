package app.platform.swan.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Tells the kind of file a download would bring, from its url and response headers.
 */
public final class DownloadFileUtils {

    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    public static final String APK_SUFFIX = ".apk";

    private DownloadFileUtils() {
    }

    /**
     * @return whether the content type is the package archive type, or the file name of the
     * disposition or the url's path ends in ".apk"
     */
    public static boolean isApk(String url, String contentDisposition, String contentType) {
        if (!TextUtils.isEmpty(contentType)
                && contentType.toLowerCase(Locale.ROOT).startsWith(APK_MIME_TYPE)) {
            return true;
        }
        if (!TextUtils.isEmpty(contentDisposition)) {
            String disposition = contentDisposition.toLowerCase(Locale.ROOT);
            int at = disposition.indexOf("filename");
            if (at >= 0 && disposition.substring(at).replace("\"", "").trim().endsWith(APK_SUFFIX)) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            String path = Uri.parse(url).getPath();
            return path != null && path.toLowerCase(Locale.ROOT).endsWith(APK_SUFFIX);
        }
        return false;
    }
}
