/*
 * Loads mini-app files into the webview memory cache. handlePrefetchEvent and prefetchAppPage both
 * lead to addFileResToMemoryCache, which checks the remote switch and the app directory before
 * scheduling a PrefetchTask on SwanTaskExecutor. That task walks directories through
 * walkPathToCache and passes each file to addFileToCache, which filters page resources by suffix.
 * addToWebCache then either posts an AppJsCacheTask to the current container's NgWebView or, when
 * no slave webview is active, calls the static BdSailorWebView cache. Switch flags are read once,
 * when the class initialises.
 */
package app.swan.webcache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppConfig;
import app.delegate.container.PageIdentifiable;
import app.delegate.container.RouteEvent;
import app.web.adapter.SwanWebView;
import app.game.factory.SwanServiceLocator;
import app.home.launch.SwanTaskExecutor;
import app.home.launch.ThreadUtils2;
import app.home.launch.UriUtils;
import app.runtime.SwanApp;
import app.runtime.retry.LiteRuntime;
import app.swan.apps.core.file.SwanAppFileUtils;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.prefetch.PrefetchEvent;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Prefetch swan app file resource, such as js and image.
 * Try to add these resource to mem-cache.
 */
public class SwanFileResPrefetchUtil {

    public SwanFileResPrefetchUtil() {
    }

    public static final String TAG = "SwanFileResPrefetchUtilNew";

    /**
     * switch key: swan_resource_add_to_cache
     */
    public static final String CACHE_SWITCH_KEY = "swan_resource_add_to_cache";
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    /**
     * switch key: webview_aot_cache_swan
     */
    public static final String AOT_CACHE_SWITCH_KEY = "webview_aot_cache_swan";

    /**
     * default value that saved enabled or disabled
     */
    public static final boolean ENABLED_DEFAULT = true;
    public static final boolean DISABLED_DEFAULT = false;

    /**
     * js file suffix
     */
    public static final String JS_SUFFIX = ".js";
    /**
     * css file suffix
     */
    public static final String CSS_SUFFIX = ".css";
    /**
     * css.js file suffix
     */
    public static final String CSS_JS_SUFFIX = ".css.js";
    /**
     * swan.js file suffix
     */
    public static final String SWAN_JS_SUFFIX = ".swan.js";
    /**
     * file with all registered sjs
     */
    public static final String ALL_SJS_FILE_NAME = "allRegisteredSJS.js";
    /**
     * file with all imported css content
     */
    public static final String ALL_CSS_FILE_NAME = "allImportedCssContent.js";
    /**
     * vh style polyfill file
     */
    public static final String VH_POLYFILL_FILE_NAME = "vh_style_polyfill.js";
    /**
     * image file suffix
     */
    public static final String PNG_SUFFIX = ".png";
    public static final String JPG_SUFFIX = ".jpg";
    public static final String JPEG_SUFFIX = ".jpeg";
    public static final String WEBP_SUFFIX = ".webp";
    public static final String GIF_SUFFIX = ".gif";
    /**
     * skeleton directory name
     */
    public static final String SKELETON_DIR_NAME = "skeleton";
    /**
     * appjs name
     */
    public static final String APPJS_NAME = "appjs";
    /**
     * Matched with endsWith, so whole names such as allRegisteredSJS.js match as suffixes, while a
     * plain file like app.js matches none of these entries.
     */
    public static final List<String> SCRIPT_SUFFIXES = Arrays.asList(
            SWAN_JS_SUFFIX, CSS_SUFFIX,
            ALL_SJS_FILE_NAME, CSS_JS_SUFFIX,
            ALL_CSS_FILE_NAME, VH_POLYFILL_FILE_NAME);

    /**
     * Matching is case-sensitive, so photo.PNG is not treated as an image.
     */
    public static final List<String> IMAGE_SUFFIXES = Arrays.asList(
            PNG_SUFFIX, JPG_SUFFIX, JPEG_SUFFIX, WEBP_SUFFIX, GIF_SUFFIX);

    /**
     * cache type passed with the appjs name to the webview
     */
    public static final int APPJS_CACHE_TYPE = 2;

    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Read once at class initialisation, so a later switch change has no effect in this process.
     * Only the value 1 turns caching on; any other value, including the default 0 when the switch
     * is unset, leaves it off.
     */
    public static final boolean ADD_TO_CACHE_ENABLED = getSwitchInt(CACHE_SWITCH_KEY, SWITCH_OFF) == SWITCH_ON;
    public static final boolean AOT_CACHE_ENABLED = getSwitchBoolean(AOT_CACHE_SWITCH_KEY, DISABLED_DEFAULT);

