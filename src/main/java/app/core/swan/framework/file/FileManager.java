package app.core.swan.framework.file;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.core.swan.framework.env.context.SwanAppContext;
import app.runtime.SwanAppRuntime;

/**
 * The file system of one mini-app. Pages name files as "bdfile://usr/...", the app's own files,
 * which it may write, "bdfile://tmp/...", files the runtime made for it (downloads, canvas
 * pictures), and "bdfile://store/...", the files it saved. All three live in the app's folder under
 * the runtime's file storage; a path outside them names no file.
 */
public class FileManager {
    public static final String SCHEME = "bdfile://";
    public static final String USER_DATA_PATH = SCHEME + "usr";
    public static final String TEMP_PATH = SCHEME + "tmp";
    public static final String STORE_PATH = SCHEME + "store";

    private static final String USR = "usr";
    private static final String TMP = "tmp";
    private static final String STORE = "store";

    private final File appRoot;

    /**
     * @param context     application context; its files directory holds the storage when the
     *                    runtime gives none
     * @param storageRoot the runtime's file storage, one folder per app
     * @param app         the app whose files these are
     */
    public FileManager(Context context, File storageRoot, SwanAppContext app) {
        File root = storageRoot != null ? storageRoot : new File(context.getFilesDir(), "swan_fs");
        String appId = app.getAppId();
        File dir = new File(root, TextUtils.isEmpty(appId) ? SwanAppRuntime.UNKNOWN_APP_ID : appId);
        try {
            dir = dir.getCanonicalFile();
        } catch (IOException e) {
            dir = dir.getAbsoluteFile();
        }
        appRoot = dir;
        new File(appRoot, USR).mkdirs();
        new File(appRoot, TMP).mkdirs();
        new File(appRoot, STORE).mkdirs();
    }

    /* Paths */

