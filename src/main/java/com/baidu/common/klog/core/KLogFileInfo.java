/*
 * Holds one log file's directory, storage options, name, size and modification time, as collected
 * by KLogFile.getAllLogFiles, and reads its contents on demand. readBytes and readString each run
 * a blocking READ on mFileName in mLogDir with the same sd-card and priority settings, and return
 * null when the read fails.
 */
package com.baidu.common.klog.core;

import com.baidu.storage.opertion.StorageFile;

/**
 * 日志文件信息
 */
public class KLogFileInfo {

    // 日志文件路径
    public String mLogDir = null;

    // 是否从外部存储器读取
    public boolean mIsUseSdCard = false;

    // 区别重要/非重要日志
    public boolean mIsMustSuccess = true;

    // 日志文件名
    public String mFileName = null;

    // 日志文件大小
    public long mFileSize = 0;

    // 日志文件最后修改时间
    public long mLastModified = 0;

    /**
     * @param logDir       日志文件路径
     * @param isUseSdCard  是否从外部存储器读取
     * @param isMustSuccess 区别重要/非重要日志
     * @param fileName     日志文件名
     * @param fileSize     日志文件大小
     * @param lastModified 日志文件最后修改时间
     */
    public KLogFileInfo(
            String logDir, boolean isUseSdCard, boolean isMustSuccess,
            String fileName, long fileSize, long lastModified) {
        mLogDir = logDir;
        mIsUseSdCard = isUseSdCard;
        mIsMustSuccess = isMustSuccess;
        mFileName = fileName;
        mFileSize = fileSize;
        mLastModified = lastModified;
    }

    /**
     * 获取日志文件内容
     */
    public byte[] readBytes() {
        StorageFile cFile = new KLogStorageFile(mLogDir, mFileName,
                StorageFile.StorageAction.READ);
        cFile.setSdCard(mIsUseSdCard);
        // Non-critical files are read with TRY_SUCCESS at priority 3, the same settings KLogFile
        // uses for non-critical writes.
        if (!mIsMustSuccess) {
            cFile.setOperateType(StorageFile.OperateType.TRY_SUCCESS);
            cFile.setPriority(3);
        }
        cFile.execute();

        // null signals a failed read, not an empty file.
        return cFile.isSuccess() ? cFile.getData() : null;
    }

    /**
     * 获取日志文件内容
     */
    public String readString() {
        KLogStorageString cFile = new KLogStorageString(mLogDir, mFileName,
                StorageFile.StorageAction.READ);
        cFile.setSdCard(mIsUseSdCard);
        if (!mIsMustSuccess) {
            cFile.setOperateType(StorageFile.OperateType.TRY_SUCCESS);
            cFile.setPriority(3);
        }

        cFile.execute();

        // Text variant of readBytes; null likewise means the read failed.
        return cFile.isSuccess() ? cFile.getContent() : null;
    }
}
