/*
 * Stand-in for the maker's storage library: does one StorageFile operation on the files that the
 * factory maps its folder and name to. A folder operation (INFO, DELETE_FILES) works on the folder
 * of the path; DELETE_FILES deletes the files that the operation, as an IStorageComparator,
 * picks.
 */
package com.baidu.storage;

import com.baidu.storage.opertion.StorageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class StorageWorker {
    private final StorageFactory factory;
    private final StorageFile file;
    private volatile boolean cancelled;

    public StorageWorker(StorageFactory factory, StorageFile file) {
        this.factory = factory;
        this.file = file;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean execute() {
        if (cancelled) {
            return false;
        }
        try {
            switch (file.getAction()) {
                case INFO:
                    return info();
                case DELETE_FILES:
                    return deleteFiles();
                case READ:
                    return read();
                case WRITE:
                    return write(false, false);
                case WRITE_FORCE:
                    return write(true, false);
                case APPEND:
                    return write(true, true);
                case DELETE:
                    return delete();
                case RENAME:
                    return rename();
                default:
                    return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    private boolean info() {
        File target = file.getName() == null
                ? factory.getFolder(file.getPath(), false, file.isSdCard())
                : factory.getFile(file.getPath(), file.getName(), false, file.isSdCard());
        file.setFileInfo(target);
        return target != null && target.exists();
    }

    private boolean deleteFiles() {
        File folder = factory.getFolder(file.getPath(), false, file.isSdCard());
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return false;
        }
        for (File each : files) {
            if (file instanceof IStorageComparator && ((IStorageComparator) file).compare(each)) {
                each.delete();
            }
        }
        return true;
    }

    private boolean read() throws IOException {
        File target = factory.getFile(file.getPath(), file.getName(), false, file.isSdCard());
        if (target == null || !target.isFile()) {
            return false;
        }
        file.setData(Files.readAllBytes(target.toPath()));
        file.setFileInfo(target);
        return true;
    }

    private boolean write(boolean force, boolean append) throws IOException {
        File target = factory.getFile(file.getPath(), file.getName(), true, file.isSdCard());
        if (target == null || file.getData() == null || (!force && target.exists())) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(target, append)) {
            out.write(file.getData());
        }
        file.setFileInfo(target);
        return true;
    }

    private boolean delete() {
        File target = factory.getFile(file.getPath(), file.getName(), false, file.isSdCard());
        return target != null && (!target.exists() || target.delete());
    }

    private boolean rename() {
        File from = factory.getFile(file.getPath(), file.getName(), false, file.isSdCard());
        File to = factory.getFile(file.getDesPath(), file.getDesName(), true, file.isSdCard());
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        boolean renamed = from.renameTo(to);
        file.setFileInfo(renamed ? to : from);
        return renamed;
    }
}
