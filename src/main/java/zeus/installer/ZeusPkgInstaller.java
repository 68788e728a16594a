/*
 * Installs an engine package through ZeusEngineInstaller and merges concurrent requests into one
 * install. Callers add callbacks to a shared static set, and only a request arriving while no
 * install is running starts the work. The inner listener turns engine results into codes: success
 * gives 1 with the engine directory, IO or missing-file errors give 2, other failures are retried
 * and then give 5, and a bad path gives 4. notifyListeners hands one code to every pending
 * callback, then resets the shared state.
 */
package zeus.installer;

import android.text.TextUtils;

import app.runtime.SwanAppController;
import app.swan.pms.PkgInstaller;
import app.context.AppContextHolder;
import app.util.device.IoUtils;

import com.baidu.webkit.engine.IZeusEngineInstallListener;
import com.baidu.webkit.engine.Version;
import com.baidu.webkit.engine.ZeusEngineInstaller;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class ZeusPkgInstaller implements PkgInstaller {

    public static final String TAG = "ZeusPkgInstaller";

    public static final boolean DEBUG = false;

    public static final int RETRY_DELAY_MS = 1000;

    /**
     * retryCount is pre-incremented, so the first two failures retry and the third gives up,
     * because 3 > 2.
     */
    public static final int MAX_RETRIES = 2;

    public static final int ERROR_CODE_IO = -7;

    public static final int ERROR_CODE_NO_SUCH_FILE = -9;

    /**
     * The listener stays set on its installer, so retries that call install again report back
     * through this same listener.
     */
    private final class InstallListener implements IZeusEngineInstallListener {
        private final ZeusEngineInstaller installer;
        private final String            path;

        private InstallListener(ZeusEngineInstaller installer, String path) {
            this.installer = installer;
            this.path = path;
        }

        private final class InstallRetryTask implements Runnable {
            private final InstallListener listener;

            InstallRetryTask(InstallListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.installer.install(listener.path);
            }
        }

        @Override
        public void onInstallFailed(Version version, int errorCode, String zipPackagePath) {
            switch (errorCode) {
                case ERROR_CODE_IO:
                case ERROR_CODE_NO_SUCH_FILE:
                    // These errors are reported without retrying.
                    dispatchResult(ZeusPkgInstaller.this, 2, null);
                    break;
                default:
                    // Gives up when the retry limit is passed or postDelayed returns false because
                    // the message was not queued. It then deletes the package file and reports 5.
                    if (nextRetry(ZeusPkgInstaller.this) > MAX_RETRIES || !SwanAppController.getMainHandler()
                            .postDelayed(new InstallRetryTask(this), RETRY_DELAY_MS)) {
                        IoUtils.deleteFile(path);
                        dispatchResult(ZeusPkgInstaller.this, 5, null);
                    }
            }
        }

        @Override
        public void onInstallSucceed(Version version) {
            // The version string is appended directly to the engines directory, with no separator
            // added here.
            String path = installer.getZeusEnginesDir() + version.toString();
            dispatchResult(ZeusPkgInstaller.this, 1, path);
        }
    }

    /**
     * Static and shared by all instances. Its monitor also guards installing.
     */
    public static final Set<InstallCallback> pendingListeners = new HashSet<>();

    public static boolean installing = false;

    /**
     * Per instance, and reset to 0 whenever results are dispatched.
     */
    public int retryCount = 0;

    private static int nextRetry(ZeusPkgInstaller installer) {
        return ++installer.retryCount;
    }

    private static void dispatchResult(ZeusPkgInstaller installer,
                                       int resultCode, String engineInstallDir) {
        installer.notifyListeners(resultCode, engineInstallDir);
    }

    @Override
    public void requestInstall(final String path, final InstallCallback callback) {
        // Adding the callback and checking the flag under one lock ensures that a caller joining a
        // running install receives its result. The HashSet keeps a duplicate callback only once.
        synchronized (pendingListeners) {
            pendingListeners.add(callback);
            if (installing) {
                return;
            }

            installing = true;
        }
        // Runs outside the lock, on the caller's thread.
        installPackage(path);
    }

    private void installPackage(String path) {
        // A null or empty path, or a path that is not a regular file, reports 4 at once, which
        // also clears the pending state.
        if (TextUtils.isEmpty(path)) {
            reportError(4);
            return;
        }

        File file = new File(path);
        if (!file.isFile()) {
            reportError(4);
            return;
        }

        ZeusEngineInstaller engineInstaller = new ZeusEngineInstaller(AppContextHolder.getAppContext());
        IZeusEngineInstallListener listener = new ZeusPkgInstaller.InstallListener(engineInstaller, path);
        engineInstaller.setInstallListener(listener);
        engineInstaller.install(path);
    }

    private void reportError(int errorCode) {
        notifyListeners(errorCode, null);
    }

    private void notifyListeners(int resultCode, String engineInstallDir) {
        synchronized (pendingListeners) {
            for (InstallCallback listener : pendingListeners) {
                if (listener != null) {
                    listener.onResult(resultCode, engineInstallDir);
                }
            }

            // Clearing the set and the flags lets the next requestInstall start a fresh install
            // with its full number of retries.
            pendingListeners.clear();
            installing = false;
            retryCount = 0;
        }
    }
}
