package app.swan.pms;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PMSAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ApiConfig;
import app.context.AppContextHolder;
import app.core.platform.runtime.storage.impl.DefaultStorage;
import app.pms.storage.AppInfoRegistry;
import app.swan.pms.check.result.PmsResult;
import app.swan.pms.http.PackageState;
import app.swan.pms.http.store.PackageInfoStore;
import app.swan.pms.model.PkgType;
import app.swan.pms.task.config.TaskConfig;
import app.swan.pms.task.record.UpdateRecord;
import app.ubc.config.UbcInfo;
import app.util.device.ExtendedSharedPreferences;
import net.garvevia.CookieStore;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import node.info.NodeInfo;
import app.net.request.AbstractBodyRequest;
import app.net.request.StringRequest;
import dorrario.http.HttpManager;
import pkg.status.count.PkgCountSet;
import swan.pms.http.PackageQuery;
import swan.pms.http.PmsHttpClient.HttpCallback;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsRecord;
import swan.pms.model.PmsSubPackage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 宿主的默认 PMS 运行时：服务地址取自应用的 API 地址设置，设置与记录保存在本地
 */
public class DefaultPmsManager implements PmsManager {
    private static final String TAG = "DefaultPmsManager";
    private static final String SETTINGS_NAME = "swan_pms_settings";
    private static final String SDK_VERSION = "1.0.0";

    private final ConcurrentHashMap<String, List<PmsRecord>> records = new ConcurrentHashMap<>();
    private final PackageInfoStore infoStore = new PackageInfoStore();
    private final PackageState packageState = new PackageState();
    private final PackageState backupPackageState = new PackageState();
    private volatile ExtendedSharedPreferences settings;
    private volatile UbcInfo ubcInfo;
    private volatile boolean updating;

    @Override
    public List<PmsRecord> queryRecords(String appId, long v) {
        List<PmsRecord> result = new ArrayList<>();
        List<PmsRecord> list = records.get(appId);
        if (list != null) {
            for (PmsRecord record : list) {
                if (record.versionCode >= v) {
                    result.add(record);
                }
            }
        }
        return result;
    }

    @Override
    public String getRootPath() {
        return new File(AppContextHolder.getAppContext().getFilesDir(), "swan_pms").getAbsolutePath();
    }

    @Override
    public void saveListJson(JSONArray info, String appId, String preconfiguredPackages) {
        getSettings().putString("list_" + appId, info == null ? preconfiguredPackages : info.toString());
    }

    @Override
    public void saveBytes(byte[] bytes) {
        getSettings().putBytes("bytes", bytes);
    }

    @Override
    public void startTask(TaskConfig taskConfig, PkgCountSet countSet) {
    }

    @Override
    public void saveRecord(UpdateRecord record) {
        applyRecord(record);
    }

    @Override
    public void applyRecord(UpdateRecord record) {
        if (record == null || record.bundleId == null) {
            return;
        }
        List<PmsRecord> list = records.get(record.bundleId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            List<PmsRecord> existing = records.putIfAbsent(record.bundleId, list);
            if (existing != null) {
                list = existing;
            }
        }
        list.add(new PmsRecord(record.bundleId, record.versionCode, null));
        updating = false;
    }

    @Override
    public String getFileName() {
        return SETTINGS_NAME;
    }

    @Override
    public String getTypeName(int i) {
        PkgType[] types = PkgType.values();
        return i >= 0 && i < types.length ? types[i].name() : String.valueOf(i);
    }

    @Override
    public void clearCache() {
        records.clear();
    }

    @Override
    public void saveValue(String v, String key) {
        getSettings().putString(key, v);
    }

    /**
     * 保存服务端下发的 ubc 配置
     */
    @Override
    public void postTaskEvent(UbcInfo ubcInfo) {
        this.ubcInfo = ubcInfo;
        if (ubcInfo != null && ubcInfo.getData() != null) {
            getSettings().putString("ubc_info_data", ubcInfo.getData().toString());
        }
    }

    @Override
    public void logError(String v, String k, Throwable error) {
        Log.e(v, k, error);
    }

    @Override
    public void logError(String v, String k, String tag, @Nullable Throwable error, boolean upload) {
        Log.e(v, k + " " + tag, error);
    }

    @Override
    public void logEvent(String event, String v, String k, boolean duration) {
        Log.i(TAG, event + " " + v + " " + k);
    }

    @Override
    public void reportEvent(String v, String k, String tag, int code, JSONObject ext) {
        reportEvent(v, k, tag, code, ext, false);
    }

    @Override
    public void reportEvent(String v, String k, String tag, int code, JSONObject ext, boolean upload) {
        Log.i(TAG, v + " " + k + " " + tag + " " + code + " " + ext);
    }

