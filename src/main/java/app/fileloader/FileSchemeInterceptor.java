/*
 * Maps a local file path to a loader and turns the loader's stream into a WebResourceResponse.
 * createLoader normalizes the path and picks a loader by directory. intercept asks that loader for
 * a stream, and interceptRequest wraps the stream and adds a MIME type taken from the path.
 */
package app.fileloader;

import static app.fileloader.StreamLoadMgr.logInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.webkit.sdk.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileSchemeInterceptor {
    public static final String TAG = "FileSchemeInterceptor";

    /**
     * 对文件路径做拦截处理。匹配到文件加载器时返回文件流；匹配不到时返回null。
     *
     * @param localPath 文件路径
     * @return 文件输入流
     */
    @Nullable
    public static InputStream intercept(@NonNull String localPath) {
        FileStreamLoader loader = createLoader(localPath);
        if (loader == null) {
            logInfo(TAG, "#intercept \u5339\u914d\u8d44\u6e90\u52a0\u8f7d\u5668[\u5931\u8d25]\uff1a" + localPath);
            return null;
        }

        // 获取文件流
        return loader.getInputStream();
    }

    @Nullable
    public static FileStreamLoader createLoader(@NonNull String localPath) {
        // Converting through a URI and normalize() removes "." and ".." segments before the
        // directory checks, so a path like CACHE_DIR/a/../b is checked as CACHE_DIR/b.
        File file = new File(new File(localPath).getAbsoluteFile().toURI().normalize());

        String fullPath = file.getPath();
        if (!isUnderDir(fullPath, StreamLoadMgr.CACHE_DIR)) {
            return null;

        } else if (fullPath.startsWith(StreamLoadMgr.APP_ROOT_DIR)) {
            return new SwanCoreFileLoader(file);

        } else {
            return new SwanPmsPkgFileLoader(file);
        }
    }

    private static boolean isUnderDir(String path, String dir) {
        // Appending the separator stops a sibling such as /data/cache2/x from matching a root of
        // /data/cache. A path equal to the root itself still matches.
        String root = dir.endsWith(File.separator) ? dir : dir + File.separator;
        return path.equals(dir) || path.startsWith(root);
    }

    @Nullable
    public static WebResourceResponse interceptRequest(@NonNull String localPath) throws IOException {
        // 获取文件流
        InputStream stream = intercept(localPath);
        if (stream == null) {
            logInfo(TAG, "#intercept \u83b7\u53d6\u8d44\u6e90[\u5931\u8d25]\uff1a" + localPath);
            return null;
        }

        // 包装文件流
        stream = StreamLoadUtils.wrapStream(localPath, stream);

        // 获取文件类型
        String mimeType = StreamLoadUtils.getMimeType(localPath);

        // The encoding is left null; only the MIME type derived from the path is set.
        return new WebResourceResponse(mimeType, null, stream);
    }
}
