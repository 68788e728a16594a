package app.swan.core.main.url;

import android.text.TextUtils;

/**
 * Builds a mini-app page's route key from a host and a page path.
 */
public final class PageUrlUtils {
    private PageUrlUtils() {
    }

    /**
     * @return the folder the swan cores (the framework packages) are installed in, under the
     * package manager's root
     */
    public static java.io.File getRootDir(int frameType) {
        return new java.io.File(app.swan.pms.NodeRuntimeHolder.getInstance().getRootPath(), "framework");
    }

    /**
     * @return the newest swan core installed under {@link #getRootDir(int)} (its folders are
     * bundle/versionCode), "0" when none is
     */
    public static String getVersion(int frameType) {
        java.io.File core = getCoreDir(frameType);
        return core.equals(getRootDir(frameType)) ? "0" : core.getName();
    }

    /**
     * @return the folder of the newest swan core installed under {@link #getRootDir(int)}, the
     * root itself when none is
     */
    public static java.io.File getCoreDir(int frameType) {
        long newest = 0;
        java.io.File core = getRootDir(frameType);
        java.io.File[] bundles = core.listFiles();
        if (bundles != null) {
            for (java.io.File bundle : bundles) {
                String[] versions = bundle.list();
                for (String version : versions == null ? new String[0] : versions) {
                    try {
                        if (Long.parseLong(version) > newest) {
                            newest = Long.parseLong(version);
                            core = new java.io.File(bundle, version);
                        }
                    } catch (NumberFormatException ignored) {
                        // not a version folder
                    }
                }
            }
        }
        return core;
    }

    public static String buildUrl(String host, String page) {
        if (TextUtils.isEmpty(host)) {
            return page == null ? "" : page;
        }
        if (TextUtils.isEmpty(page)) {
            return host;
        }
        return host.endsWith("/") || page.startsWith("/") ? host + page : host + "/" + page;
    }
}
