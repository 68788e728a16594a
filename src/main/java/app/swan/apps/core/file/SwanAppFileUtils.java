package app.swan.apps.core.file;

import java.io.File;

import com.baidu.swan.apps.runtime.config.SwanAppConfigData;

import app.swan.pms.NodeRuntimeHolder;

/**
 * Where a mini-app's files are, and the configuration a frame is prepared with.
 */
public final class SwanAppFileUtils {

    private SwanAppFileUtils() {
    }

    /**
     * What a frame is prepared with: the app's configuration (app.json).
     */
    public static class SwanFrameConfig {
        public SwanAppConfigData appConfig;
    }

    /**
     * The folder an installed package of an app is unpacked in: one per app and version, under the
     * package manager's root.
     */
    public static final class BundleDir {
        private BundleDir() {
        }

        public static File getBundleDir(String appId, String version) {
            return new File(new File(NodeRuntimeHolder.getInstance().getRootPath(), appId), version);
        }
    }

    /**
     * The folders of an app's installed packages.
     */
    public static final class SwanAppPathHelper {
        private SwanAppPathHelper() {
        }

        /**
         * @return the folder the app's package of that version is unpacked in
         */
        public static File getAppDir(String appId, String version) {
            return BundleDir.getBundleDir(appId, version);
        }

        public static File getAppVersionDir(String appId, String version) {
            return getAppDir(appId, version);
        }
    }
}