    static {
        if (DEBUG) {
            String cacheMessage = "is slave webview cache on -" + ADD_TO_CACHE_ENABLED;
            String aotMessage = "is slave webview aot on -" + AOT_CACHE_ENABLED;
        }
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Passes the default to the switch config served by SwanServiceLocator and returns its answer
     * unchanged.
     */
    public static boolean getSwitchBoolean(String key, boolean defaultValue) {
        boolean isOn = SwanServiceLocator.getSwitchConfig().getSwitch(key, defaultValue);
        if (isDebug()) {
            String message = "[" + key + " = " + isOn + "]";
        }
        return isOn;
    }

    public static void handlePrefetchEvent(@NonNull PrefetchEvent event) {
        // Passes true as isBgLaunched, which PrefetchTask uses as keepResource, so script files
        // prefetched here are cached with keepResource set.
        addFileResToMemoryCache(event.f, event.g, true);
    }

    public static void prefetchAppPage(String appId, long appVersion, String pageUrl) {
        // Needs a non-empty appId and a positive version; otherwise nothing is prefetched. The
        // resulting appPath ends with a separator, and keepResource is false.
        if (!TextUtils.isEmpty(appId) && appVersion > 0) {
            String appPath = SwanAppFileUtils.SwanAppPathHelper.getAppDir(appId, String.valueOf(appVersion)).getPath()
                    + File.separator;
            if (isDebug()) {
                String appIdMessage = "appId - " + appId;
                String versionMessage = "app version - " + appVersion;
                String pageUrlMessage = "page url  - " + pageUrl;
                String appPathMessage = "appPath  - " + appPath;
            }
            addFileResToMemoryCache(appPath, pageUrl, false);
        }
    }

    /**
     * The switch, path and existence checks run on the caller's thread; the directory walk itself
     * runs later on the executor.
     */
    public static void addFileResToMemoryCache(final String appPath,
                           @Nullable final String pageUrl, final boolean isBgLaunched) {
        if (!ADD_TO_CACHE_ENABLED) {
            return;
        }

        if (isDebug()) {
            String appPathMessage = "appPath - " + appPath;
            String pageUrlMessage = "pageUrl - " + pageUrl;
        }

        if (TextUtils.isEmpty(appPath)) {
            return;
        }
        File appDir = new File(appPath);
        if (!appDir.exists()) {
            return;
        }
        // The directory can change before the task runs, so walkPathToCache checks existence again
        // for each path.
        SwanTaskExecutor.execute(newPrefetchTask(appPath, pageUrl, isBgLaunched), "addFileResToMemoryCacheNew",
                3);
    }

    public static Runnable newPrefetchTask(String appPath, String pageUrl, boolean isBgLaunched) {
        // The argument order differs from this method's: isBgLaunched becomes keepResource.
        return new PrefetchTask(appPath, isBgLaunched, pageUrl);
    }

    public static void addPathToCache(String path, boolean walk, boolean isPagePath, boolean keepResource) {
        walkPathToCache(path, walk, isPagePath, keepResource);
    }

    public static void walkPathToCache(String rootPath, boolean deep, boolean isPagePath, boolean keepResource) {
        if (TextUtils.isEmpty(rootPath)) {
            return;
        }
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            return;
        }
        if (rootFile.isDirectory()) {
            // recursive traversal
            String[] subFileList = rootFile.list();
            // File.list returns null on an I/O error, so that case and an empty directory both end
            // the walk here.
            if (subFileList == null || subFileList.length == 0) {
                return;
            }
            for (String fileName : subFileList) {
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                // Child paths are joined from the rootPath string, so they keep the form of the
                // path they came from and are not made absolute.
                String filePath = rootPath + File.separator + fileName;
                File singleFile = new File(filePath);
                if (isDebug()) {
                    String filePathMessage = "filePath - " + filePath;
                }
                // Entries that are neither a regular file nor a directory, or that vanished since
                // listing, are skipped.
                if (singleFile.exists() && singleFile.isFile()) {
                    addFileToCache(filePath, isPagePath, keepResource);
                } else if (deep && singleFile.isDirectory()) {
                    walkPathToCache(filePath, deep, isPagePath, keepResource);
                }
            }
        } else if (rootFile.isFile()) {
            String absPath = rootFile.getAbsolutePath();
            if (TextUtils.isEmpty(absPath)) {
                return;
            }
            if (isDebug()) {
                String filePathMessage = "filePath - " + absPath;
            }
            addFileToCache(absPath, isPagePath, keepResource);
            return;
        }
    }

    /**
     * For page resources, only script and image files are cached, and keepResource is always
     * dropped for images. A non-page file is cached whatever its suffix, and never kept. Example:
     * index.png with keepResource true gives keep false, while index.swan.js with keepResource
     * true gives keep true.
     */
    public static void addFileToCache(String filePath, boolean isPageRes, boolean keepResource) {
        boolean isImgResource = false;
        if (isPageRes) {
            // The assignment runs only when the script check fails, so isImgResource stays false
            // for script files because of short-circuit evaluation.
            if (isScriptResource(filePath) || (isImgResource = isImageResource(filePath))) {
                addToWebCache("file://" + filePath, keepResource && !isImgResource);
                if (isDebug()) {
                    String keepMessage = "keep resource - " + (keepResource && !isImgResource);
                    String addMessage = "add to cache - file://" + filePath;
                }
            }
        } else {
            addToWebCache("file://" + filePath, false);
            if (isDebug()) {
                String addMessage = "add to cache - file://" + filePath;
            }
        }
    }

