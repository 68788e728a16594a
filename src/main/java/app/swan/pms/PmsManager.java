/*
 * Declares the host services the package-management layer depends on: storage paths and records,
 * settings, logging and event reporting, HTTP fetches and package downloads, package state, and
 * install and config checks. Only getThemeResId has a body; every other method is abstract. Async
 * results come back through the callbacks passed in: fetchData through a ResponseCallback,
 * fetchDataOrFail through a ResultHandler, and downloadPackage through a
 * PmsHttpClient.HttpCallback.
 */
package app.swan.pms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PMSAppInfo;

import net.garvevia.CookieStore;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import app.swan.pms.check.result.PmsResult;
import pkg.status.count.PkgCountSet;
import swan.pms.http.PackageQuery;
import app.swan.pms.http.PackageState;
import swan.pms.http.PmsHttpClient.HttpCallback;
import node.info.NodeInfo;
import app.swan.pms.http.store.PackageInfoStore;
import app.swan.pms.model.PkgType;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsRecord;
import swan.pms.model.PmsSubPackage;
import app.swan.pms.task.config.TaskConfig;
import app.ubc.config.UbcInfo;
import app.swan.pms.task.record.UpdateRecord;
import app.util.device.ExtendedSharedPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface PmsManager {

    /**
     * @return the theme the pages of mini-apps are shown in
     */
    default int getThemeResId() {
        // An implementation that does not override this returns the single style
        // app.R.style.AppTheme.
        return app.R.style.AppTheme;
    }

    List<PmsRecord> queryRecords(String appId, long v);

    String getRootPath();

    void saveListJson(JSONArray info, String appId, String preconfiguredPackages);

    void saveBytes(byte[] bytes);

    void startTask(TaskConfig taskConfig, PkgCountSet countSet);

    void saveRecord(UpdateRecord record);

    void applyRecord(UpdateRecord record);

    String getFileName();

    String getTypeName(int i);

    void clearCache();

    void saveValue(String v, String key);

    void postTaskEvent(UbcInfo ubcInfo);

    void logError(String v, String k, Throwable error);

    /**
     * Adds a tag and an upload flag to the three-argument form, and the error may be null here.
     */
    void logError(String v, String k, String tag, @Nullable Throwable error, boolean upload);

    void logEvent(String event, String v, String k, boolean duration);

    void reportEvent(String v, String k, String tag, int code, JSONObject ext);

    /**
     * The same as the five-argument reportEvent, with an extra upload flag.
     */
    void reportEvent(String v, String k, String tag, int code, JSONObject ext, boolean upload);

    ExtendedSharedPreferences getSettings();

    boolean updateFlag(String result, boolean task);

    String getCategory();

    <T> void fetchData(@NonNull PackageQuery query, ResponseCallback<T> callback);

    <T> void fetchDataOrFail(@NonNull PackageQuery query, ResultHandler<T> resultHandler);

    void updateAppInfo(PMSAppInfo appInfo, JSONObject json, boolean appId);

    String getHash();

    String getPackageName();

    PackageState getPackageState();

    /**
     * A second PackageState alongside getPackageState, with the same return type.
     */
    PackageState getBackupPackageState();

    String getErrorInfo(int v);

    String getSource();

    String getSavePath();

    String getVersion();

    String getHostName();

    PackageInfoStore getInfoStore();

    JSONObject getExtInfo();

    boolean isSupported();

    boolean isEnabled();

    long getDuration(int i);

    long getSizeLimit(int i);

    int getPriority();

    String getUrl();

    CookieStore getConfig();

    String getChannel();

    void downloadPackage(String v, String k, HttpCallback apply);

    /**
     * pmsPlugin may be null, so implementations must still return a boolean for null.
     */
    boolean isPluginValid(@Nullable PmsPlugin pmsPlugin);

    String buildKey(String env, String channel);

    String getSignature();

    void dispatchRequest(String v, JSONObject k, PkgType ignored, List<PmsSubPackage> appId);

    int getIntValue(String key, int defaultValue);

    boolean isUpdating();

    /**
     * May return null, so callers check the PmsResult before using it.
     */
    @Nullable
    PmsResult checkInstall(NodeInfo callback);

    boolean isInstalled();

    /**
     * startIndex is a non-null JSONArray; the boolean result reports the outcome.
     */
    boolean applyConfig(boolean context, @NonNull JSONArray startIndex);

    boolean isValid();
}
