/*
 * Hands out directories by mode, files inside them and validity checks for storage requests.
 */
package app.bridge.contract;

import app.platform.mini.core.storage.file.request.StorageRequest;

import java.io.File;

/**
 * 查询相关的文件
 */
public interface FileProvider2 {

    File getDirForMode(String name, boolean create);

    File getFileInDir(String name, String path);

    File getRootDir();

    boolean isFileValid(StorageRequest file);

    String getCacheDir();

    String getDataDir();

    String getTempDir();
}