    /**
     * Prefers the current container's NgWebView and posts the caching to it through ThreadUtils2.
     * The return after posting skips the static fallback. Without such a webview,
     * BdSailorWebView's static cache is used only when no slave webview is active.
     */
    public static void addToWebCache(String formattedUrl, boolean keepResource) {
        PageIdentifiable container = getCurrentWebView();
        if (container != null) {
            SwanWebView webView = container.getWebView();
            if (webView instanceof NgWebView) {
                ThreadUtils2.post(newWebCacheTask((NgWebView) webView, formattedUrl, keepResource));
                return;
            }
        }
        if (!isSlaveWebViewActive()) {
            BdSailorWebView.addToWebCache(formattedUrl, keepResource);
        }
    }

    /**
     * False when there is no SwanApp instance. Otherwise true if the app reports available or its
     * launch info names a non-empty page.
     */
    public static boolean isSlaveWebViewActive() {
        SwanApp swanApp = SwanApp.getInstance();
        if (swanApp == null) {
            return false;
        }
        return swanApp.isAvailable() || !TextUtils.isEmpty(swanApp.getLaunchInfo().getPage());
    }

    /**
     * Returns null when there is no LiteRuntime instance or it has no current container.
     */
    public static RouteEvent<?> getCurrentWebView() {
        RouteEvent<?> container = null;
        LiteRuntime manager = LiteRuntime.getInstance();
        if (manager != null) {
            container = manager.getCurrentContainer();
        }
        return container;
    }

    public static Runnable newWebCacheTask(@NonNull NgWebView webView, String formattedUrl, boolean keepResource) {
        return new AppJsCacheTask(webView, formattedUrl, keepResource);
    }

    public static String getSkeletonPath(String appPath) {
        return buildSkeletonPath(appPath);
    }

    public static String buildSkeletonPath(@NonNull String appPath) {
        // Example: appPath /apps/x gives /apps/x/skeleton; a trailing separator on appPath is
        // kept, which puts two separators in a row.
        return appPath + File.separator + SKELETON_DIR_NAME;
    }

    public static String getPagePath(String appPath, String pageUrl) {
        return buildPagePath(appPath, pageUrl);
    }

    /**
     * Uses the directory part of the URL path under appPath. Example: the path /pages/index/index
     * loses its leading separator, its last separator is at index 11, and the result is
     * appPath/pages/index. It returns null for an empty path or one with no directory part, such
     * as index or a lone separator.
     */
    public static String buildPagePath(@NonNull String appPath, String pageUrl) {
        String formattedPath = UriUtils.getPath(pageUrl);
        if (TextUtils.isEmpty(formattedPath)) {
            return null;
        }
        // The length check keeps a lone separator as it is; it then yields null below because its
        // last separator is at index 0.
        if (formattedPath.length() > 1 && formattedPath.startsWith(File.separator)) {
            formattedPath = formattedPath.substring(1);
        }
        if (isDebug()) {
            String appPathMessage = "appPath - " + appPath;
            String pageUrlMessage = "pageUrl - " + pageUrl;
            String pagePathMessage = "pagePath - " + formattedPath;
        }
        int pos = formattedPath.lastIndexOf(File.separator);
        if (pos > 0) {
            String pageDir = formattedPath.substring(0, pos);
            return appPath + File.separator + pageDir;
        }
        return null;
    }

    /**
     * 判断给出的路径是不是js文件，判断依据是以.js结尾
     *
     * @return true如果是js文件，否则false
     */
    public static boolean isJsFile(String filePath) {
        // Case-sensitive: only names ending in lowercase .js count.
        return !TextUtils.isEmpty(filePath) && filePath.endsWith(JS_SUFFIX);
    }

    public static boolean isScriptResource(String filePath) {
        return endsWithAnyOf(filePath, SCRIPT_SUFFIXES);
    }

    public static boolean isImageResource(String filePath) {
        return endsWithAnyOf(filePath, IMAGE_SUFFIXES);
    }

    /**
     * Returns true on the first suffix that matches; a null or empty target, or a null list, gives
     * false.
     */
    public static boolean endsWithAnyOf(String target, List<String> suffixes) {
        if (!TextUtils.isEmpty(target) && suffixes != null) {
            for (String sx : suffixes) {
                if (target.endsWith(sx)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isJsResource(String filePath) {
        return isJsFile(filePath);
    }

    /**
     * Removes at most one trailing separator, so a path ending in two separators keeps one; null
     * and empty input come back unchanged.
     */
    public static String trimTrailingSeparator(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    public static int getSwitchInt(String key, int defaultValue) {
        // Passes the default to the switch config served by SwanServiceLocator;
        // ADD_TO_CACHE_ENABLED compares the result with SWITCH_ON.
        int swInt = SwanServiceLocator.getSwitchConfig().getSwitch(key, defaultValue);
        if (DEBUG) {
            String message = "[" + key + " = " + swInt + "]";
        }
        return swInt;
    }
}
