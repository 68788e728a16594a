/*
 * Writes a byte array to a file on whichever thread runs it, creating the parent directories
 * first. A failed write is logged rather than thrown, so the task never propagates an IOException
 * to its executor.
 */
package app.fileloader;

import app.util.device.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AsyncWriteTask implements Runnable {
    private final SwanPmsPkgFileLoader loader;

    private final File file;

    private final byte[] data;

    public AsyncWriteTask(SwanPmsPkgFileLoader loader, File file, byte[] data) {
        this.loader = loader;
        this.file = file;
        this.data = data;
    }

    @Override
    public void run() {
        //noinspection ResultOfMethodCallIgnored
        IoUtils.mkdirs(file.getParentFile());
        // The single-argument FileOutputStream constructor truncates any existing file, so earlier
        // content is replaced. Try-with-resources closes the stream even when write throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            StreamLoadMgr.logInfo("StreamFileLoader", "#asyncWriteToFile 成功 dstFile=" + file);
        } catch (IOException e) {
            StreamLoadMgr.logError("StreamFileLoader", "#asyncWriteToFile 失败 dstFile=" + file, e);
        }
    }
}
