/*
 * Resolves a file's content by trying an in-memory cache, then the disk, then the network, and
 * returns the first stream found or null. A disk read is wrapped so that, as the caller consumes
 * it, the same bytes flow through a pipe to CacheWriteCallback. That callback collects them and
 * stores them through saveToMemory, so later requests hit the memory cache. Subclasses may
 * override loadFromNetwork, which returns null here.
 */
package app.fileloader;

import static app.fileloader.StreamLoadMgr.logError;
import static app.fileloader.StreamLoadMgr.logInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.launch.callback.ResultCallback;
import app.util.device.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件流载入器
 */
public abstract class FileStreamLoader {
    public static final String TAG = "StreamFileLoader";

    public File file;

    public FileStreamLoader(@NonNull File file) {
        this.file = file;
    }

    /**
     * 依次从内存、磁盘、网络获取文件流
     */
    @Nullable
    public InputStream getInputStream() {
        File file = this.file;
        InputStream stream;
        // The loop never repeats: each source either breaks out with a stream or falls through to
        // the final return null, so it acts as a breakable block.
        for (;;) {
            // 尝试从内存读取数据
            stream = loadFromMemory(file);
            if (stream != null) {
                logInfo(TAG, "#getInputStream \u4ece[\u5185\u5b58]\u83b7\u53d6\u8d44\u6e90[\u6210\u529f] file=" + file);
                break;
            }

            // 尝试从文件读取数据
            stream = loadFromDisk(file);
            if (stream != null) {
                logInfo(TAG, "#getInputStream \u4ece[\u78c1\u76d8]\u83b7\u53d6\u8d44\u6e90[\u6210\u529f] file=" + file);
                break;
            }

            // 尝试从网络加载数据
            stream = loadFromNetwork(file);
            if (stream != null) {
                logInfo(TAG, "#getInputStream \u4ece[\u7f51\u7edc]\u83b7\u53d6\u8d44\u6e90[\u6210\u529f] file=" + file);
                break;
            }

            // 加载资源失败
            return null;
        }

        return stream;
    }

    /**
     * 从内存中读取文件数据
     *
     * @param file 资源文件
     * @return 内存中数据的文件流；null：内存中没有相同数据
     */
    public InputStream loadFromMemory(@NonNull File file) {
        byte[] content = StreamLoadMgr.getCache(file);
        if (content == null) {
            return null;
        }

        // Each call gets a new stream over the cached array, so concurrent readers keep separate
        // positions.
        return new ByteArrayInputStream(content);
    }

    /**
     * 从磁盘读取文件，读取完成后数据会写入内存
     *
     * @param file 文件
     * @return 磁盘中数据的文件流；null：磁盘中没有该文件或读取出错
     */
    @Nullable
    public InputStream loadFromDisk(@NonNull File file) {
        // Directories and missing paths return null here instead of failing in FileInputStream.
        if (!file.isFile()) {
            return null;
        }

        try {
            InputStream source = new FileInputStream(file);
            CacheWriteCallback callback = new CacheWriteCallback(this, file);
            // The cache fills only from the bytes the caller actually reads through the returned
            // stream.
            return CallbackInputStream.wrap(source, callback);

        } catch (Exception e) {
            // An open failure is logged and the method returns null, which lets getInputStream go
            // on to the network.
            logError(TAG, "#getInputStreamFromDisk error", e);
        }

        return null;
    }

    public void saveToMemory(@NonNull File file, @NonNull byte[] content) {
        StreamLoadMgr.putCache(file, content);
    }

    /**
     * 从网络加载文件，默认不支持
     *
     * @return 网络数据的文件流；null：没有加载到数据
     */
    @Nullable
    public InputStream loadFromNetwork(@NonNull File file) {
        return null;
    }

    private final class CacheWriteCallback implements ResultCallback<InputStream> {

        final FileStreamLoader loader;
        final File file;

        CacheWriteCallback(FileStreamLoader loader, File file) {
            this.loader = loader;
            this.file = file;
        }

        @Override
        public void onResult(InputStream result) {
            // 将文件写入缓存
            writeToCache(result);
        }

        void writeToCache(InputStream stream) {
            try {
                // Blocks on the pipe until the reading side reaches end of stream or closes, then
                // stores all the bytes at once. On an IOException nothing is cached.
                byte[] allBytes = StreamLoadUtils.readAllBytes(stream);
                loader.saveToMemory(file, allBytes);

            } catch (IOException e) {
                logError(TAG, "#getInputStreamFromDisk \u5199\u5165\u5185\u5b58\u5931\u8d25 file=" + file, e);

            } finally {
                IoUtils.closeQuietly(stream);
            }
        }
    }
}
