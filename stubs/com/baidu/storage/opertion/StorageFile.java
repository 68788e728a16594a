/*
 * Stand-in for the maker's storage library: one file operation - read, write, append, delete,
 * rename, list - on a file name under a folder of the app's storage. StorageManager runs it, at
 * once (execute) or on its task queue (executeAsync), through a StorageWorker, and reports the
 * outcome to onResponse.
 */
package com.baidu.storage.opertion;

import com.baidu.storage.StorageFactory;
import com.baidu.storage.StorageManager;

import java.io.File;

public class StorageFile {

    public enum StorageAction {
        READ, WRITE, WRITE_FORCE, APPEND, DELETE, DELETE_FILES, RENAME, INFO
    }

    /** MUST_SUCCESS always runs; TRY_SUCCESS may be dropped when the queue is full. */
    public enum OperateType {
        MUST_SUCCESS, TRY_SUCCESS
    }

    private final String path;
    private final String name;
    private final String desPath;
    private final String desName;
    private final StorageAction action;
    private OperateType operateType = OperateType.MUST_SUCCESS;
    private int priority;
    private boolean sdCard;
    private boolean success;
    private byte[] data;
    private File fileInfo;

    public StorageFile(String path, String name, StorageAction action) {
        this(path, name, null, null, action);
    }

    /** A rename of path/name to desPath/desName. */
    public StorageFile(String path, String name, String desPath, String desName, StorageAction action) {
        this.path = path;
        this.name = name;
        this.desPath = desPath;
        this.desName = desName;
        this.action = action;
    }

    /** The folder under the app's storage that path is relative to. */
    public String getFileDir() {
        return null;
    }

    public StorageFactory getStorageFactory() {
        return new StorageFactory(getFileDir());
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getDesPath() {
        return desPath;
    }

    public String getDesName() {
        return desName;
    }

    public StorageAction getAction() {
        return action;
    }

    public OperateType getOperateType() {
        return operateType;
    }

    public void setOperateType(OperateType operateType) {
        this.operateType = operateType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isSdCard() {
        return sdCard;
    }

    public void setSdCard(boolean sdCard) {
        this.sdCard = sdCard;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** The file or folder the operation ended on. */
    public File getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(File fileInfo) {
        this.fileInfo = fileInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void onResponse(boolean isSuccess) {
        success = isSuccess;
    }

    public boolean execute() {
        return StorageManager.getInstance().execute(this);
    }

    public boolean executeAsync() {
        return StorageManager.getInstance().executeAsync(this);
    }
}
