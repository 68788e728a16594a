/*
 * Buffers log lines in memory for one log stream, appends them asynchronously to a per-process
 * writing file in mLogDir, and later renames that file to a timestamped uploading name for the
 * uploader to pick up. write fills mMemoryCache. flushAsync copies a snapshot of it to disk and
 * trims only what was written. renameAndUploadFileAsync moves the writing file aside before
 * handing the worker to KLogUploader. getAllLogFiles lists the uploading files left in the
 * directory and drops those older than MAX_STORAGE_TIME. All storage calls share mLogDir and
 * mIsUseSdCard, and writes, renames and reads switch to TRY_SUCCESS at priority 3 when
 * mIsMustSuccess is false.
 */
package com.baidu.common.klog.core;

import android.text.TextUtils;

import com.baidu.storage.IStorageComparator;
import com.baidu.storage.opertion.StorageFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 日志文件, 维护内存缓冲日志和日志文件操作
 */
public class KLogFile {
    /**
     * Marks renamed files that are ready for upload; getAllLogFiles returns only names ending in
     * this plus the suffix.
     */
    public static final String CONST_UPLOADING = "Uploading";

    /**
     * Marks the file that flushAsync appends to; this process's writing file is kept out of the
     * upload list.
     */
    public static final String CONST_WRITING = "Writing";

    /**
     * Age limit in milliseconds: 3*24*60*60*1000 = 259,200,000, i.e. three days, after which
     * getAllLogFiles deletes uploading files instead of returning them.
     */
    public static final long MAX_STORAGE_TIME = 3 * 24 * 60 * 60 * 1000;

    // 默认日志文件前缀
    public static final String DEFAULT_FILE_PREFIX = "prefix";

    public static final String DEFAULT_FILE_SUFFIX = ".log";

    // 日志文件前缀
    public String mFilePrefixString = DEFAULT_FILE_PREFIX;

    // 日志文件后缀
    public String mFileSuffixString = DEFAULT_FILE_SUFFIX;

    // 当前文件所占空间大小
    public long mCurrentFileSize = 0;

    // 区别重要/非重要日志
    public boolean mIsMustSuccess = true;

    // 是否使用外置存储卡
    public boolean mIsUseSdCard = false;

    // 日志文件存放目录
    public String mLogDir = null;

    // 上次刷内存数据到硬盘
    public long mLatestRefreshFile = 0;

    // 刷到硬盘失败的次数
    public int mFailCount = 0;

    // 内存的缓冲日志
    public StringBuffer mMemoryCache = null;

    // 内存日志数量
    public int mMemoryCacheCount = 0;

    // 当前写文件名称
    public String mCurrentLogFile;

    /**
     * 初始化
     */
    public KLogFile() {
    }


    /**
     * 是否可以上传日志文件
     *
     * @param worker 日志上传工具
     */
    final boolean canUpload(KBaseWorker worker) {
        // Uses the cached network type string; only the exact value "wifi" satisfies a wifi-only
        // worker.
        String type = KLogHelper.getInstance().getNetworkTypeByCache();
        // Fails only when the worker is wifi-only and the network is not wifi, e.g. a wifi-only
        // worker on a mobile network gives false.
        boolean isNetworkSatisfied = !(worker.isWifiUploadOnly() && !type.equals("wifi"));
        return KLogManager.getInstance().mIsMainProcess /* 主进程才可以上传 */ && isNetworkSatisfied;
    }

    /**
     * 获取日志文件
     */
    private File[] getAllFiles() {
        // The INFO action is built with mLogDir and no file name, and the File it yields is then
        // listed as a directory.
        StorageFile cFile = new KLogStorageFile(mLogDir, null, StorageFile.StorageAction.INFO);

        cFile.setSdCard(mIsUseSdCard);
        cFile.setOperateType(StorageFile.OperateType.MUST_SUCCESS);

        // Returns null when the operation fails or gives no File; listFiles also returns null for
        // a non-directory or an I/O error, so callers must handle null.
        if (cFile.execute() && cFile.getFileInfo() != null) {
            return cFile.getFileInfo().listFiles();
        } else {
            return null;
        }
    }

