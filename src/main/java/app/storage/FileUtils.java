/*
 * Static file and stream helpers: directory lookup and cleanup, size measuring and formatting,
 * temp-file creation, MIME lookup, and reading, writing and copying bytes. Most write paths,
 * including the byte and UTF-8 string overloads, go through openOutputStreamAppend, which creates
 * missing parent directories and returns a buffered stream. Callers flush that stream before
 * closing it with closeQuietly. The older copyFile and writeStreamToFile helpers report failure by
 * returning false and printing the stack trace. The helpers built on openInputStream and
 * openOutputStreamAppend throw IOException instead.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.kc.tools.manager.DirectoryManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * Same value as the literal 8192 that copyStream and copyStreamChecked use as their chunk
     * size.
     */
    public static final int BUFFER_SIZE = 8192;

    public static File getCacheDir() {
        return DirectoryManager.getDirectory(DirectoryManager.DIR.CACHE);
    }

    public static boolean isExternalStorageMounted() {
        // The literal is the value of Environment.MEDIA_MOUNTED, so any other state, including
        // read-only mounted, counts as not mounted.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes everything inside dir but keeps dir itself. If dir is not a directory, nothing
     * happens.
     */
    public static void cleanDirectory(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        }
    }

    /**
     * Adds up file lengths, recursing into subdirectories. When listFiles gives null or an empty
     * array, the result falls through to dir.length(). A plain file of 500 bytes therefore returns
     * 500, and an empty directory returns whatever File.length reports for it.
     */
    public static long sizeOf(File dir) {
        File[] files = dir.listFiles();
        long size = 0;
        if (files != null && files.length > 0) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOf(file) : file.length();
            }
            return size;
        }
        return dir.length();
    }

    public static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * With a null or empty tag this returns the TMP root. With tag "img" it returns TMP/img. The
     * File is returned even if mkdirs fails, so callers should not assume the directory exists.
     */
    public static File getTmpDir(@Nullable String tag) {
        File tmpDir = DirectoryManager.getDirectory(DirectoryManager.DIR.TMP);
        if (!TextUtils.isEmpty(tag)) {
            tmpDir = new File(tmpDir, tag);
        }
        // A plain file in the way is replaced by a directory
        if (tmpDir.exists()) {
            if (!tmpDir.isDirectory() && tmpDir.delete()) {
                tmpDir.mkdirs();
            }
        } else {
            tmpDir.mkdirs();
        }
        return tmpDir;
    }

    /**
     * The name is the current time in milliseconds plus "." plus surfix, for example
     * "<millis>.png". Two calls in the same millisecond with the same tag and surfix get the same
     * path, and the second call deletes the first file. Returns null if the file cannot be
     * created.
     */
    public static File createTempFile(String tag, String surfix) {
        File tmpDir = getTmpDir(tag);
        File tempFile = new File(tmpDir, System.currentTimeMillis() + "." + surfix);
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            if (!tempFile.createNewFile()) {
                return null;
            }
            return tempFile;
        } catch (IOException e) {
            return null;
        }
    }

    public static String getExtensionFromMime(String mime) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
    }

    public static String getFileExtension(String file) {
        return MimeTypeMap.getFileExtensionFromUrl(file);
    }

    /**
     * Returns null when MimeTypeMap does not know the extension, or when no extension can be
     * parsed from the string.
     */
    public static String getMimeType(String file) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
    }

    public static boolean isValidFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return isValidFile(file);
    }

    /**
     * Also false for a zero-length file, unlike isValidFile.
     */
    public static boolean isNonEmptyFile(File file) {
        return isValidFile(file) && file.length() > 0;
    }

    public static boolean hasContent(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return isNonEmptyFile(file);
    }

    /**
     * Checks run in order: missing, then directory, then unreadable. Only the missing case throws
     * FileNotFoundException, so callers can catch it separately from the other IOExceptions.
     */
    public static FileInputStream openInputStream(@NonNull File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException("File '" + file + "' does not exist");
        } else if (file.isDirectory()) {
            throw new IOException("File '" + file + "' exists but is a directory");
        } else if (!file.canRead()) {
            throw new IOException("File '" + file + "' cannot be read");
        } else {
            return new FileInputStream(file);
        }
    }

    public static OutputStream openOutputStream(@NonNull File file) throws IOException {
        return openOutputStreamAppend(file, false);
    }

    /**
     * With append false, an existing file is truncated. The returned stream is buffered, so its
     * data reaches disk only on flush or close.
     */
    public static OutputStream openOutputStreamAppend(@NonNull File file, boolean append) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            } else if (!file.canWrite()) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            // mkdirs also returns false when the directory already exists, so isDirectory
            // separates "already there" from a real failure.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        }
        return new BufferedOutputStream(new FileOutputStream(file, append));
    }

    public static byte[] readFileBytes(@NonNull String filePath) throws IOException {
        return readFileBytesFromFile(new File(filePath));
    }

    /**
     * The stream is closed even when reading throws.
     */
    public static byte[] readFileBytesFromFile(@NonNull File file) throws IOException {
        FileInputStream in = openInputStream(file);
        try {
            return readBytes(in);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Reads to end of stream into memory. The input stream is not closed here; the caller owns it.
     */
    public static byte[] readBytes(@NonNull InputStream input) throws IOException {
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            copyStream(input, output);
            return output.toByteArray();
        } finally {
            closeQuietly(output);
        }
    }

    public static long copyStream(@NonNull InputStream input, @NonNull OutputStream output) throws IOException {
        return copyStreamBuffered(input, output, 8192);
    }

    public static long copyStreamBuffered(@NonNull InputStream input, @NonNull OutputStream output, int bufferSize) throws IOException {
        return copyStreamWithBuffer(input, output, new byte[bufferSize]);
    }

    /**
     * Writes only the n bytes each read returned, and adds them to a long total so counts above
     * the int range do not wrap. Returns that total once read reports -1.
     */
    public static long copyStreamWithBuffer(@NonNull InputStream input, @NonNull OutputStream output, @NonNull byte[] buffer) throws IOException {
        long count = 0;
        while (true) {
            int n = input.read(buffer);
            if (n == -1) {
                return count;
            }
            output.write(buffer, 0, n);
            count += n;
        }
    }

    /**
     * Unlike copyStream, this rejects null arguments with IllegalArgumentException and returns no
     * byte count.
     */
    public static void copyStreamChecked(InputStream input, OutputStream output) throws IOException {
        if (input == null || output == null) {
            throw new IllegalArgumentException("Argument is null.");
        }
        byte[] buf = new byte[8192];
        while (true) {
            int count = input.read(buf, 0, 8192);
            if (count == -1) {
                return;
            }
            output.write(buf, 0, count);
        }
    }

    /**
     * Truncates the destination and returns the number of bytes copied. Both streams are closed
     * even on failure.
     */
    public static long copyFileCounted(@NonNull File from, @NonNull File to) throws IOException {
        FileInputStream in = null;
        OutputStream out = null;
        try {
            in = openInputStream(from);
            out = openOutputStreamAppend(to, false);
            long count = copyStream(in, out);
            // Flushing before closeQuietly lets a failed write of the buffered tail throw instead
            // of being swallowed during close.
            out.flush();
            return count;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * An already-missing file counts as successfully deleted.
     */
    public static boolean deleteFileByPath(String path) {
        return deleteFile(new File(path));
    }

    /**
     * Deletes only the direct children. A non-empty subdirectory survives because File.delete does
     * not remove non-empty directories. Failed deletes are ignored.
     */
    public static void clearDirectoryByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.isFile()) {
            File[] files = file.listFiles();
            for (File file2 : files) {
                file2.delete();
            }
        }
    }

    /**
     * Truncates the file and copies in 1024-byte chunks. The input stream is left open. Any
     * Exception returns false after closing the output, which may leave a partial file. Other
     * Throwables are rethrown after the close.
     */
    public static boolean writeStreamToFile(InputStream input, File file) {
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                while (true) {
                    int count = input.read(buf, 0, 1024);
                    if (count != -1) {
                        fos.write(buf, 0, count);
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (fos == null) {
                    return false;
                }
                try {
                    fos.close();
                    return false;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return false;
                }
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
        // Reached only after the loop finished. A failed close is printed, but true is still
        // returned.
        try {
            fos.close();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        return true;
    }

    /**
     * Truncates dstFile and copies in 1024-byte chunks. Returns true once the copy loop ends, even
     * if a close then fails. On an Exception it closes both streams and returns false, which may
     * leave dstFile partly written.
     */
    public static boolean copyFile(File srcFile, File dstFile) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            try {
                in = new FileInputStream(srcFile);
                out = new FileOutputStream(dstFile);
                byte[] buffer = new byte[1024];
                while (true) {
                    int c = in.read(buffer);
                    // With a 1024-byte buffer, read returns 0 only if asked for zero bytes, so
                    // this stops at the -1 end-of-stream result.
                    if (c > 0) {
                        out.write(buffer, 0, c);
                    } else {
                        break;
                    }
                }
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    out.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return true;
            } catch (Exception e3) {
                e3.printStackTrace();
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                if (out == null) {
                    return false;
                }
                try {
                    out.close();
                    return false;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return false;
                }
            }
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            throw th;
        }
    }

    public static void scanMediaFile(Context context, File savedFile) {
        // The action string is the value of Intent.ACTION_MEDIA_SCANNER_SCAN_FILE and asks the
        // media scanner to index the given file Uri.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(Uri.fromFile(savedFile));
        context.sendBroadcast(mediaScanIntent);
    }

    public static boolean moveFile(File srcFile, File destFile) {
        // Short-circuit order matters: the source is deleted only after a successful copy. If that
        // delete fails, the result is false but the copy stays at destFile.
        return copyFile(srcFile, destFile) && srcFile.delete();
    }

    public static void writeBytesToPath(@NonNull byte[] data, String destFilePath) throws IOException {
        writeBytesToPathAppend(data, destFilePath, false);
    }

    public static void writeBytesToPathAppend(@NonNull byte[] data, String destFilePath, boolean append) throws IOException {
        writeBytesToFileAppend(data, new File(destFilePath), append);
    }

    public static void writeBytesToFile(@NonNull byte[] data, File destFile) throws IOException {
        writeBytesToFileAppend(data, destFile, false);
    }

    /**
     * Every byte and string write overload ends here. Strings are first encoded as UTF-8.
     */
    public static void writeBytesToFileAppend(@NonNull byte[] data, File destFile, boolean append) throws IOException {
        OutputStream out = null;
        try {
            out = openOutputStreamAppend(destFile, append);
            writeBytesToStream(data, out);
            // Flushed before closeQuietly so write errors are thrown to the caller rather than
            // lost in the quiet close.
            out.flush();
        } finally {
            closeQuietly(out);
        }
    }

    public static void writeBytesToStream(@NonNull byte[] data, OutputStream out) throws IOException {
        out.write(data);
    }

    /**
     * Despite the name, this overload takes a String and writes it as UTF-8.
     */
    public static void writeBytesToPath(@NonNull String data, String destFilePath) throws IOException {
        writeStringToPathAppend(data, destFilePath, false);
    }

    public static void writeStringToPathAppend(@NonNull String data, String destFilePath, boolean append) throws IOException {
        writeBytesToPathAppend(data.getBytes(Charset.forName("UTF-8")), destFilePath, append);
    }

    public static void writeStringToFile(@NonNull String data, File destFile) throws IOException {
        writeStringToFileAppend(data, destFile, false);
    }

    public static void writeStringToFileAppend(@NonNull String data, File destFile, boolean append) throws IOException {
        writeBytesToFileAppend(data.getBytes(Charset.forName("UTF-8")), destFile, append);
    }

    /**
     * Null is ignored and an IOException from close is swallowed. Other exceptions still
     * propagate.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Children are deleted before the directory itself, because File.delete fails on a non-empty
     * directory. Failed deletes are ignored.
     */
    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
            f.delete();
            return;
        }
        f.delete();
    }

    /**
     * Returns true when the file is already absent, so false means only that an existing file
     * could not be deleted.
     */
    public static boolean deleteFile(File f) {
        if (f.exists()) {
            return f.delete();
        }
        return true;
    }

    /**
     * Units step by 1024, and the "0.#" pattern keeps at most one decimal and drops a trailing
     * zero. 500 gives "500B", 1536 gives "1.5KB", 1048576 gives "1MB", and 2621440 gives "2.5MB".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.#");
        // Zero is special-cased as "0.0MB", a form the pattern would never produce.
        if (size == 0) {
            return "0.0MB";
        }
        if (size < 1024) {
            return df.format(size) + "B";
        }
        if (size < 1048576) {
            return df.format(size / 1024.0d) + "KB";
        }
        if (size < 1073741824) {
            return df.format(size / 1048576.0d) + "MB";
        }
        // 1.073741824E9 is 1024 cubed, so 1073741824 gives "1GB".
        return df.format(size / 1.073741824E9d) + "GB";
    }
}
