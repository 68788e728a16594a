package app.game.ad.install;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

/**
 * Whether an ad's app is installed, and the downloaded APK's readability for the installer.
 */
public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the downloaded file to other apps (the package installer), or takes it back to its
     * owner only.
     */
    public static void markFile(String path, boolean readable) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            file.setReadable(false, false);
            file.setReadable(true, !readable);
        }
    }
}