    /**
     * 当前写文件名称
     */
    private String getCurrentLogFile() {
        // Built once and cached, so later changes to mFilePrefixString or mFileSuffixString do not
        // change the writing file name.
        if (mCurrentLogFile == null) {
            StringBuilder builder = new StringBuilder(30);
            // Name is prefix + getProcessNameMd5() + "Writing" + suffix, e.g. with the defaults
            // "prefix", the hash value, then "Writing.log", giving each process its own writing
            // file.
            builder.append(mFilePrefixString);
            // 按进程区分写日志文件名
            builder.append(KLogHelper.getInstance().getProcessNameMd5());
            builder.append(CONST_WRITING);
            builder.append(mFileSuffixString);
            mCurrentLogFile = builder.toString();
        }

        return mCurrentLogFile;
    }

    /**
     * 生成上传文件名称
     * @param timeStamp 时间戳
     */
    private String getUploadingLogFile(long timeStamp) {
        // Name is prefix + millisecond timestamp + getProcessNameMd5() + "Uploading" + suffix, so
        // renames from one process at different milliseconds get different names.
        StringBuilder builder = new StringBuilder(40);
        builder.append(mFilePrefixString);
        builder.append(timeStamp);
        // 按进程区分上传文件名
        builder.append(KLogHelper.getInstance().getProcessNameMd5());
        builder.append(CONST_UPLOADING);
        builder.append(mFileSuffixString);

        return builder.toString();
    }

    /**
     * 删除内存的缓冲日志
     */
    public void clear() {
        // Empties the buffer but keeps the StringBuffer for reuse; does nothing if write has never
        // been called.
        if (mMemoryCache != null) {
            mMemoryCache.setLength(0);
            mMemoryCacheCount = 0;
        }
    }

    /**
     * 异步删除文件
     *
     * @param fileName 文件名
     */
    public void deleteFileAsync(String fileName) {
        // Deletes one named file in mLogDir without waiting for the result.
        StorageFile cFile = new KLogStorageFile(
                                              mLogDir, fileName, StorageFile.StorageAction.DELETE);
        cFile.setSdCard(mIsUseSdCard);
        cFile.setOperateType(StorageFile.OperateType.MUST_SUCCESS);
        cFile.executeAsync();
    }

    /**
     * 删除文件
     *
     * @param files 文件列表
     */
    public void deleteFiles(ArrayList<String> files) {
        // StorageLog carries the list of names and a compare method that matches files against it;
        // this call waits for completion, unlike deleteFilesAsync.
        StorageFile cFile = new StorageLog(mLogDir, files, StorageFile.StorageAction.DELETE_FILES);
        cFile.setSdCard(mIsUseSdCard);
        cFile.setOperateType(StorageFile.OperateType.MUST_SUCCESS);
        cFile.execute();
    }

    /**
     * 异步删除多个文件
     *
     * @param files 文件列表
     */
    public void deleteFilesAsync(ArrayList<String> files) {
        // Same as deleteFiles but returns at once; getAllLogFiles uses it for expired files.
        StorageFile cFile = new StorageLog(mLogDir, files, StorageFile.StorageAction.DELETE_FILES);
        cFile.setSdCard(mIsUseSdCard);
        cFile.setOperateType(StorageFile.OperateType.MUST_SUCCESS);
        cFile.executeAsync();
    }

    /**
     * 刷新文件到本地
     */
    public void flushAsync() {
        flushAsync(null);
    }

