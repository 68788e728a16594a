// Stand-in for the maker's looper monitoring SDK (aperf, not served): start() makes the observer
// that turns each main-thread message longer than the baseline (ms) into a LooperLogRecord for the
// monitor, while the monitor is enabled.
package lib.looper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import lib.looper.model.LooperLogRecord;

public abstract class LooperMonitorBase {
    private static volatile Object observer;

    public static void start(Context context, final LooperMonitorBase monitor, final int baseline) {
        final Context app = context.getApplicationContext();
        observer = new LooperObserver() {
            @Override
            public void onMessage(String target, long startMillis, long endMillis) {
                long cost = endMillis - startMillis;
                if (cost < baseline || !monitor.isEnabled()) {
                    return;
                }
                ApplicationInfo info = app.getApplicationInfo();
                String versionName = "";
                try {
                    versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                String buildType = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
                StringBuilder log = new StringBuilder(target).append(" cost ").append(cost).append("ms");
                monitor.onRecord(app, new LooperLogRecord(info.processName, app.getPackageName(), versionName, buildType, log));
            }
        };
    }

    public static Object getObserver() {
        return observer;
    }

    public abstract boolean isEnabled();

    public void onRecord(Context context, LooperLogRecord record) {
    }
}
