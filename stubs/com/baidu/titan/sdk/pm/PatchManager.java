// Stand-in for the Titan hot-fix SDK's patch manager (com.baidu.titan.sdk.pm). Installing copies
// the patch file into the app's "titan" folder and reports to the observer: 1 installed,
// 0 the same patch was already installed, -1 no readable patch file, -2 the copy failed (the
// reason under "reason" in the extras).
package com.baidu.titan.sdk.pm;

import android.net.Uri;
import android.os.Bundle;

import com.baidu.titan.sdk.initer.TitanIniter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public final class PatchManager {
    public static final int INSTALLED = 1;
    public static final int ALREADY_INSTALLED = 0;
    public static final int NO_PATCH = -1;
    public static final int COPY_FAILED = -2;
    private static final PatchManager INSTANCE = new PatchManager();

    public interface PatchInstallObserver {
        void onPatchInstalled(int result, Bundle extras);
    }

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    public File getInstalledPatch() {
        return new File(new File(TitanIniter.getAppContext().getFilesDir(), "titan"), "patch.apk");
    }

    public void installPatch(Uri uri, Bundle options, PatchInstallObserver observer) {
        Bundle extras = new Bundle();
        int result;
        File source = uri == null || uri.getPath() == null ? null : new File(uri.getPath());
        if (source == null || !source.isFile() || !source.canRead()) {
            extras.putString("reason", "no patch file at " + uri);
            result = NO_PATCH;
        } else {
            File target = getInstalledPatch();
            try {
                if (target.isFile() && Arrays.equals(Files.readAllBytes(target.toPath()), Files.readAllBytes(source.toPath()))) {
                    result = ALREADY_INSTALLED;
                } else {
                    target.getParentFile().mkdirs();
                    Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    result = INSTALLED;
                }
                extras.putString("path", target.getAbsolutePath());
            } catch (IOException e) {
                extras.putString("reason", e.toString());
                result = COPY_FAILED;
            }
        }
        if (observer != null) {
            observer.onPatchInstalled(result, extras);
        }
    }
}