    /**
     * 获取需要上传的日志文件列表
     */
    public ArrayList<KLogFileInfo> getAllLogFiles() {
        // With the default suffix this is "Uploading.log".
        final String uploadingSuffix = CONST_UPLOADING + mFileSuffixString;
        ArrayList<KLogFileInfo> files = new ArrayList<>();
        File[] cFiles = getAllFiles();
        if (cFiles != null) {
            for (File file : cFiles) {
                if (file.isFile()) {
                    String fileName = file.getName();
                    // Skips this process's own writing file, which is still being appended to;
                    // writing files of other processes fail the suffix test below.
                    if (fileName == null || fileName.equals(getCurrentLogFile())) {
                        // 去除当前写文件名
                        continue;
                    }
                    // 获取文件信息
                    long fileSize = file.length();
                    // 检测文件是否以上传的文件名结尾且是输入的日志文件名
                    if (fileName.endsWith(uploadingSuffix) && fileName.startsWith(mFilePrefixString))
                        files.add(new KLogFileInfo(
                                  mLogDir, mIsUseSdCard, mIsMustSuccess, fileName, fileSize,
                                  file.lastModified()));
                }
            }
        }

        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        ArrayList<KLogFileInfo> allFiles = new ArrayList<>();
        ArrayList<String> filesNeedToRemoved = new ArrayList<>();
        // Expiry filtering runs only when a prefix is set; otherwise every matched file is
        // returned as is.
        if (mFilePrefixString != null) {
            // 检验文件时间戳，去除过期文件
            for (KLogFileInfo file : files) {
                if (file != null) {
                    // A lastModified of 0 is kept, not treated as expired; a file modified four
                    // days ago (345,600,000 ms > 259,200,000) is queued for deletion.
                    if (file.mLastModified != 0
                            && currentTime - file.mLastModified > MAX_STORAGE_TIME) {
                        filesNeedToRemoved.add(file.mFileName);
                    } else {
                        allFiles.add(file);
                    }
                }
            }
        } else {
            allFiles = files;
        }

        // Deletion is asynchronous, so expired files may still exist when this returns, but they
        // are already left out of the result.
        if (filesNeedToRemoved.size() > 0) {
            // 删除过期的日志文件
            deleteFilesAsync(filesNeedToRemoved);
        }

        return allFiles;
    }

    /**
     * Counts consecutive flush failures; a successful flush with file info resets it to 0.
     */
    public int getFailCount() {
        return mFailCount;
    }


    /**
     * 上传日志文件
     *
     * @param worker 日志上传工具
     */
    public void renameAndUploadFileAsync(final KBaseWorker worker) {
        // 没有写过日志时不重命名文件, 直接尝试上传
        if (mCurrentFileSize == 0 && worker.getFileUploadSize() == 0) {
            // When both sizes are 0 there is nothing to rename, but files renamed earlier may
            // still be uploaded.
            if (canUpload(worker)) {
                KLogUploader.uploadLog(worker);
            }
            return;
        }

        // Moves the data written so far under a new uploading name in the same directory, where
        // getAllLogFiles will find it.
        StorageFile cFile = new KLogStorageFile(mLogDir, getCurrentLogFile(),
                mLogDir, getUploadingLogFile(System.currentTimeMillis()),
                StorageFile.StorageAction.RENAME) {
            @Override
            public void onResponse(boolean isSuccess) {
                super.onResponse(isSuccess);
                // 重置文件大小信息
                if (isSuccess) {
                    // Reset only on success; after a failed rename the size stays non-zero, so the
                    // next call tries the rename again.
                    mCurrentFileSize = 0;
                }

                // Upload is attempted whether or not the rename succeeded, so files renamed
                // earlier still go out.
                if (canUpload(worker)) {
                    KLogUploader.uploadLog(worker);
                }
            }
        };

        cFile.setSdCard(mIsUseSdCard);
        // Non-critical logs use TRY_SUCCESS at priority 3, as in flushAsync and the reads in
        // KLogFileInfo.
        if (!mIsMustSuccess) {
            cFile.setOperateType(StorageFile.OperateType.TRY_SUCCESS);
            cFile.setPriority(3);
        }

        cFile.executeAsync();
    }

    /**
     * 内存的缓冲日志数量
     */
    public int size() {
        // Counts write calls since the last clear; flushAsync leaves it unchanged.
        return mMemoryCacheCount;
    }

    public String toMemoryString() {
        // null before the first write, an empty string after clear.
        if (mMemoryCache == null) {
            return null;
        }

        return mMemoryCache.toString();
    }

