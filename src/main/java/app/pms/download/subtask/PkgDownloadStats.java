package app.pms.download.subtask;

import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

import com.baidu.swan.apps.core.pms.PMSDownloadType;

import app.limit.AppLimitInfo;
import swan.pms.model.PmsBaseInfo;

/**
 * 包下载结果的统计：按下载场景计成功与失败的次数
 */
public final class PkgDownloadStats {
    private static final String TAG = "PkgDownloadStats";
    private static final PkgDownloadStats INSTANCE = new PkgDownloadStats();

    private final Map<PMSDownloadType, int[]> counts = new EnumMap<>(PMSDownloadType.class);

    /**
     * 一个包下载（并安装）的结果
     */
    public interface DownloadCallback {
        void onSuccess(PMSDownloadType downloadType);

        void onError(PMSDownloadType downloadType, AppLimitInfo errCode);
    }

    public static PkgDownloadStats getInstance() {
        return INSTANCE;
    }

    public synchronized void recordSuccess(PmsBaseInfo pkg, PMSDownloadType downloadType) {
        countsOf(downloadType)[0]++;
        Log.i(TAG, "success " + downloadType + " " + pkg.bundleId);
    }

    public synchronized void recordFailure(PmsBaseInfo pkg, PMSDownloadType downloadType, AppLimitInfo errCode) {
        countsOf(downloadType)[1]++;
        Log.w(TAG, "failure " + downloadType + " " + pkg.bundleId + " " + errCode);
    }

    /**
     * {成功次数, 失败次数}
     */
    public synchronized int[] getCounts(PMSDownloadType downloadType) {
        return countsOf(downloadType).clone();
    }

    private int[] countsOf(PMSDownloadType downloadType) {
        int[] value = counts.get(downloadType);
        if (value == null) {
            value = new int[2];
            counts.put(downloadType, value);
        }
        return value;
    }
}
