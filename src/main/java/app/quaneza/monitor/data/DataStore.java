package app.quaneza.monitor.data;

import java.io.File;

import app.launch.model.info.LaunchInfo;
import app.runtime.SwanAppController;
import app.swan.apps.core.file.SwanAppFileUtils;

/**
 * The record of the launching app's package: read from the running app's launch and its installed
 * package folder once, and read again after a reset (a new launch). A package not installed yet has
 * size 0; this host's launch names no download address or hash.
 */
public final class DataStore {
    private static final DataStore INSTANCE = new DataStore();

    private DataRecord record;

    private DataStore() {
    }

    public static DataStore getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        record = null;
    }

    public synchronized DataRecord getRecord() {
        if (record == null) {
            LaunchInfo launch = SwanAppController.getInstance().getLaunchInfo();
            String id = launch != null ? launch.getAppId() : "";
            String version = launch != null ? launch.getVersion() : "";
            File dir = SwanAppFileUtils.BundleDir.getBundleDir(id, version);
            record = new DataRecord(id, launch != null ? launch.getAppName() : "", version, dir.getPath(), "", "",
                    sizeOf(dir));
        }
        return record;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
