package app.util.device;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件与流的常用操作
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** 关闭时的异常被忽略 */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // 已无法补救
            }
        }
    }

    public static void closeSafely(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /** 目录已存在或创建成功时返回 true */
    public static boolean mkdirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /** 删除文件或整个目录 */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean writeString(String content, File file) {
        try {
            mkdirs(file.getParentFile());
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 读取失败时返回 null */
    public static String readFileToString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