    /**
     * @return the file a page path names, or null when it names none of the app's files
     */
    public File toFile(String path) {
        if (path == null || !path.startsWith(SCHEME)) {
            return null;
        }
        String rest = path.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        String area = slash < 0 ? rest : rest.substring(0, slash);
        if (!USR.equals(area) && !TMP.equals(area) && !STORE.equals(area)) {
            return null;
        }
        File areaDir = new File(appRoot, area);
        File file = slash < 0 || slash == rest.length() - 1 ? areaDir : new File(areaDir, rest.substring(slash + 1));
        try {
            String areaPath = areaDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (!filePath.equals(areaPath) && !filePath.startsWith(areaPath + File.separator)) {
                return null;
            }
            return new File(filePath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * @return the page path of one of the app's files
     */
    public String toPath(File file) {
        String rootPath = appRoot.getPath();
        String filePath = file.getAbsolutePath();
        if (!filePath.startsWith(rootPath + File.separator)) {
            return null;
        }
        return SCHEME + filePath.substring(rootPath.length() + 1).replace(File.separatorChar, '/');
    }

    private boolean inArea(File file, String area) {
        File areaDir = new File(appRoot, area);
        try {
            String areaPath = areaDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(areaPath) || filePath.startsWith(areaPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The app writes only in its own files (usr); the file itself may not be that folder.
     */
    private boolean isWritable(File file) {
        return file != null && inArea(file, USR) && !file.equals(new File(appRoot, USR));
    }

    private static FileResult fail(String api, boolean sync, String reason, String path) {
        return FileResult.fail(api + (sync ? "Sync" : "") + ":fail " + reason + ", " + path);
    }

    /* Operations */

    public FileResult access(String path, boolean sync) {
        File file = toFile(path);
        if (file == null || !file.exists()) {
            return fail("access", sync, "no such file or directory", path);
        }
        return FileResult.success();
    }

    public FileResult writeFile(boolean sync, String filePath, Object data, String encoding) {
        return write("writeFile", sync, filePath, data, encoding, false);
    }

    public FileResult appendFile(String filePath, Object data, String encoding, boolean sync) {
        return write("appendFile", sync, filePath, data, encoding, true);
    }

    private FileResult write(String api, boolean sync, String filePath, Object data, String encoding,
                             boolean append) {
        File file = toFile(filePath);
        if (!isWritable(file)) {
            return fail(api, sync, "permission denied, open", filePath);
        }
        if (file.isDirectory()) {
            return fail(api, sync, "illegal operation on a directory, open", filePath);
        }
        if (!file.getParentFile().isDirectory() || append && !file.exists()) {
            return fail(api, sync, "no such file or directory, open", filePath);
        }
        byte[] bytes;
        if (data instanceof byte[]) {
            bytes = (byte[]) data;
        } else {
            bytes = encode(data == null ? "" : data.toString(), encoding);
            if (bytes == null) {
                return fail(api, sync, "invalid encoding", encoding);
            }
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        } catch (IOException e) {
            return fail(api, sync, e.getMessage(), filePath);
        }
        return FileResult.success();
    }

    public FileResult readFile(String filePath, String encoding, boolean sync) {
        File file = toFile(filePath);
        if (file == null || !file.exists()) {
            return fail("readFile", sync, "no such file or directory, open", filePath);
        }
        if (file.isDirectory()) {
            return fail("readFile", sync, "illegal operation on a directory, open", filePath);
        }
        byte[] bytes;
        try {
            bytes = readBytes(file);
        } catch (IOException e) {
            return fail("readFile", sync, e.getMessage(), filePath);
        }
        FileResult fileResult = FileResult.success();
        if (TextUtils.isEmpty(encoding)) {
            fileResult.bytes = bytes;
        } else {
            String text = decode(bytes, encoding);
            if (text == null) {
                return fail("readFile", sync, "invalid encoding", encoding);
            }
            fileResult.result = Collections.singletonList(text);
        }
        return fileResult;
    }

    public FileResult copyFile(String srcPath, String destPath, boolean sync) {
        File src = toFile(srcPath);
        if (src == null || !src.isFile()) {
            return fail("copyFile", sync, "no such file or directory, copyFile", srcPath);
        }
        File dest = toFile(destPath);
        if (!isWritable(dest) || dest.isDirectory()) {
            return fail("copyFile", sync, "permission denied, copyFile", destPath);
        }
        if (dest.getParentFile() == null || !dest.getParentFile().isDirectory()) {
            return fail("copyFile", sync, "no such file or directory, copyFile", destPath);
        }
        try {
            copy(src, dest);
        } catch (IOException e) {
            return fail("copyFile", sync, e.getMessage(), destPath);
        }
        return FileResult.success();
    }

    /**
     * Size and MD5 digest (lower-case hex) of a file.
     */
    public FileResult getFileInfo(String filePath) {
        File file = toFile(filePath);
        if (file == null || !file.isFile()) {
            return fail("getFileInfo", false, "file not exist", filePath);
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(readBytes(file));
            FileResult fileResult = FileResult.success();
            fileResult.size = file.length();
            fileResult.digest = hex(md5.digest());
            return fileResult;
        } catch (IOException | NoSuchAlgorithmException e) {
            return fail("getFileInfo", false, e.getMessage(), filePath);
        }
    }

    public FileResult getSavedFileList() {
        List<FileInfo> list = new ArrayList<>();
        File[] files = new File(appRoot, STORE).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    list.add(new FileInfo(toPath(file), file.length(), file.lastModified() / 1000));
                }
            }
        }
        FileResult fileResult = FileResult.success();
        fileResult.fileList = list;
        return fileResult;
    }

    public FileResult removeSavedFile(String filePath) {
        File file = toFile(filePath);
        if (file == null || !inArea(file, STORE) || !file.isFile()) {
            return fail("removeSavedFile", false, "file not exist", filePath);
        }
        if (!file.delete()) {
            return fail("removeSavedFile", false, "operation not permitted", filePath);
        }
        return FileResult.success();
    }

    public FileResult mkdir(String dirPath, boolean recursive, boolean sync) {
        File dir = toFile(dirPath);
        if (!isWritable(dir)) {
            return fail("mkdir", sync, "permission denied, open", dirPath);
        }
        if (dir.exists()) {
            return fail("mkdir", sync, "file already exists", dirPath);
        }
        boolean made = recursive ? dir.mkdirs() : dir.getParentFile().isDirectory() && dir.mkdir();
        if (!made) {
            return fail("mkdir", sync, "no such file or directory", dirPath);
        }
        return FileResult.success();
    }

    public FileResult rmdir(String dirPath, boolean recursive, boolean sync) {
        File dir = toFile(dirPath);
        if (!isWritable(dir)) {
            return fail("rmdir", sync, "permission denied, open", dirPath);
        }
        if (!dir.exists()) {
            return fail("rmdir", sync, "no such file or directory", dirPath);
        }
        if (!dir.isDirectory()) {
            return fail("rmdir", sync, "not a directory", dirPath);
        }
        String[] children = dir.list();
        if (!recursive && children != null && children.length > 0) {
            return fail("rmdir", sync, "directory not empty", dirPath);
        }
        if (!deleteTree(dir)) {
            return fail("rmdir", sync, "operation not permitted", dirPath);
        }
        return FileResult.success();
    }

    public FileResult readdir(String dirPath, boolean sync) {
        File dir = toFile(dirPath);
        if (dir == null || !dir.exists()) {
            return fail("readdir", sync, "no such file or directory", dirPath);
        }
        if (!dir.isDirectory()) {
            return fail("readdir", sync, "not a directory", dirPath);
        }
        String[] names = dir.list();
        List<String> list = new ArrayList<>(names == null ? Collections.emptyList() : Arrays.asList(names));
        Collections.sort(list);
        FileResult fileResult = FileResult.success();
        fileResult.result = list;
        return fileResult;
    }

    public FileResult rename(String oldPath, String newPath, boolean sync) {
        File from = toFile(oldPath);
        File to = toFile(newPath);
        if (!isWritable(from) || !isWritable(to)) {
            return fail("rename", sync, "permission denied, rename " + oldPath + " ->", newPath);
        }
        if (!from.exists()) {
            return fail("rename", sync, "no such file or directory, rename", oldPath);
        }
        if (to.getParentFile() == null || !to.getParentFile().isDirectory() || !from.renameTo(to)) {
            return fail("rename", sync, "no such file or directory, rename " + oldPath + " ->", newPath);
        }
        return FileResult.success();
    }

    /**
     * Moves a file the runtime made (or one of the app's own) to where it stays: the given path of
     * the app's files, or a new name among its saved files.
     */
    public FileResult saveFile(String tempFilePath, String filePath, boolean sync) {
        File temp = toFile(tempFilePath);
        if (temp == null || !temp.isFile() || inArea(temp, STORE)) {
            return fail("saveFile", sync, "no such file or directory", tempFilePath);
        }
        File dest;
        if (TextUtils.isEmpty(filePath)) {
            File store = new File(appRoot, STORE);
            String name = temp.getName();
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot);
            dest = new File(store, Long.toHexString(System.nanoTime()) + ext);
        } else {
            dest = toFile(filePath);
            if (!isWritable(dest)) {
                return fail("saveFile", sync, "permission denied, open", filePath);
            }
            if (dest.getParentFile() == null || !dest.getParentFile().isDirectory()) {
                return fail("saveFile", sync, "no such file or directory", filePath);
            }
        }
        if (!temp.renameTo(dest)) {
            try {
                copy(temp, dest);
            } catch (IOException e) {
                return fail("saveFile", sync, e.getMessage(), filePath);
            }
            temp.delete();
        }
        FileResult fileResult = FileResult.success();
        fileResult.result = Collections.singletonList(toPath(dest));
        return fileResult;
    }

    public FileResult stat(String path, boolean sync) {
        File file = toFile(path);
        if (file == null || !file.exists()) {
            return fail("stat", sync, "no such file or directory", path);
        }
        FileResult fileResult = FileResult.success();
        fileResult.stats = new FileStats(file);
        return fileResult;
    }

    public FileResult unlink(String filePath, boolean sync) {
        File file = toFile(filePath);
        if (!isWritable(file)) {
            return fail("unlink", sync, "permission denied, open", filePath);
        }
        if (!file.exists()) {
            return fail("unlink", sync, "no such file or directory", filePath);
        }
        if (file.isDirectory() || !file.delete()) {
            return fail("unlink", sync, "operation not permitted", filePath);
        }
        return FileResult.success();
    }

    public FileResult unzip(String zipFilePath, String targetPath) {
        File zip = toFile(zipFilePath);
        if (zip == null || !zip.isFile()) {
            return fail("unzip", false, "no such file or directory", zipFilePath);
        }
        File target = toFile(targetPath);
        if (target == null || !inArea(target, USR)) {
            return fail("unzip", false, "permission denied, open", targetPath);
        }
        if (!target.isDirectory()) {
            return fail("unzip", false, "no such file or directory", targetPath);
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            String targetRoot = target.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(targetRoot)) {
                    return fail("unzip", false, "permission denied", entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    pipe(in, os);
                }
            }
        } catch (IOException e) {
            return fail("unzip", false, "read zip data", zipFilePath);
        }
        return FileResult.success();
    }

    /* Helpers */

    private static byte[] encode(String text, String encoding) {
        String name = TextUtils.isEmpty(encoding) ? "utf8" : encoding.toLowerCase(Locale.ROOT);
        switch (name) {
            case "base64":
                try {
                    return Base64.decode(text, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            case "hex":
                if (text.length() % 2 != 0) {
                    return null;
                }
                byte[] bytes = new byte[text.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    int hi = Character.digit(text.charAt(2 * i), 16);
                    int lo = Character.digit(text.charAt(2 * i + 1), 16);
                    if (hi < 0 || lo < 0) {
                        return null;
                    }
                    bytes[i] = (byte) (hi << 4 | lo);
                }
                return bytes;
            default:
                Charset charset = charset(name);
                return charset == null ? null : text.getBytes(charset);
        }
    }

    private static String decode(byte[] bytes, String encoding) {
        String name = encoding.toLowerCase(Locale.ROOT);
        switch (name) {
            case "base64":
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            case "hex":
                return hex(bytes);
            default:
                Charset charset = charset(name);
                return charset == null ? null : new String(bytes, charset);
        }
    }

    private static Charset charset(String name) {
        switch (name) {
            case "utf8":
            case "utf-8":
                return StandardCharsets.UTF_8;
            case "ascii":
                return StandardCharsets.US_ASCII;
            case "latin1":
            case "binary":
                return StandardCharsets.ISO_8859_1;
            case "ucs2":
            case "ucs-2":
            case "utf16le":
            case "utf-16le":
                return StandardCharsets.UTF_16LE;
            default:
                return null;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pipe(in, out);
            return out.toByteArray();
        }
    }

    private static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            pipe(in, out);
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }
}
