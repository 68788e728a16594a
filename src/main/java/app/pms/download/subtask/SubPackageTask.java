package app.pms.download.subtask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.core.swan.pms.callback.BaseResponseCallback;
import app.limit.AppLimitInfo;
import swan.pms.model.PmsSubPackage;

/**
 * 分包的下载回调：下载成功后解压到小程序目录下以分包名命名的目录
 */
public abstract class SubPackageTask extends BaseResponseCallback<PmsSubPackage> {
    protected final PkgDownloadManager dependent;

    public SubPackageTask(PkgDownloadManager dependent) {
        this.dependent = dependent;
    }

    public abstract int getLimit();

    public abstract String getAppId();

    @Override
    public int getRetryCount() {
        return getLimit();
    }

    @Override
    public void onDownloadSuccess(PmsSubPackage subPackage) {
        File dir = new File(PkgDownloadManager.appDir(getAppId(), subPackage.versionCode), String.valueOf(subPackage.pkgName));
        AppLimitInfo errCode = PkgDownloadManager.unzip(subPackage, dir);
        onDownloadAndUnzipFinish(subPackage, errCode);
        if (errCode == null) {
            finishSubPackage(subPackage);
        }
    }

    /**
     * @param errCode 失败原因，成功时为 null
     */
    public void onDownloadAndUnzipFinish(@NonNull PmsSubPackage subPackage, @Nullable AppLimitInfo errCode) {
    }

    public void finishSubPackage(PmsSubPackage subPackage) {
    }
}
