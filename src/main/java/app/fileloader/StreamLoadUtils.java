/*
 * Stream helpers shared by the loaders. They transparently gunzip .svgz sources, read or drain a
 * stream in 8 KB chunks, guess a MIME type from a file name, and read soft-reference maps while
 * evicting entries whose referents were collected.
 */
package app.fileloader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.device.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLConnection;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 流加载工具类
 */
public final class StreamLoadUtils {
    public static final String TAG = "StreamLoadUtils";

    /**
     * 根据源文件路径对原流进行封装，.svgz 文件使用 GZIP 解压
     *
     * @param src    源文件路径
     * @param stream 原流
     * @return 封装好的流
     * @throws IOException e
     */
    @NonNull
    public static InputStream wrapStream(@NonNull String src, @NonNull InputStream stream)
            throws IOException {
        // The suffix check is case-sensitive, so ".SVGZ" is returned undecompressed. The
        // GZIPInputStream constructor reads the header immediately and throws IOException if the
        // data is not gzip.
        if (src.endsWith(".svgz")) {
            return new GZIPInputStream(stream);
        }
        return stream;
    }

    /**
     * 读取流中的全部字节
     */
    public static byte[] readAllBytes(@NonNull InputStream stream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // 8192-byte read buffer. The loop stops only when read returns -1, so a blocking stream
        // holds the caller until end of stream.
        byte[] data = new byte[1 << 13];
        while (true) {
            int nRead = stream.read(data);
            if (nRead == -1) {
                break;
            }
            buffer.write(data, 0, nRead);
        }
        return buffer.toByteArray();
    }

    /**
     * 获取 mimeType
     *
     * @param path 文件路径
     * @return mimeType
     */
    @NonNull
    public static String getMimeType(@NonNull String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        // guessContentTypeFromName returns null for unknown extensions. Those paths fall back to
        // text/plain, so the result is never null.
        if (TextUtils.isEmpty(type)) {
            type = "text/plain";
        }
        return type;
    }

    /**
     * 读完并关闭输入流
     *
     * @param stream 流
     */
    public static void consumeStream(InputStream stream) {
        if (stream == null) {
            return;
        }

        // Read errors are logged, not thrown. The finally block closes the stream whether draining
        // finished or failed.
        try {
            byte[] data = new byte[1 << 13];
            while (stream.read(data) != -1) {
                // 消费流
            }
        } catch (IOException e) {
            StreamLoadMgr.logError(TAG, "#consumeStream error", e);
        } finally {
            // 资源关流
            IoUtils.closeSafely(stream);
        }
    }

    /**
     * 根据 key 获取软引用的值，获取失败则移除键值对
     *
     * @param map 软引用 map
     * @param key key
     * @param <K> 键类型
     * @param <V> 值类型
     * @return value 或 null
     */
    public static <K, V> V getSoftReferenceValue(@NonNull Map<K, SoftReference<V>> map, @NonNull K key) {
        SoftReference<V> reference = map.get(key);
        if (reference == null) {
            return null;
        }
        V value = reference.get();
        // A cleared referent means the GC reclaimed the value. Removing the key lets later lookups
        // miss directly instead of finding a dead reference.
        if (value == null) {
            StreamLoadMgr.logInfo(TAG, "#getSoftRefValue [缓存已失效] key=" + key);
            map.remove(key);
        }
        return value;
    }
}
