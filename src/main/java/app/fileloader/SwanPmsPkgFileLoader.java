/*
 * Package-file loader that can fetch a file over http from the app's own host. It wraps the
 * response stream with a WriteCallback, which caches the full contents in StreamLoadMgr and
 * schedules an AsyncWriteTask to persist them to the same file. The static requestAsyncWrite hook
 * lets WriteCallback reach the private scheduling method.
 */
package app.fileloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenvenia.TaskExecutor;

import java.io.File;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import dorrario.http.HttpManager;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Pms 包文件加载器
 */
public class SwanPmsPkgFileLoader extends FileStreamLoader {
    public SwanPmsPkgFileLoader(@NonNull File file) {
        super(file);
    }

    public static void requestAsyncWrite(SwanPmsPkgFileLoader loader, File file, byte[] bytes) {
        loader.asyncWriteToFile(file, bytes);
    }

    /**
     * 网络加载
     *
     * @param file 文件
     * @return 输入流，失败返回 null
     */
    @Nullable
    @Override
    public InputStream loadFromNetwork(@NonNull File file) {
        // With NET_LOAD_ENABLED false, this method returns null without building a URL or issuing
        // a request.
        if (!StreamLoadMgr.NET_LOAD_ENABLED) {
            return null;
        }

        String url = buildUrl(file);

        try {
            InputStream inputStream = null;
            StreamLoadMgr.logInfo("StreamFileLoader", "SwanPmsPkg#getInputStreamFromNetwork [GET] url=" + url);
            // execute is synchronous, so the calling thread blocks until response headers arrive
            // or an exception is thrown.
            Response response = HttpManager.getInstance().newRequestBuilder().setUrl(url).build().newCall().execute();
            if (response == null) {
                return null;
            }
            int code = response.code();
            // Accepts codes 200 through 299 inclusive; any other code leaves inputStream null and
            // returns null.
            if (code >= 200 && code < 300) {
                ResponseBody body = response.body();
                if (body == null) {
                    return null;
                }
                ReadableByteChannel source = body.source();
                if (source == null) {
                    return null;
                }
                inputStream = Channels.newInputStream(source);
                // The callback is bound to this loader and file. When invoked it reads the
                // remaining bytes, stores them in the cache and queues the disk write.
                inputStream = CallbackInputStream.wrap(inputStream, new WriteCallback(this, file));
            } else {
                // Only non-2xx responses are closed here. A successful response's body stays open
                // for the returned stream to read.
                response.close();
            }
            return inputStream;
        } catch (Exception e) {
            StreamLoadMgr.logError("StreamFileLoader", "SwanPmsPkg#getInputStreamFromNetwork [error]" +
                    " file=" + file + " url=" + url, e);
            return null;
        }
    }

    private String buildUrl(File file) {
        return "http://" + StreamLoadMgr.HOST_NAME + file.getAbsolutePath();
    }


    private void asyncWriteToFile(File file, byte[] bytes) {
        // The write runs on a TaskExecutor thread under the given task name, so the caller returns
        // before the file exists on disk.
        TaskExecutor.execute(new AsyncWriteTask(this, file, bytes), "Swan#asyncWriteToFile",
                3);
    }

    @NonNull
    @Override
    public String toString() {
        return "SwanPmsPkgFileLoader";
    }
}
