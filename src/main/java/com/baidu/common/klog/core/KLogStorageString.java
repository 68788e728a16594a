/*
 * String storage that keeps its data under the same klog directory as KLogStorageFile.
 */
package com.baidu.common.klog.core;

import com.baidu.storage.opertion.StorageFile;
import com.baidu.storage.opertion.StorageString;

public class KLogStorageString extends StorageString {
    public KLogStorageString(String tagName, String prefName, StorageFile.StorageAction storageAction) {
        super(tagName, prefName, storageAction);
    }

    @Override
    public String getFileDir() {
        return "klog/" + KLogHelper.getInstance().getAppId();
    }
}
