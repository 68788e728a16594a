/*
 * Turns download requests and task configurations into statistics records and submits them. It
 * also offers a preload hook and running or waiting queries that delegate to the DownloadManager
 * singleton. Each report method builds one PmsStatsBuilder for the app info, adds the records
 * PmsRecordConverter makes for the relevant packages, and submits them once. Every report method
 * does nothing when its source object or the app info is null.
 */
package swan.download.pms;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import swan.app.pms.core.download.request.AppRequest;
import sdk.swan.pms.core.http.request.CoreUpdateRequest;
import sdk.swan.pms.core.http.request.PackageRequest;
import sdk.swan.pms.core.http.request.PackageVersionRequest;
import sdk.swan.pms.core.http.request.PluginRequest;
import app.host.api.AppInfo;
import swan.app.pms.core.model.PmsBundle;
import swan.app.pms.core.model.PmsPackage;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSoLib;
import swan.pms.model.PmsSubPackage;
import app.swan.pms.task.config.TaskConfig;
import app.swan.pms.PmsConfig;

import java.util.List;

public final class PmsStatsHelper {
    public PmsStatsHelper() {
    }

    // Loads and initializes the download classes with the given loader, then creates the manager.
    @WorkerThread
    public static void preloadClasses(ClassLoader classLoader) throws ClassNotFoundException {
        // A null loader skips preloading, but the manager is still created below. Class.forName
        // with true runs each class's static initializers. If any class cannot be found, the
        // exception ends the call before the manager is created.
        if (classLoader != null) {
            Class.forName(PmsConfig.class.getName(), true, classLoader);
            Class.forName(PmsTaskListener.class.getName(), true, classLoader);
            Class.forName(DownloadManager.class.getName(), true, classLoader);
            Class.forName(DownloadManager.DownloadManagerCallback.class.getName(), true, classLoader);
            Class.forName(DownloadThreadPool.class.getName(), true, classLoader);
            Class.forName(RequestHolder.class.getName(), true, classLoader);
            Class.forName(DownloadTask.class.getName(), true, classLoader);
            Class.forName(PmsRecordConverter.class.getName(), true, classLoader);
            Class.forName(PmsStatsBuilder.class.getName(), true, classLoader);
        }
        DownloadManager.getInstance();
    }

    /**
     * Answers from the manager singleton, creating it on first use.
     */
    public static boolean isRunningTask(String slaveId) {
        return DownloadManager.getInstance().isRunningTask(slaveId);
    }

    public static boolean isWaitingTask(String slaveId) {
        return DownloadManager.getInstance().isWaitingTask(slaveId);
    }

    /**
     * Main, base and extension packages are always passed to the converter. Each so-lib and plugin
     * adds one record of its own, and null or empty lists are skipped. Everything goes out in a
     * single submit.
     */
    public static void reportBatch(TaskConfig taskConfig, AppInfo info) {
        if (taskConfig != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(taskConfig.mainPackage, info));
            builder.add(PmsRecordConverter.convert(taskConfig.basePackage, info));
            builder.add(PmsRecordConverter.convert(taskConfig.extPackage, info));
            if (taskConfig.soLibs != null && !taskConfig.soLibs.isEmpty()) {
                for (PmsSoLib soLib : taskConfig.soLibs) {
                    builder.add(PmsRecordConverter.convert(soLib, info));
                }
            }
            if (taskConfig.plugins != null && !taskConfig.plugins.isEmpty()) {
                for (PmsPlugin plugin : taskConfig.plugins) {
                    builder.add(PmsRecordConverter.convert(plugin, info));
                }
            }
            builder.submit();
        }
    }

    /**
     * Sub-packages go through convertList and plugins through the list overload of convert.
     * Neither list is checked for null or emptiness here.
     */
    public static void reportMeta(PackageRequest request, AppInfo info) {
        if (request != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(request.mainPackage, info));
            builder.add(PmsRecordConverter.convert(request.additionalPackage, info));
            builder.add(PmsRecordConverter.convert(request.extraPackage, info));
            builder.add(PmsRecordConverter.convertList(request.subPackages, info));
            builder.add(PmsRecordConverter.convert(request.plugins, info));
            builder.submit();
        }
    }

    /**
     * Reports exactly one record for the given package.
     */
    public static void reportPackage(PmsPackage pkg, AppInfo info) {
        if (pkg != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(pkg, info));
            builder.submit();
        }
    }

    /**
     * Same as reportPackage, but for a bundle.
     */
    public static void reportBundle(PmsBundle pkg, AppInfo info) {
        if (pkg != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(pkg, info));
            builder.submit();
        }
    }

    @Deprecated
    public static void reportLegacyEvent(AppRequest request, AppInfo info) {
        // Only the request's base info is reported, through convertBase.
        if (request != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convertBase(request.info, info));
            builder.submit();
        }
    }

    /**
     * Reports the request's base info plus the optional sub-package and plugin lists. A list that
     * is null or empty adds nothing, but the base record is still submitted.
     */
    public static void reportLegacyFull(AppRequest request, AppInfo info, @Nullable List<PmsSubPackage> subPackages, @Nullable List<PmsPlugin> plugins) {
        if (request != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convertBase(request.info, info));
            if (subPackages != null && !subPackages.isEmpty()) {
                builder.add(PmsRecordConverter.convertList(subPackages, info));
            }
            if (plugins != null && !plugins.isEmpty()) {
                builder.add(PmsRecordConverter.convert(plugins, info));
            }
            builder.submit();
        }
    }

    public static void reportList(List<PmsPlugin> list, AppInfo info) {
        // An empty or null list returns before any builder is made, so nothing is submitted.
        if (list != null && !list.isEmpty() && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(list, info));
            builder.submit();
        }
    }

    /**
     * Only the version request's sub-packages are reported.
     */
    public static void reportErrorInfo(PackageVersionRequest request, AppInfo info) {
        if (request != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convertList(request.subPackages, info));
            builder.submit();
        }
    }

    /**
     * Adds one record for the request's base and one for its ext package, then submits them
     * together.
     */
    public static void reportFileInfo(CoreUpdateRequest request, AppInfo info) {
        if (request != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(request.base, info));
            builder.add(PmsRecordConverter.convert(request.ext, info));
            builder.submit();
        }
    }

    /**
     * Reports just the request's plugin package as one record.
     */
    public static void reportStatusInfo(PluginRequest request, AppInfo info) {
        if (request != null && info != null) {
            PmsStatsBuilder builder = new PmsStatsBuilder(info);
            builder.add(PmsRecordConverter.convert(request.pluginPackage, info));
            builder.submit();
        }
    }
}
