package app.log2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.core.payload.FileUpload;
import app.logging.core.payload.RequestOptions;

/**
 * NLog's record files. Each tracker appends its records to one file in the cache folder: the
 * first line is the tracker's upload address, each further line one record as a query string.
 * Outside debug mode every byte is XORed with the file's seed (its base name) and with its
 * position, the form LogUploader reads back. LogUploader moves a file to the pending folder
 * before sending it, so new records start a new file.
 */
public final class Uploader {
    private static final String ROOT = "nlog";
    private static String sessionId = "";

    private Uploader() {
    }

    /** Starts the upload thread's listeners; it runs while the app is in the foreground. */
    public static void start() {
        LogUploader.getInstance();
        if (Lifecycle2.isForeground()) {
            LogUploader.getInstance().onDataReady(null);
        }
    }

    public static synchronized void setSessionId(String id) {
        sessionId = id == null ? "" : id;
    }

    /** Appends one record of the named tracker, to be sent to url. */
    public static synchronized void upload(String name, String url, RequestOptions options) {
        EventKeys.recordKey.dispatch(options);
        String line = NetUtil.buildQuery(Collections.<String, String>emptyMap(), options.headers) + "\n";
        File file = new File(folder("cache"), NetUtil.md5(sessionId + "/" + name));
        boolean fresh = !file.exists() || file.length() == 0;
        String text = fresh ? url + "\n" + line : line;
        byte[] bytes = text.getBytes();
        long pos = fresh ? 0 : file.length();
        byte[] seed = seedOf(file);
        if (seed != null) {
            for (int i = 0; i < bytes.length; i++, pos++) {
                bytes[i] = (byte) (bytes[i] ^ pos % 256 ^ seed[(int) (pos % seed.length)]);
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, !fresh);
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            NetUtil.closeQuietly(out);
        }
    }

    /** The record files, pending ones first, or null before NLog.init. */
    public static synchronized File[] listUploadFiles() {
        if (NLog.getContext() == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (String folder : new String[]{"pending", "cache"}) {
            File[] listed = folder(folder).listFiles();
            if (listed != null) {
                Collections.addAll(files, listed);
            }
        }
        return files.toArray(new File[0]);
    }

    public static FileUpload readUpload(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        return new FileUpload(file, "pending".equals(file.getParentFile().getName()), seedOf(file));
    }

    /** Moves a cache file to the pending folder; null when it is gone or cannot be moved. */
    public static synchronized File moveToPending(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        File target = new File(folder("pending"), file.getName() + "." + System.currentTimeMillis());
        return file.renameTo(target) ? target : null;
    }

    private static byte[] seedOf(File file) {
        if (NLog.isDebug()) {
            return null;
        }
        String name = file.getName();
        int dot = name.indexOf('.');
        return (dot < 0 ? name : name.substring(0, dot)).getBytes();
    }

    private static File folder(String name) {
        File dir = new File(new File(NLog.getContext().getFilesDir(), ROOT), name);
        dir.mkdirs();
        return dir;
    }
}
