/*
 * Stand-in for the maker's web kernel (Zeus) engine SDK installer. The web kernel is not rebuilt
 * (pages run on android.webkit.WebView); installing an engine package unzips it into the engines
 * directory under the version named by its "version" entry, or by the file name.
 */
package com.baidu.webkit.engine;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZeusEngineInstaller {
    public static final int ERROR_IO = -7;
    public static final int ERROR_NO_SUCH_FILE = -9;

    private final Context context;
    private IZeusEngineInstallListener listener;

    public ZeusEngineInstaller(Context context) {
        this.context = context;
    }

    public void setInstallListener(IZeusEngineInstallListener listener) {
        this.listener = listener;
    }

    public String getZeusEnginesDir() {
        return new File(context.getFilesDir(), "zeus/engines").getAbsolutePath() + File.separator;
    }

    public void install(String zipPackagePath) {
        File zip = new File(zipPackagePath);
        if (!zip.isFile()) {
            fail(null, ERROR_NO_SUCH_FILE, zipPackagePath);
            return;
        }
        File staging = new File(getZeusEnginesDir(), ".staging");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                Path target = staging.toPath().resolve(entry.getName()).normalize();
                if (!target.startsWith(staging.toPath()) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
            File versionFile = new File(staging, "version");
            String name = versionFile.isFile()
                    ? new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8).trim()
                    : zip.getName().replaceAll("\\.zip$", "");
            File dir = new File(getZeusEnginesDir() + name);
            if (!staging.renameTo(dir)) {
                throw new IOException("can not move engine to " + dir);
            }
            if (listener != null) {
                listener.onInstallSucceed(new Version(name));
            }
        } catch (IOException e) {
            fail(null, ERROR_IO, zipPackagePath);
        }
    }

    private void fail(Version version, int code, String path) {
        if (listener != null) {
            listener.onInstallFailed(version, code, path);
        }
    }
}
