/*
 * A Runnable that walks an installed app's files in three stages and hands them to the web cache.
 * First come the app root's top-level files, filtered to script and image suffixes. Then the whole
 * skeleton tree, with every file taken and none kept. Last, the directory of the page named by
 * pageUrl, recursively and filtered. A thrown exception ends the remaining stages and is
 * swallowed.
 */
package app.swan.webcache;

import java.io.File;

public class PrefetchTask implements Runnable {

    public final String appPath;
    public final boolean keepResource;
    public final String pageUrl;

    public PrefetchTask(String appPath, boolean keepResource, String pageUrl) {
        this.appPath = appPath;
        this.keepResource = keepResource;
        this.pageUrl = pageUrl;
    }

    @Override
    public void run() {
        try {
            if (SwanFileResPrefetchUtil.isDebug()) {
                String rootMessage = "rootPath - " + appPath;
            }
            // app root
            SwanFileResPrefetchUtil.addPathToCache(appPath, false, true, keepResource);
            // skeleton files
            String skeletonPath = SwanFileResPrefetchUtil.getSkeletonPath(appPath + File.separator);
            if (SwanFileResPrefetchUtil.isDebug()) {
                String skeletonMessage = "skeletonPath - " + skeletonPath;
            }
            SwanFileResPrefetchUtil.addPathToCache(skeletonPath, true, false, keepResource);
            // page files
            String pagePath = SwanFileResPrefetchUtil.getPagePath(appPath, pageUrl);
            if (SwanFileResPrefetchUtil.isDebug()) {
                String pageMessage = "pagePath - " + pagePath;
            }
            SwanFileResPrefetchUtil.addPathToCache(pagePath, true, true, keepResource);
        } catch (Exception e) {
            if (SwanFileResPrefetchUtil.isDebug()) {
                e.getMessage();
            }
        }
    }
}
