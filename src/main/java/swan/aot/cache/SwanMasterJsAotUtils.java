package swan.aot.cache;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.v8engine.V8Engine;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.AppConfig;
import swan.app.platform.core.base.codecache.CodeCacheUtils;
import app.swan.apps.core.file.SwanAppFileUtils;
import swan.sdk.apps.core.jsengine.ResourceLoader;
import app.runtime.SwanApp;
import app.home.launch.SwanTaskExecutor;
import app.home.launch.UriUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Master js aot cache utils
 *
 */
public class SwanMasterJsAotUtils {

    public static final String TAG = "SwanMasterJsAOTUtils";
    /**
     * This flag is deliberately not final, so isDebug reflects whatever value it holds at runtime.
     */
    public static boolean DEBUG = AppConfig.DEBUG;

    public static final String CSS_JS_SUFFIX = ".css.js";
    public static final String SWAN_JS_SUFFIX = ".swan.js";
    public static final String REGISTERED_SJS_FILE = "allRegisteredSJS.js";
    public static final String IMPORTED_CSS_FILE = "allImportedCssContent.js";
    public static final String VH_POLYFILL_FILE = "vh_style_polyfill.js";

    public static final String JS_SUFFIX = ".js";

    /**
     * Every entry here also ends in ".js", so isJsFile alone would accept these files. Entries are
     * matched with endsWith, which lets a whole file name act as a suffix.
     */
    public static List<String> SKIP_SUFFIXES = Arrays.asList(
            CSS_JS_SUFFIX, SWAN_JS_SUFFIX, REGISTERED_SJS_FILE, IMPORTED_CSS_FILE, VH_POLYFILL_FILE
    );


    /**
     * Create aot cache for page or app.
     *
     * @param loader  resource loader
     * @param appInfo pms app info
     * @param pageUrl page url
     */
    public static void createAppAotCache(ResourceLoader loader, PMSAppInfo appInfo, @Nullable String pageUrl) {
        if (loader == null || appInfo == null) {
            return;
        }

        String appId = appInfo.a;
        long appVersion = appInfo.d;

        // A non-positive version is rejected because the version forms part of the directory path
        // that createAotCacheForApp builds.
        if (TextUtils.isEmpty(appId) || appVersion <= 0) {
            return;
        }

        createAotCacheForApp(loader, appId, appVersion, pageUrl);
    }

    /**
     * Create all page aot cache for app.
     *
     * @param loader     resource loader
     * @param appId      app id
     * @param appVersion app version
     * @param currentPageUrl page url
     */
    public static void createAotCacheForApp(
            ResourceLoader loader, String appId, long appVersion, @Nullable String currentPageUrl) {
        if ((loader == null) || TextUtils.isEmpty(appId) || appVersion <= 0) {
            return;
        }

        // appPath always ends with a separator, so setAotDir receives a directory-style path.
        String appPath = SwanAppFileUtils.SwanAppPathHelper.getAppVersionDir(
                appId, String.valueOf(appVersion)).getPath() + File.separator;
        if (DEBUG) {
            String appIdMessage = "appId - " + appId;
            String versionMessage = "app version - " + appVersion;
            String pageUrlMessage = "page url  - " + currentPageUrl;
            String appPathMessage = "appPath  - " + appPath;
        }
        File appDir = new File(appPath);
        // Nothing is cached when the version directory is absent, and in that case the code cache
        // setting is left unchanged.
        if (!appDir.exists()) {
            return;
        }

        // The code cache setting must be in place before the runnable is queued, because every
        // createAOTCache call in the walk depends on it.
        setAotDir(loader, appPath);

        SwanTaskExecutor.execute(newAotRunnable(loader, appPath, currentPageUrl), TAG, 3);

    }

