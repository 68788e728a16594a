package app.pms.download.subtask;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;

import app.core.swan.pms.callback.BaseResponseCallback;
import app.core.swan.pms.callback.ResponseCallback;
import app.limit.AppLimitInfo;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.swan.pms.NodeRuntimeHolder;
import app.swan.pms.model.AppInfo;
import node.info.RequestContext;
import pkg.status.count.PkgCountSet;
import rx.Observable;
import rx.Subscriber;
import swan.pms.action.PackageDetailAction;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsBaseInfo;
import swan.pms.model.PmsExtension;
import swan.pms.model.PmsFramework;
import swan.pms.model.PmsMainPackage;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSubPackage;

/**
 * 一个小程序的包下载：请求包信息，下载下发的主包、分包、依赖插件、框架包与扩展包并解压，
 * 全部完成（或有一个失败）后告知 listener
 */
public class PkgDownloadManager extends AppInfo {
    public static final boolean DEBUG = false;
    public static final String TAG = "PkgDownloadManager";
    public static final int CATEGORY = 0;
    private static final int RETRY_LIMIT = 1;

    /**
     * 包下载的结果
     */
    public interface Listener {
        /**
         * 下发的包都已下载安装，或没有需要更新的包
         */
        void onReady(PkgDownloadManager manager);

        void onFailed(Throwable error);
    }

    public final String appId;
    private final PMSDownloadType downloadType;
    private final Listener listener;
    public PkgCountSet records = new PkgCountSet();
    public PmsMainPackage mainPackage;
    public PmsExtension extensionPackage;
    public PmsFramework frameworkPackage;
    public List<PmsSubPackage> subPackages;
    private Subscriber<? super PmsMainPackage> mainSubscriber;
    private Subscriber<? super PmsSubPackage> subPackageSubscriber;
    private Subscriber<? super PmsPlugin> dependentSubscriber;
    private Subscriber<? super PmsFramework> frameworkSubscriber;
    private Subscriber<? super PmsExtension> extensionSubscriber;

    public PkgDownloadManager(String appId, PMSDownloadType downloadType, Listener listener) {
        this.appId = appId;
        this.downloadType = downloadType;
        this.listener = listener;
    }

    /**
     * 向 PMS 服务端请求小程序的包
     */
    public void start() {
        Map<String, String> params = new HashMap<>();
        params.put("bundle_id", appId);
        new PackageDetailAction(appId, this, new RequestContext(CATEGORY)).request(params);
    }

    @Override
    public void onFetchEmpty() {
        log("#onFetchEmpty");
        listener.onReady(this);
    }

    @Override
    public void onFetchError(ActionResult result) {
        logError("#onFetchError " + result, null);
        handleError(new PkgDownloadError(null, new AppLimitInfo().setType(10L).setCode(result.code)
                .setMessage(result.message)));
    }

