package app.pms.download.subtask;

import androidx.annotation.NonNull;

import java.io.File;

import com.baidu.swan.apps.core.pms.PMSDownloadType;

import app.core.swan.pms.callback.BaseResponseCallback;
import app.limit.AppLimitInfo;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsPlugin;

/**
 * 依赖插件的下载回调：下载成功后解压到插件目录，下载或解压失败都交给 onDownloadOrUnzipFail
 */
public abstract class DependentTask extends BaseResponseCallback<PmsPlugin> {
    protected final PkgDownloadManager dependent;

    public DependentTask(PkgDownloadManager dependent) {
        this.dependent = dependent;
    }

    public abstract int getLimit();

    public abstract PMSDownloadType getDownloadType();

    @Override
    public int getRetryCount() {
        return getLimit();
    }

    @Override
    public void onDownloadSuccess(PmsPlugin plugin) {
        File dir = new File(PkgDownloadManager.pluginDir(plugin.bundleId), String.valueOf(plugin.versionCode));
        AppLimitInfo errCode = PkgDownloadManager.unzip(plugin, dir);
        if (errCode == null) {
            plugin.filePath = dir.getAbsolutePath();
            onDownloadAndUnzipSuccess(plugin);
        } else {
            onDownloadOrUnzipFail(plugin, errCode);
        }
    }

    @Override
    public void onDownloadError(PmsPlugin plugin, ActionResult result) {
        onDownloadOrUnzipFail(plugin, new AppLimitInfo().setType(12L).setCode(result.code)
                .setMessage("插件下载失败").setDetail(result.toString()));
    }

    public void onDownloadOrUnzipFail(PmsPlugin plugin, AppLimitInfo errCode) {
    }

    public void onDownloadAndUnzipSuccess(@NonNull PmsPlugin plugin) {
    }
}