    /**
     * Create aot cache for a js file.
     *
     * @param loader   resource loader
     * @param filePath js file path
     */
    public static void createAotCache(ResourceLoader loader, String filePath) {
        if (loader == null) {
            return;
        }

        // Skips caching while a swan app is running or has a first page path set, so that
        // compiling here never competes with a live app. This check runs once per file, so a walk
        // in progress stops producing caches as soon as an app becomes active.
        if (hasActiveSwanApp()) {
            return;
        }

        V8Engine v8Engine = loader.getV8Engine();
        if (v8Engine == null || !v8Engine.isReady()) {
            return;
        }

        // These states are re-checked for every file, so a loader that halts partway through a
        // walk creates no further caches.
        if (loader.isPaused() || loader.isStopped() || loader.isDestroyed()) {
            return;
        }

        if (isAotCandidate(filePath)) {
            Pair<String, String> pair = splitPath(filePath);
            // splitPath returns null only for an empty path, which isAotCandidate has already
            // ruled out.
            if (pair != null) {
                String parent = pair.first;
                String fileName = pair.second;
                loader.createAOTCache(parent, fileName);
            }
            if (DEBUG) {
                String cacheMessage = "aot to cache - " + filePath;
                String masterIdMessage = "v8 master id - " + loader.v8MasterId;
            }
        }
    }

    /**
     * Set aot dir.
     *
     * @param loader  resource loader
     * @param appPath app path
     */
    public static void setAotDir(@NonNull ResourceLoader loader, String appPath) {
        if (DEBUG) {
            String message = "set aot dir - " + appPath;
        }
        loader.setCodeCacheSetting(CodeCacheUtils.createSetting("appjs", appPath));
    }

    /**
     * Create aot task.
     *
     * @param loader  resource loader
     * @param appPath app path
     * @param pageUrl page url
     * @return runnable for aot task
     */
    public static Runnable newAotRunnable(ResourceLoader loader, String appPath, String pageUrl) {
        return new AotRunnable(appPath, loader, pageUrl);
    }

    /**
     * Check file path for js file
     *
     * @param filePath file path
     * @return true if js file
     */
    public static boolean isJsFile(String filePath) {
        return !TextUtils.isEmpty(filePath) && filePath.endsWith(JS_SUFFIX);
    }

