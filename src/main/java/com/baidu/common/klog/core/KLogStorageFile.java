/*
 * Storage file that keeps its data under the klog directory for the current app id. Both
 * constructors pass their arguments straight to StorageFile.
 */
package com.baidu.common.klog.core;

import com.baidu.storage.opertion.StorageFile;

public class KLogStorageFile extends StorageFile {
    public KLogStorageFile(String fileName, String fileExtension, StorageAction storageAction) {
        super(fileName, fileExtension, storageAction);
    }

    public KLogStorageFile(String fileName, String fileTimeTag, String fileExtension, String tempFileExtension, StorageAction storageAction) {
        super(fileName, fileTimeTag, fileExtension, tempFileExtension, storageAction);
    }

    @Override
    public String getFileDir() {
        return "klog/" + KLogHelper.getInstance().getAppId();
    }
}
