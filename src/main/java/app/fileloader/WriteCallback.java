/*
 * Result callback that takes an InputStream, reads it completely, and stores the bytes in
 * StreamLoadMgr's cache under the file's path. It then asks the loader to write the same bytes to
 * that file asynchronously, and closes the stream on every path.
 */
package app.fileloader;

import app.home.launch.callback.ResultCallback;
import app.util.device.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class WriteCallback implements ResultCallback {

    private final SwanPmsPkgFileLoader loader;

    private final File file;

    public WriteCallback(SwanPmsPkgFileLoader loader, File file) {
        this.loader = loader;
        this.file = file;
    }

    @Override
    public void onResult(Object o) {
        // The result must be an InputStream; any other type makes the cast throw
        // ClassCastException.
        writeStreamToFile((InputStream) o);
    }

    public void writeStreamToFile(InputStream inputStream) {
        try {
            // The whole stream is buffered in memory first. If reading fails, neither the cache
            // nor the file is touched.
            byte[] content = StreamLoadUtils.readAllBytes(inputStream);
            StreamLoadMgr.putCache(file, content);
            SwanPmsPkgFileLoader.requestAsyncWrite(loader, file, content);
        } catch (IOException e) {
            StreamLoadMgr.logError("StreamFileLoader", "SwanPmsPkg#getInputStreamFromNetwork " +
                    "写入内存或文件失败 file=" + file, e);
        } finally {
            IoUtils.closeSafely(inputStream);
        }
    }
}