    /**
     * 按下发的包建立各自的订阅，全部完成后 MainPackageSubscriber 收到 onCompleted
     */
    @Override
    public void onFetchResult(PkgCountSet countSet) {
        records = countSet;
        List<Observable<?>> parts = new ArrayList<>();
        if (countSet.hasMainPkg()) {
            parts.add(Observable.create(new PkgAction(this)));
        }
        if (countSet.hasSubPkg()) {
            parts.add(Observable.create(new PkgListAction(this)));
        }
        if (countSet.hasPluginPkg()) {
            parts.add(Observable.create(new DependentAction(this)));
        }
        if (countSet.hasFrameworkPkg()) {
            parts.add(Observable.create(new MainPackageAction(this)));
        }
        if (countSet.hasExtensionPkg()) {
            parts.add(Observable.create(new CompletionAction(this)));
        }
        Observable.merge(parts).subscribe(new MainPackageSubscriber(this));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ResponseCallback<PmsBaseInfo> getSession(PmsBaseInfo pkg) {
        if (pkg instanceof PmsSubPackage) {
            return (ResponseCallback) new SubPackageSubscriber(this, this);
        }
        if (pkg instanceof PmsPlugin) {
            return (ResponseCallback) new DependentSubscriber(this, this);
        }
        if (pkg instanceof PmsMainPackage) {
            return new UnzipSession(appDir(appId, pkg.versionCode), new PkgDownloadCallback(this, (PmsMainPackage) pkg));
        }
        if (pkg instanceof PmsExtension) {
            return new UnzipSession(typeDir("extension", pkg), new ExtensionDownloadCallback(this, (PmsExtension) pkg));
        }
        if (pkg instanceof PmsFramework) {
            return new UnzipSession(typeDir("framework", pkg), new FrameworkCallback((PmsFramework) pkg));
        }
        return null;
    }

    public void subscribePkg(Subscriber<? super PmsMainPackage> subscriber) {
        mainSubscriber = subscriber;
    }

    public void subscribePkgList(Subscriber<? super PmsSubPackage> subscriber) {
        subPackageSubscriber = subscriber;
    }

    public void subscribeSubPackage(Subscriber<? super PmsPlugin> subscriber) {
        dependentSubscriber = subscriber;
    }

    public void subscribeMainPackage(Subscriber<? super PmsFramework> subscriber) {
        frameworkSubscriber = subscriber;
    }

    public void finishCompletion(Subscriber<? super PmsExtension> subscriber) {
        extensionSubscriber = subscriber;
    }

    public Subscriber<? super PmsMainPackage> mainSubscriber() {
        return mainSubscriber;
    }

    public Subscriber<? super PmsSubPackage> subPackageSubscriber() {
        return subPackageSubscriber;
    }

    public Subscriber<? super PmsPlugin> dependentSubscriber() {
        return dependentSubscriber;
    }

    public void finishExtension(PmsExtension pkg) {
        if (extensionSubscriber != null) {
            extensionSubscriber.onNext(pkg);
            extensionSubscriber.onCompleted();
        }
    }

    public void finishDownload() {
        listener.onReady(this);
    }

    public void handleError(Throwable e) {
        listener.onFailed(e);
    }

    public void onSubPackage(PmsSubPackage subPackage) {
        log("#onSubPackage " + subPackage.pkgName);
    }

    public void notifyDownloading() {
        log("#downloading " + records);
    }

    public PMSDownloadType getDownloadType() {
        return downloadType;
    }

    public int getLimit() {
        return RETRY_LIMIT;
    }

    public String getName() {
        return TAG + "-" + appId;
    }

    public void log(String message) {
        Log.i(TAG, getName() + " " + message);
    }

    public void logError(String message, Throwable e) {
        Log.e(TAG, getName() + " " + message, e);
    }

    /**
     * 小程序包的安装目录：运行时读取的包目录（每个版本一个）
     */
    public static File appDir(String appId, long versionCode) {
        return SwanAppFileUtils.BundleDir.getBundleDir(appId, String.valueOf(versionCode));
    }

    public static File pluginDir(String bundleId) {
        return new File(NodeRuntimeHolder.getInstance().getRootPath(), "plugins/" + bundleId);
    }

    private static File typeDir(String type, PmsBaseInfo pkg) {
        return new File(NodeRuntimeHolder.getInstance().getRootPath(), type + "/" + pkg.bundleId + "/" + pkg.versionCode);
    }

    /**
     * 把下载的包文件解压到 dir
     *
     * @return 失败原因，成功时为 null
     */
    public static AppLimitInfo unzip(PmsBaseInfo pkg, File dir) {
        try (ZipFile zipFile = new ZipFile(pkg.filePath)) {
            String root = dir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    return new AppLimitInfo().setType(13L).setCode(2).setMessage("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return null;
        } catch (IOException | NullPointerException e) {
            return new AppLimitInfo().setType(13L).setCode(1).setMessage("unzip failed").setDetail(String.valueOf(e));
        }
    }

    /**
     * 主包、框架包与扩展包的下载回调：下载成功后解压，结果交给 callback
     */
    private final class UnzipSession extends BaseResponseCallback<PmsBaseInfo> {
        private final File dir;
        private final PkgDownloadStats.DownloadCallback callback;

        UnzipSession(File dir, PkgDownloadStats.DownloadCallback callback) {
            this.dir = dir;
            this.callback = callback;
        }

        @Override
        public int getRetryCount() {
            return getLimit();
        }

        @Override
        public void onDownloadSuccess(PmsBaseInfo pkg) {
            AppLimitInfo errCode = unzip(pkg, dir);
            if (errCode == null) {
                PkgDownloadStats.getInstance().recordSuccess(pkg, downloadType);
                callback.onSuccess(downloadType);
            } else {
                PkgDownloadStats.getInstance().recordFailure(pkg, downloadType, errCode);
                callback.onError(downloadType, errCode);
            }
        }

        @Override
        public void onDownloadError(PmsBaseInfo pkg, ActionResult result) {
            AppLimitInfo errCode = new AppLimitInfo().setType(12L).setCode(result.code)
                    .setMessage("包下载失败").setDetail(result.toString());
            PkgDownloadStats.getInstance().recordFailure(pkg, downloadType, errCode);
            callback.onError(downloadType, errCode);
        }
    }

    private final class FrameworkCallback implements PkgDownloadStats.DownloadCallback {
        private final PmsFramework pkg;

        FrameworkCallback(PmsFramework pkg) {
            this.pkg = pkg;
        }

        @Override
        public void onSuccess(PMSDownloadType type) {
            frameworkPackage = pkg;
            records.markFinished(pkg);
            if (frameworkSubscriber != null) {
                frameworkSubscriber.onNext(pkg);
                frameworkSubscriber.onCompleted();
            }
        }

        @Override
        public void onError(PMSDownloadType type, AppLimitInfo errCode) {
            records.markError(pkg);
            if (frameworkSubscriber != null) {
                frameworkSubscriber.onError(new PkgDownloadError(pkg, errCode));
            }
        }
    }
}
