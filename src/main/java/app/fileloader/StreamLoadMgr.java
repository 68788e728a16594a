/*
 * Intercepts WebView resource requests and serves them through FileSchemeInterceptor. It also
 * keeps preference-backed feature switches and a process-wide soft-reference cache of file
 * contents keyed by absolute path. For file URLs the path is passed straight through. For http
 * URLs on the app's own host, an "/internal_files" prefix is remapped into the app files directory
 * after a containment check. putCache and getCache share contentCache, and releaseCache empties
 * it.
 */
package app.fileloader;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

import app.context.AppContextHolder;
import app.log.SwanLog;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;
import app.storage.prefs.PrefStore2;
import app.swan.core.main.url.PageUrlUtils;
import app.swan.pms.NodeRuntimeHolder;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StreamLoadMgr {
    public static final boolean DEBUG = false;

    public static final String LOG_TAG = "StreamLoadMgr";
    public static final String SWAN_LOG_TAG = "SwanStreamLoad";

    public static final String SCHEME_FILE = "file";

    public static final String SCHEME_HTTP = "http";

    public static final String INTERNAL_FILES_PATH = "/internal_files";
    public static final String KEY_STREAM_LOAD_ENABLED = "SwanStreamLoadEnable";
    public static final String KEY_STREAM_LOAD_NET = "SwanStreamLoadNet";
    /**
     * All these static paths are resolved once, when the class is first loaded. They therefore
     * need the application context and runtime holders to be ready by then.
     */
    public static final String HOST_NAME = SwanAppController.getAppContext().getPackageName() + ".swanhost.smartapps.cn";
    public static final String FILES_DIR = AppContextHolder.getAppContext().getFilesDir().getAbsolutePath();
    public static final String CACHE_DIR = new File(NodeRuntimeHolder.getInstance().getRootPath()).getAbsolutePath();
    public static final String APP_ROOT_DIR = PageUrlUtils.getRootDir(0).getAbsolutePath();

    /**
     * Equals 15, the length of "/internal_files". It is used to strip that prefix from request
     * paths.
     */
    public static final int INTERNAL_FILES_PREFIX_LENGTH = INTERNAL_FILES_PATH.length();

    /**
     * 文件路径与文件内容缓存
     */
    public static final Map<String, SoftReference<byte[]>> contentCache = new ConcurrentHashMap<>();

    public static boolean isStreamLoadEnabled() {
        return PrefStore2.getInstance().getBoolean(KEY_STREAM_LOAD_ENABLED, false);
    }

    public static void setStreamLoadEnabled(boolean enabled) {
        PrefStore2.getInstance().putBoolean(KEY_STREAM_LOAD_ENABLED, enabled);
    }

    public static boolean isNetStreamLoadEnabled() {
        return PrefStore2.getInstance().getBoolean(KEY_STREAM_LOAD_NET, false);
    }

    public static void setNetStreamLoadEnabled(boolean enabled) {
        PrefStore2.getInstance().putBoolean(KEY_STREAM_LOAD_NET, enabled);
    }

    /**
     * 优化总开关
     */
    public static final boolean OPT_ENABLED =
            SwanServiceLocator.getSwitchProvider().getSwitch("swan_stream_load_opt", false);
    /**
     * Read from the switch provider once at class load. Changing the remote switch later does not
     * change these fields within the same process.
     */
    public static final boolean OPT_ENABLED_FLAG = OPT_ENABLED;

    /**
     * Tied to DEBUG, which is false. SwanPmsPkgFileLoader.loadFromNetwork therefore returns null
     * before making any request.
     */
    public static final boolean NET_LOAD_ENABLED = DEBUG;

    /**
     * 拦截请求
     *
     * @param request 请求
     * @return 响应，无法拦截时返回 null
     */
    @Nullable
    public static WebResourceResponse interceptRequest(@NonNull WebResourceRequest request) {
        // Any failure, including an IOException from canonical-path resolution, is caught below
        // and turned into a null response, which lets the WebView load the request normally.
        try {
            // 请求路径
            Uri uri = request.getUrl();
            String path = uri.getPath();
            // A null or empty path cannot map to a file, so the request is not intercepted.
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            // 请求协议
            String scheme = uri.getScheme();
            boolean isFileScheme = SCHEME_FILE.equals(scheme);
            boolean isHttpScheme = SCHEME_HTTP.equals(scheme);
            if (isFileScheme) {
                return FileSchemeInterceptor.interceptRequest(path);
            }

            // Only the app's own host is served. Http requests to any other host fall through to
            // the final null.
            if (isHttpScheme && HOST_NAME.equals(uri.getHost())) {
                if (path.startsWith(INTERNAL_FILES_PATH)) {
                    // For "/internal_files/img/a.png" the relative part is "/img/a.png". Because
                    // of its leading slash, the rebuilt path contains a doubled separator, which
                    // File handling tolerates.
                    String relative = path.substring(INTERNAL_FILES_PREFIX_LENGTH);
                    // Rejects escapes such as "/internal_files/../databases/x", whose canonical
                    // form lies outside FILES_DIR.
                    if (!isInsideDir(new File(FILES_DIR), new File(FILES_DIR, relative))) {
                        return null;
                    }
                    path = FILES_DIR + File.separator + relative;
                }
                // Http paths without the internal prefix are passed through unchanged, as absolute
                // file paths.
                return FileSchemeInterceptor.interceptRequest(path);
            }
        } catch (Throwable throwable) {
            logError(LOG_TAG, "#intercept 获取资源[错误] request=" + request, throwable);
        }

        return null;
    }

    /**
     * Canonical paths resolve "..", "." and symlinks before comparing. Appending the separator
     * stops a sibling such as "/data/files2" from matching the base "/data/files".
     */
    private static boolean isInsideDir(@NonNull File base, @NonNull File target) throws java.io.IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * 获取输入流
     *
     * @param path 文件路径
     * @param auto 是否直接读完并关闭流，为 true 时返回 null
     * @return 输入流
     */
    @Nullable
    public static InputStream openStream(@NonNull String path, boolean auto) {
        // When auto is true the stream is drained and closed here, so reading still runs its side
        // effects but the caller gets null. A null stream is tolerated by consumeStream.
        InputStream stream = FileSchemeInterceptor.intercept(path);
        if (auto) {
            StreamLoadUtils.consumeStream(stream);
            return null;
        }
        return stream;
    }

    /**
     * 将读到的内容存入缓存
     *
     * @param file    文件
     * @param content 内容
     */
    public static void putCache(@NonNull File file, @NonNull byte[] content) {
        // The key is the absolute path, so getCache must be passed a File resolving to the same
        // absolute path to get a hit.
        final String path = file.getAbsolutePath();
        logInfo(LOG_TAG, "#putCache path=" + path + " len=" + content.length);
        // The soft reference lets the garbage collector reclaim large contents under memory
        // pressure. A duplicate path simply replaces the earlier entry.
        contentCache.put(path, new SoftReference<>(content));
    }

    @Nullable
    public static byte[] getCache(@NonNull File file) {
        final String path = file.getAbsolutePath();
        // Returns null both when the path was never cached and when the reference was cleared. A
        // cleared entry is removed as a side effect.
        return StreamLoadUtils.getSoftReferenceValue(contentCache, path);
    }

    /**
     * 释放缓存
     */
    public static void releaseCache() {
        logInfo(LOG_TAG, "#releaseCache 释放PATH_CONTENT_MAP");
        contentCache.clear();
    }

    public static void logInfo(String tag, String msg) {
        SwanLog.info(tag, SWAN_LOG_TAG + " " + msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        SwanLog.error(tag, SWAN_LOG_TAG + " " + msg, throwable);
    }
}