    /**
     * Check if file path has any suffix.
     *
     * @param filePath file path
     * @param suffixes suffix list
     * @return true if file path has any suffix.
     */
    public static boolean hasAnySuffix(String filePath, List<String> suffixes) {
        if (TextUtils.isEmpty(filePath) || suffixes == null) {
            return false;
        }

        for (String suffix : suffixes) {
            if (filePath.endsWith(suffix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Split file full path to parent dir and filename.
     *
     * @param filePath file full path
     * @return pair of parent dir and file name
     */
    public static Pair<String, String> splitPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (DEBUG) {
            String message = "filePath - " + filePath;
        }

        int index = filePath.lastIndexOf(File.separator);
        if (index == -1) {
            if (DEBUG) {
                String message = "file name - " + filePath;
            }

            return new Pair<>("", filePath);
        }

        // The parent keeps its trailing separator. For example, "/a/b/c.js" splits into "/a/b/"
        // and "c.js", and "c.js" with no separator splits into "" and "c.js".
        String parent = filePath.substring(0, index + File.separator.length());
        String fileName = filePath.substring(index + File.separator.length());
        if (DEBUG) {
            String parentMessage = "parent dir - " + parent;
            String fileNameMessage = "file name - " + fileName;
        }

        return new Pair<>(parent, fileName);
    }

    /**
     * Walk files in dir or file path.
     *
     * @param loader   resource loader
     * @param filePath file or folder path
     * @param subDir   whether walk the sub folder
     */
    public static void walkFiles(ResourceLoader loader, String filePath, boolean subDir) {
        walkFiles2(loader, filePath, subDir);
    }

    /**
     * Get page dir path.
     *
     * @param appPath  app path
     * @param pageUrl  page url
     * @return page dir path
     */
    public static String getPageDirPath(String appPath, String pageUrl) {
        return getPageDirPath2(appPath, pageUrl);
    }

    /**
     * Create js file caches in the root dir and, recursively, in the page dir.
     */
    public static class AotRunnable implements Runnable {
        private final String rootPath;
        private final ResourceLoader loader;
        private final String pageUrl;

        /**
         * @param appPath  app path
         * @param pageUrl  page url
         * @param loader   v8 loader
         */
        public AotRunnable(String appPath, ResourceLoader loader, String pageUrl) {
            this.rootPath = appPath;
            this.loader = loader;
            this.pageUrl = pageUrl;
        }

        @Override
        public void run() {
            // Any exception from the walk is swallowed here, so a failing file ends this
            // background task without propagating to the executor.
            try {
                if (isDebug()) {
                    String message = "rootPath - " + rootPath;
                }
                // walk files in root dir
                walkFiles(loader, rootPath, false);

                // walk files in page dir
                String pagePath = getPageDirPath(rootPath, pageUrl);
                if (isDebug()) {
                    String message = "pagePath - " + pagePath;
                }
                walkFiles(loader, pagePath, true);
            } catch (Exception ex) {
                if (isDebug()) {
                    ex.getMessage();
                }
            }
        }
    }

    /**
     * Walk files in dir or file path.
     *
     * @param loader   resource loader
     * @param filePath file path
     * @param isPage   whether walk the sub folders
     */
    public static void walkFiles2(ResourceLoader loader, String filePath, boolean isPage) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File filePathDir = new File(filePath);
        if (!filePathDir.exists()) {
            return;
        }

        if (filePathDir.isDirectory()) {
            String[] nameList = filePathDir.list();
            if (nameList == null || nameList.length == 0) {
                return;
            }
            for (String name : nameList) {
                if (TextUtils.isEmpty(name)) {
                    continue;
                }

                String path = filePath + File.separator + name;
                File folder = new File(path);
                if (DEBUG) {
                    String message = "filePath - " + path;
                }

                // Plain files are cached at every level. Sub-directories are descended into only
                // when isPage is true, so the root-dir walk stays flat and the page-dir walk is
                // recursive.
                if (folder.exists() && folder.isFile()) {
                    createAotCache(loader, path);
                } else {
                    if (isPage && folder.isDirectory()) {
                        walkFiles2(loader, path, isPage);
                    }
                }
            }
        } else if (filePathDir.isFile()) {
            // A single-file argument is handed on as an absolute path, which is the form splitPath
            // expects in order to find a parent dir.
            String path = filePathDir.getAbsolutePath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (DEBUG) {
                String message = "filePath - " + path;
            }
            createAotCache(loader, path);
        }
    }

    /**
     * Check if active swan app exists.
     *
     * @return true if active swan app exists
     */
    public static boolean hasActiveSwanApp() {
        SwanApp swanApp = SwanApp.getInstance();
        if (swanApp == null) {
            return false;
        }
        return swanApp.isRunning() || !TextUtils.isEmpty(swanApp.getAppInfo().getPage());
    }

    /**
     * Get page dir path.
     *
     * @param appPath  app path
     * @param pageUrl  page url
     * @return page dir path
     */
    public static String getPageDirPath2(@NonNull String appPath, String pageUrl) {
        // A null or empty page path yields null here, and walkFiles2 returns early on null.
        String pagePath = UriUtils.getPagePath(pageUrl);
        if (TextUtils.isEmpty(pagePath)) {
            return null;
        }

        // Strips one leading separator but leaves a lone "/" as it is, so that lastIndexOf below
        // measures from the start of the relative path.
        if (pagePath.length() > 1 && pagePath.startsWith(File.separator)) {
            pagePath = pagePath.substring(1);
        }
        if (DEBUG) {
            String appPathMessage = "appPath - " + appPath;
            String pageUrlMessage = "pageUrl - " + pageUrl;
            String pagePathMessage = "pagePath - " + pagePath;
        }

        // Worked example: "pages/index/index" has its last separator at 11, which gives the parent
        // "pages/index". A top-level page such as "index" returns null, and in that case only the
        // root dir is walked.
        int index = pagePath.lastIndexOf(File.separator);
        if (index > 0) {
            String parent = pagePath.substring(0, index);

            return appPath + File.separator + parent;
        }

        return null;
    }

    /**
     * Check if is aot candidate.
     *
     * @param filePath file path
     * @return true if file relate to aot cache
     */
    public static boolean isAotCandidate(String filePath) {
        return isJsFile(filePath) && !hasAnySuffix(filePath, SKIP_SUFFIXES);
    }

    /**
     * If debug.
     *
     * @return true if debug
     */
    public static boolean isDebug() {
        return DEBUG;
    }
}
