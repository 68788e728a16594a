/*
 * Manages a cache directory: storage config, preparing, clearing, trimming, listing files and
 * resolving paths.
 */
package app.bridge.contract;

import app.platform.mini.core.storage.DirectoryInfo;

import java.io.File;

public interface FileCacheManager {

    DirectoryInfo getStorageConfig();

    void prepareCache();

    void clearCache();

    File[] listFiles();

    String getRootPath();

    void trimCache();

    void release();

    String resolvePath(String filePath);

    String getFileByName(String filePath);
}