    @Override
    public ExtendedSharedPreferences getSettings() {
        if (settings == null) {
            synchronized (this) {
                if (settings == null) {
                    settings = new DefaultStorage(SETTINGS_NAME);
                }
            }
        }
        return settings;
    }

    @Override
    public boolean updateFlag(String result, boolean task) {
        getSettings().putBoolean(result, task);
        return task;
    }

    @Override
    public String getCategory() {
        return "swan";
    }

    /**
     * 按查询发出请求，结果交给回调解析
     */
    @Override
    public <T> void fetchData(@NonNull PackageQuery query, ResponseCallback<T> callback) {
        buildRequest(query).executeAsync(callback);
    }

    @Override
    public <T> void fetchDataOrFail(@NonNull PackageQuery query, ResultHandler<T> resultHandler) {
        buildRequest(query).executeAsync(resultHandler);
    }

    private static AbstractBodyRequest buildRequest(PackageQuery query) {
        StringRequest.StringRequestBuilder builder = HttpManager.getInstance().newTimeoutBuilder()
                .setUrl(query.url);
        if (!TextUtils.isEmpty(query.appKey)) {
            builder.setUserAgent(query.appKey);
        }
        if (query.body != null) {
            builder.setContent(query.body).setMediaType(query.mediaType);
        }
        return builder.build();
    }

    /**
     * 记下服务端下发的小程序信息
     */
    @Override
    public void updateAppInfo(PMSAppInfo appInfo, JSONObject json, boolean appId) {
        if (appInfo != null && appInfo.a()) {
            AppInfoRegistry.getInstance().saveAppInfo(appInfo);
        }
    }

    @Override
    public String getHash() {
        return getSettings().getString("hash", "");
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.getAppContext().getPackageName();
    }

    @Override
    public PackageState getPackageState() {
        return packageState;
    }

    @Override
    public PackageState getBackupPackageState() {
        return backupPackageState;
    }

    @Override
    public String getErrorInfo(int v) {
        return "pms error " + v;
    }

    @Override
    public String getSource() {
        return "host";
    }

    @Override
    public String getSavePath() {
        return getRootPath();
    }

    @Override
    public String getVersion() {
        return SDK_VERSION;
    }

    @Override
    public String getHostName() {
        return AppContextHolder.getAppContext().getPackageName();
    }

    @Override
    public PackageInfoStore getInfoStore() {
        return infoStore;
    }

    @Override
    public JSONObject getExtInfo() {
        return new JSONObject();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getDuration(int i) {
        return 0;
    }

    @Override
    public long getSizeLimit(int i) {
        return Long.MAX_VALUE;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * PMS 服务地址：应用 API 地址下的 pms/
     */
    @Override
    public String getUrl() {
        return ApiConfig.baseUrl + "/pms/";
    }

    @Override
    public CookieStore getConfig() {
        return CookieStore.DEFAULT;
    }

    @Override
    public String getChannel() {
        return "default";
    }

    /**
     * 宿主网络不改写请求体：原样交回，由回调发往同一地址
     */
    @Override
    public void downloadPackage(String v, String k, HttpCallback apply) {
        apply.onSuccess(null, k == null ? new byte[0] : k.getBytes(), v);
    }

    /**
     * 插件在有效期内即有效
     */
    @Override
    public boolean isPluginValid(@Nullable PmsPlugin pmsPlugin) {
        return pmsPlugin != null && pmsPlugin.filePath != null && new File(pmsPlugin.filePath).exists()
                && !pmsPlugin.isExpired();
    }

    @Override
    public String buildKey(String env, String channel) {
        return env + "_" + channel;
    }

    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public void dispatchRequest(String v, JSONObject k, PkgType ignored, List<PmsSubPackage> appId) {
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        return getSettings().getInt(key, defaultValue);
    }

    @Override
    public boolean isUpdating() {
        return updating;
    }

    @Nullable
    @Override
    public PmsResult checkInstall(NodeInfo callback) {
        if (callback == null || callback.getPackageName() == null) {
            return null;
        }
        List<PmsRecord> list = records.get(callback.getPackageName());
        if (list == null || list.isEmpty()) {
            return new PmsResult(false, null);
        }
        return new PmsResult(true, list.get(list.size() - 1).filePath);
    }

    @Override
    public boolean isInstalled() {
        return !records.isEmpty();
    }

    @Override
    public boolean applyConfig(boolean context, @NonNull JSONArray startIndex) {
        getSettings().putString("config", startIndex.toString());
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public UbcInfo getUbcInfo() {
        return ubcInfo;
    }
}