    /**
     * 写内存缓冲日志
     *
     * @param data 日志内容
     */
    public void write(String data) {
        // The buffer is created lazily on the first write.
        if (mMemoryCache == null) {
            mMemoryCache = new StringBuffer();
        }
        mMemoryCache.append(data);
        // Each entry ends with CRLF, so writing "abc" adds 5 characters.
        mMemoryCache.append("\r\n");
        mMemoryCacheCount++;
    }

    /**
     * 从内存写到磁盘
     *
     * @param back 保存完毕的回调
     */
    public void flushAsync(final FileSavedCallBack back) {
        // Does nothing, and never calls the callback, when the buffer is null or empty.
        if (mMemoryCache != null && mMemoryCache.length() != 0) {
            // Snapshot taken now; anything written while the append runs stays in mMemoryCache
            // after it.
            final String writingCache = mMemoryCache.toString();
            KLogStorageString cFile = new KLogStorageString(mLogDir, getCurrentLogFile(),
                    StorageFile.StorageAction.APPEND) {
                @Override
                public void onResponse(boolean isSuccess) {
                    try {
                        super.onResponse(isSuccess);
                        if (isSuccess) {
                            // A success without file info counts as a failure and leaves the
                            // buffer untouched, so the same data is sent again on the next flush.
                            if (getFileInfo() != null) {
                                // Deleting only the snapshot's length keeps later writes: with
                                // "a\r\n" flushed and "b\r\n" added meanwhile, delete(0, 3) leaves
                                // "b\r\n".
                                mFailCount = 0;
                                mCurrentFileSize = getFileInfo().length();
                                // 移除已写入磁盘的缓存内容
                                mMemoryCache.delete(0, writingCache.length());
                            } else {
                                mFailCount++;
                            }
                        } else {
                            mFailCount++;
                        }
                        // Time of the latest flush attempt, recorded on failure too.
                        mLatestRefreshFile = System.currentTimeMillis();
                    } finally {
                        // Runs in finally so the caller is notified even if the handling above
                        // throws.
                        if (back != null) {
                            back.completed(isSuccess);
                        }
                    }
                }
            };

            cFile.setSdCard(mIsUseSdCard);
            if (!mIsMustSuccess) {
                cFile.setOperateType(StorageFile.OperateType.TRY_SUCCESS);
                cFile.setPriority(3);
            }
            cFile.setContent(writingCache);

            // A request that cannot be started is counted as a failure here, and the buffer is
            // kept for the next flush.
            if (!cFile.executeAsync()) {
                mFailCount++;
            }
        }
    }

    /**
     * 写内存缓冲日志
     *
     * @param data 日志内容
     */
    public void write(KBaseItem data) {
        // Same as write(String), using the item's toString().
        if (mMemoryCache == null) {
            mMemoryCache = new StringBuffer();
        }
        mMemoryCache.append(data.toString());
        mMemoryCache.append("\r\n");
        mMemoryCacheCount++;
    }

    /**
     * 写磁盘结束的回调接口
     */
    public interface FileSavedCallBack {

        /**
         * Receives the isSuccess value given to the append's onResponse.
         */
        void completed(boolean success);

    }

    /**
     * 删除StorageFile
     */
    public static class StorageLog extends KLogStorageFile implements IStorageComparator {

        /**
         * Exact file names to select; a null list matches nothing.
         */
        public ArrayList<String> mList;

        /**
         * No single file name is passed; target files are chosen by compare against the list.
         */
        public StorageLog(String path, ArrayList<String> list, StorageAction action) {
            super(path, null, action);
            mList = list;
        }

        /**
         * True only when the file's name equals an entry of mList; a null file, an empty name or a
         * null list give false, and duplicate entries make no difference.
         */
        @Override
        public boolean compare(File file) {
            if (mList == null) {
                return false;
            }
            if (file != null) {
                String fileName = file.getName();
                if (!TextUtils.isEmpty(fileName)) {
                    for (String listedName : mList) {
                        if (fileName.equals(listedName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

    }
}
