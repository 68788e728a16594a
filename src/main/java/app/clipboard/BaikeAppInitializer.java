package app.clipboard;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.baike.statistics.StatisticInitializer;
import com.baidu.kc.framework.app.BaseApplication;
import com.baidu.kc.statistics.KlogInitializer;
import com.baidu.yalog.LoggerManager;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import albeza.core.LoggerHolder;
import app.globals.AppGlobals;
import app.hotfix.HotfixCrashHandler;
import app.init.AppInitializer;
import app.ipc.CrashReporter;
import app.looper.LooperMonitorHolder;
import app.monitor.LifecycleMonitor;
import app.perf.signal.AnrTraceListener;
import app.stats.StatsInitializer;
import app.storage.ProcessUtils;

/**
 * The app's start-up. Creating it runs what every start needs before any screen (logging,
 * preferences, AppGlobals, directories, the HTTP client); {@link #initApp} runs what may start
 * only once the user accepted the agreement (sign-in SDK, statistics, klog, the hot-fix
 * crash handler).
 */
public class BaikeAppInitializer {
    public static final String CHANNEL = "official";
    public static final String SUB_CHANNEL = "";
    public static final String APP_ALIAS = "baike";
    public static final String PLATFORM = "android";
    public static final String STAT_APP_KEY = "baike_stat";
    public static final String PASS_DOMAIN = "baidu.com";
    public static final String PASS_PRODUCT_LINE = "baike";
    public static final String PASS_APP_KEY = "baike_pass";
    public static final String PASS_APP_SECRET = "baike_pass_secret";
    /** A main-thread message longer than this (ms) is reported by the looper monitor. */
    public static final int LOOPER_BASELINE_MS = 1000;
    /** The file log's tag of the crash reports. */
    public static final String CRASH_LOG_TAG = "crash";

    public BaikeAppInitializer(BaseApplication application) {
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new AppInitializer(application, versionName, versionCode, CHANNEL, SUB_CHANNEL, APP_ALIAS,
                AppGlobals.appShortName, AppGlobals.deviceId, "", PLATFORM, false);
    }

    /**
     * Runs once a process: at start when the agreement was accepted before, else when the user
     * accepts it on the splash screen.
     */
    public static void initApp(BaseApplication application) {
        SapiInitializer.initSdk(PASS_DOMAIN, PASS_PRODUCT_LINE, AppGlobals.appAlias, PLATFORM,
                PASS_APP_KEY, PASS_APP_SECRET, 1);
        StatsInitializer.init(STAT_APP_KEY);
        StatisticInitializer.INSTANCE.init(application, AppGlobals.isDebuggable);
        // only the main process uploads klog's files
        KlogInitializer.initKlog(application, AccountManager.getInstance().getUid(),
                AccountManager.getInstance().getDisplayName(), ProcessUtils.isMainProcess(application));
        // the crash handler starts the hot-fix download, reports each crash and hands it on to the
        // handler before it
        Thread.setDefaultUncaughtExceptionHandler(new HotfixCrashHandler(application));
        // the crash reports go to the file log, written at once since the process is ending
        CrashReporter.setListener(report -> {
            LoggerManager.Delegate logs = LoggerHolder.getLogger();
            logs.b(CRASH_LOG_TAG).d(CRASH_LOG_TAG, report);
            logs.g();
        });
        // ANR traces go to the registered reporter; the looper monitor runs while its switch is on
        AnrTraceListener.install(application);
        LifecycleMonitor looperMonitor = LooperMonitorHolder.getInstance();
        if (looperMonitor.isEnabled()) {
            looperMonitor.start(application, LOOPER_BASELINE_MS);
        }
    }
}
