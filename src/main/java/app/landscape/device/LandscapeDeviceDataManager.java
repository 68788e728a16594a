/*
 * Builds the landscape device app list and caches server recommendations in PrefStore2. On fetch,
 * the cached sign goes to the server with the module types. DeviceDataResponseCallback then either
 * stores the new modules, sign and timestamp, or on errno 350100 reparses the cached modules and
 * only refreshes the timestamp. loadDeviceListAsync reads apps from the database on an io thread,
 * puts the running app first, appends cached icon entries whose id is new, caps the list at 100
 * and delivers it on the main thread. UbcFlowListener chooses between refreshing the foreground
 * view and refetching once the cache has expired.
 */
package app.landscape.device;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.landscapedevice.LandscapeDeviceForegroundView;
import com.baidu.swan.apps.performance.HybridUbcFlow;

import app.home.launch.JsonUtils;
import app.home.launch.ThreadUtils2;
import app.home.launch.UriUtils;
import app.home.launch.callback.ResultCallback;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;
import app.network.api.request.HttpRequest;
import app.network.api.client.HttpClient;
import app.AppConfig;
import app.database.DeviceDbHelper;
import app.scheme.DeviceJsonTemplates;
import host.sdk.miniapp.core.statistic.AbSwitch;
import app.storage.prefs.PrefStore2;
import app.util.device.IoUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import net.sydalor.ResponseCallback;

import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class LandscapeDeviceDataManager {
    /**
     * Preference keys for the cached modules array as a JSON string, the sign sent back on the
     * next request, and the millisecond time of the last save or refresh.
     */
    public static final String CACHE_KEY_DATA = "landscape_device_data";
    public static final String CACHE_KEY_SIGN = "landscape_device_data_sign";
    public static final String CACHE_KEY_TIMESTAMP = "landscape_device_data_timestamp";

    /**
     * getBannerList is the only instance method; every other member is static, so this instance
     * exists only to reach it.
     */
    private static final LandscapeDeviceDataManager INSTANCE = new LandscapeDeviceDataManager();

    public static LandscapeDeviceDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The picture modules of the cached recommendations, shown as banners on the right.
     */
    @NonNull
    public List<DeviceAppInfo> getBannerList() {
        // Reparses the cached preference string on every call rather than keeping a parsed copy.
        return getCachedDeviceDataObject().getPicElements();
    }

    public static List<DeviceAppInfo> getDeviceList() {
        return queryDeviceList();
    }

    public static final String KEY_ERRNO   = "errno";
    public static final String KEY_DATA    = "data";
    public static final String KEY_SIGN    = "sign";
    public static final String KEY_MODULES = "modules";
    public static final String KEY_MODULE_TYPE = "module_type";
    /**
     * Comma-separated value sent as the module_type query parameter on every fetch.
     */
    public static final String MODULE_TYPES = "1,2";
    public static final int    ERRNO_OK    = 0;
    /**
     * Errno for which onSuccess keeps the stored data and sign and only bumps the timestamp.
     */
    public static final int    ERRNO_USE_CACHE = 350100;
    /**
     * Cap applied after merging; entries are cut from the end, so appended cached entries are
     * dropped before database apps.
     */
    public static final int    MAX_DEVICE_COUNT = 100;

    public static final boolean DEBUG = AppConfig.DEBUG;

    public static final String TAG = "LandscapeDeviceDataManager";

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    /**
     * 处理接口返回数据
     */
    public static class DeviceDataResponseCallback extends ResponseCallback<JSONObject> {
        /**
         * May be null, since UbcFlowListener fetches without a callback.
         */
        private final ResultCallback<RecommendList> callback;

        public DeviceDataResponseCallback(ResultCallback<RecommendList> callback) {
            this.callback = callback;
        }

        @Override
        public JSONObject parseResponse(Response response, int responseCode) throws Exception {
            // No body gives a null result, which onSuccess handles by skipping both cache
            // branches.
            if (response == null || response.body() == null) {
                return null;
            }
            String body = response.body().string();
            if (LandscapeDeviceDataManager.isDebugEnabled()) {
                String TAG = "Request-response:";
                String logMsg = TAG + body;
            }
            // A body that is not a JSON object throws JSONException out of parseResponse.
            return new JSONObject(body);
        }

        @Override
        public void onSuccess(JSONObject result, int statusCode) {
            // Stays null for any errno other than 0 or 350100, and for errno 0 without a data
            // object; the callback then receives RecommendList.parse(null).
            JSONArray moduleArray = null;
            if (result != null) {
                int     errno = result.optInt(LandscapeDeviceDataManager.KEY_ERRNO);
                JSONObject data = result.optJSONObject(LandscapeDeviceDataManager.KEY_DATA);
                if (errno == LandscapeDeviceDataManager.ERRNO_OK && data != null) {
                    String sign = data.optString(LandscapeDeviceDataManager.KEY_SIGN);
                    moduleArray = data.optJSONArray(LandscapeDeviceDataManager.KEY_MODULES);
                    // Runs even when modules is absent, so a null data string is written while
                    // sign and timestamp are still updated.
                    saveDeviceData(moduleArray, sign);
                } else if (errno == LandscapeDeviceDataManager.ERRNO_USE_CACHE) {
                    // The cache counts as current again, so its modules are parsed and passed on
                    // without writing new data or a new sign.
                    moduleArray = JsonUtils.parseJsonArray(LandscapeDeviceDataManager.getCachedDeviceData());
                    refreshCacheTimestamp();
                }
            }
            if (callback != null) {
                callback.onResult(RecommendList.parse(moduleArray));
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (LandscapeDeviceDataManager.isDebugEnabled()) {
                String TAG = "Request-onFail:";
                String logMsg = TAG + e;
            }
            if (callback != null) {
                // Failure is reported as null, unlike onSuccess, which passes the result of
                // RecommendList.parse.
                callback.onResult(null);
            }
        }
    }

    /**
     * UBC Flow 回调：按开关刷新前台视图，或在缓存失效时请求设备数据
     */
    public static class UbcFlowListener implements ResultCallback<HybridUbcFlow> {
        @Override
        public void onResult(HybridUbcFlow flow) {
            // Nothing happens while the landscape device config is disabled.
            if (!SwanServiceLocator.getLandscapeDeviceConfig().isEnabled()) {
                return;
            }
            // A switch value of 2 posts a foreground-view refresh; any other value fetches from
            // the server, with no callback, and only when the cache has expired.
            boolean showForeground = (AbSwitch.getValue() == 2);
            if (showForeground) {
                ThreadUtils2.post(new ForegroundViewRunnable(this));
            } else if (!isCacheValid()) {
                fetchDeviceDataFromServer(null);
            }
        }
    }

    /**
     * 刷新前台视图
     */
    public static class ForegroundViewRunnable implements Runnable {
        private final UbcFlowListener outer;

        public ForegroundViewRunnable(UbcFlowListener outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            LandscapeDeviceForegroundView.refresh();
        }
    }

    /**
     * 从数据库查询应用列表，当前正在运行的应用排在首位
     */
    @NonNull
    public static List<DeviceAppInfo> queryDeviceList() {
        List<DeviceAppInfo> deviceList = new ArrayList<>();
        Cursor cursor = DeviceDbHelper.queryApps();
        // No cursor or no rows gives an empty list, after closing whatever cursor was returned.
        if (cursor == null || !cursor.moveToFirst()) {
            IoUtils.closeSafely(cursor);
            return deviceList;
        }
        // Read once so each row can be compared with the running app's id.
        String currentAppId = SwanAppController.get().getAppId();
        do {
            String appName = cursor.getString(cursor.getColumnIndex("app_name"));
            String appId = cursor.getString(cursor.getColumnIndex("app_id"));
            String iconUrl = cursor.getString(cursor.getColumnIndex("app_icon"));
            // Rows missing a name, id or icon are skipped; continue inside do-while still
            // evaluates moveToNext, so the loop advances.
            if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(iconUrl)) {
                continue;
            }
            int frameType = cursor.getInt(cursor.getColumnIndex("frame_type"));
            // frame_type 为 1 的应用不加入列表
            if (frameType != 1) {
                // frameType is never 1 at this point, so buildDeviceAppJson takes its prefix
                // branch.
                String extraJson = buildDeviceAppJson(appId, frameType);
                DeviceAppInfo deviceApp = new DeviceAppInfo(appName, appId, iconUrl, extraJson);
                // The running app goes to index 0; if several rows share its id, each later one is
                // placed ahead of the earlier.
                if (TextUtils.equals(currentAppId, appId)) {
                    deviceList.add(0, deviceApp);
                } else {
                    deviceList.add(deviceApp);
                }
            }
        } while (cursor.moveToNext());
        IoUtils.closeSafely(cursor);
        return deviceList;
    }

    public static String getCachedDeviceData() {
        return getCachedDeviceDataString();
    }

    public static void refreshCacheTimestamp() {
        updateCacheTimestamp();
    }



    /**
     * 将加载好的设备列表交给回调
     */
    public static class DeviceListSubscriber implements Action1<List<DeviceAppInfo>> {
        private final ResultCallback<List<DeviceAppInfo>> callback;

        public DeviceListSubscriber(ResultCallback<List<DeviceAppInfo>> callback) {
            this.callback = callback;
        }

        @Override
        public void call(List<DeviceAppInfo> deviceList) {
            // Runs on the main thread, because loadDeviceListAsync applies observeOn(mainThread)
            // before subscribing.
            deliverDeviceList(deviceList);
        }

        public void deliverDeviceList(List<DeviceAppInfo> deviceList) {
            callback.onResult(deviceList);
        }
    }

    /**
     * 负责加载并整理设备列表
     */
    public static class DeviceListLoader implements Func1<String, List<DeviceAppInfo>> {
        @Override
        public List<DeviceAppInfo> call(String ignore) {
            // The argument is the placeholder string from Observable.just and is not read.
            return loadDeviceList(ignore);
        }

        public List<DeviceAppInfo> loadDeviceList(String ignore) {
            // Order matters: the running app is placed first, cached entries are merged after it,
            // and truncation comes last. For example, 98 database apps plus an added running app
            // give 99; five new cached entries make 104; the cap then keeps only the first cached
            // one.
            List<DeviceAppInfo> deviceList = getDeviceList();
            prepareDeviceList(deviceList);
            RecommendList cachedRecommendList = getCachedDeviceDataObject();
            List<DeviceAppInfo> cachedDeviceList = cachedRecommendList.getIconElements();
            mergeDeviceLists(deviceList, cachedDeviceList);
            limitDeviceList(deviceList, MAX_DEVICE_COUNT);
            return deviceList;
        }
    }

    /**
     * 从本地缓存获取设备数据
     *
     * @return 缓存的设备JSON数据，如果不存在则返回null
     */
    @Nullable
    public static String getCachedDeviceDataString() {
        return PrefStore2.getInstance().getString(CACHE_KEY_DATA, null);
    }

    /**
     * 从本地缓存获取签名
     *
     * @return 缓存的签名，如果不存在则返回null
     */
    @Nullable
    public static String getCachedSign() {
        return PrefStore2.getInstance().getString(CACHE_KEY_SIGN, null);
    }

    /**
     * 将缓存的设备数据解析为RecommendList
     *
     * @return 由缓存数据解析出的RecommendList
     */
    @NonNull
    public static RecommendList getCachedDeviceDataObject() {
        return RecommendList.parse(JsonUtils.parseJsonArray(getCachedDeviceDataString()));
    }

    /**
     * 检查缓存是否有效（未过期）
     *
     * @return 缓存有效返回true，否则返回false
     */
    public static boolean isCacheValid() {
        // A missing timestamp defaults to 0, so with no saved data the elapsed time is the full
        // epoch time and the cache reads as expired.
        long lastUpdateTime = PrefStore2.getInstance().getLong(CACHE_KEY_TIMESTAMP, 0L);
        long maxExpireTime = SwanServiceLocator.getSwitchConfig().getExpireTime();
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds are truncated to seconds, so the expire time is compared in
        // seconds. For example, 90,500 ms since the last save gives 90, valid when the expire time
        // is 90 or more.
        long expiredDuration = TimeUnit.MILLISECONDS.toSeconds(currentTime - lastUpdateTime);
        final boolean isValid = expiredDuration <= maxExpireTime;
        if (DEBUG) {
            String TAG = "isCachedLandscapeDeviceDataValid:";
            String logMsg = TAG + "current:" + expiredDuration + ",expireTime:" + maxExpireTime + ",isValid:" + isValid;
        }
        return isValid;
    }

    /**
     * 将缓存时间戳更新为当前时间
     */
    public static void updateCacheTimestamp() {
        // apply() writes the preference without blocking the caller.
        PrefStore2.getInstance().edit()
                .putLong(CACHE_KEY_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    public static void saveDeviceData(JSONArray modules, String sign) {
        writeDeviceDataToPrefs(modules, sign);
    }

    /**
     * 从服务器请求设备数据
     *
     * @param callback 请求完成后的回调接口，可为null
     */
    public static void fetchDeviceDataFromServer(@Nullable ResultCallback<RecommendList> callback) {
        String url = SwanServiceLocator.getConfig().getLandscapeDeviceUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_MODULE_TYPE, MODULE_TYPES);
        // getCachedSign returns null when nothing is cached, and HashMap accepts that null value.
        params.put(KEY_SIGN, getCachedSign());
        url = UriUtils.appendParams(url, params);
        ResponseCallback<JSONObject> responseCallback = new DeviceDataResponseCallback(callback);
        HttpRequest request = new HttpRequest(url, responseCallback);
        request.addUserAgent = true;
        request.addCookie = true;
        // The response and any failure reach the caller through DeviceDataResponseCallback.
        HttpClient.getInstance().execute(request);
    }

    /**
     * 准备设备列表：将当前正在使用的应用添加到列表顶端
     */
    public static void prepareDeviceList(List<DeviceAppInfo> deviceList) {
        addCurrentAppToFront(deviceList);
    }

    /**
     * 合并设备列表：将缓存的设备数据追加到设备列表
     */
    public static void mergeDeviceLists(List<DeviceAppInfo> targetList, List<DeviceAppInfo> sourceList) {
        appendNewDevices(targetList, sourceList);
    }

    /**
     * 限制设备列表大小
     */
    public static void limitDeviceList(List<DeviceAppInfo> deviceList, int maxSize) {
        truncateDeviceList(deviceList, maxSize);
    }

    /**
     * 异步加载设备列表数据
     *
     * @param callback 数据加载完成后的回调接口
     */
    public static void loadDeviceListAsync(@NonNull ResultCallback<List<DeviceAppInfo>> callback) {
        // just("") only starts the chain: loading runs on the io scheduler and delivery on the
        // Android main thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new DeviceListLoader())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceListSubscriber(callback));
    }

    public static String buildDeviceAppJson(String appId, int frameType) {
        // frameType 1 fills a format template with the id; any other value appends the id to a
        // prefix and closes it with a quote and a brace.
        if (frameType == 1) {
            return String.format(DeviceJsonTemplates.APP_JSON_FORMAT, appId);
        } else {
            return DeviceJsonTemplates.APP_JSON_PREFIX + appId + "\"}";
        }
    }

    public static void writeDeviceDataToPrefs(JSONArray modules, String sign) {
        // A null module array is stored as null; all three keys share one edit, so data, sign and
        // timestamp are applied together.
        String jsonData = modules != null ? modules.toString() : null;
        PrefStore2.getInstance().edit()
                .putString(CACHE_KEY_DATA, jsonData)
                .putString(CACHE_KEY_SIGN, sign)
                .putLong(CACHE_KEY_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    public static void appendNewDevices(@NonNull List<DeviceAppInfo> targetList, @Nullable List<DeviceAppInfo> sourceList) {
        // Nothing cached or an empty list leaves the target unchanged.
        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }
        List<DeviceAppInfo> newDevices = new ArrayList<>();
        // Records ids already accepted from the source, so duplicates within it are kept once. For
        // example, target [a] with source [a, b, b, c] appends [b, c].
        List<String> appIds = new ArrayList<>();
        for (DeviceAppInfo deviceApp : sourceList) {
            String appId = deviceApp.getAppId();
            boolean isAppIdExist = false;
            for (DeviceAppInfo device : targetList) {
                if (TextUtils.equals(appId, device.getAppId())) {
                    isAppIdExist = true;
                    break;
                }
            }
            if (appIds.contains(appId)) {
                isAppIdExist = true;
            }
            if (isAppIdExist) {
                continue;
            }
            newDevices.add(deviceApp);
            appIds.add(appId);
        }
        // New entries are appended at the end in source order, behind every existing entry.
        targetList.addAll(newDevices);
    }

    /**
     * 只保留列表的前 maxSize 项
     */
    public static void truncateDeviceList(@NonNull List<DeviceAppInfo> deviceList, int maxSize) {
        int currentSize = deviceList.size();
        if (currentSize <= maxSize) {
            return;
        }
        // Clearing the subList view removes those elements from the backing list. For example,
        // size 130 with maxSize 100 removes indexes 100 through 129.
        List<DeviceAppInfo> removedApps = deviceList.subList(maxSize, currentSize);
        removedApps.clear();
    }

    /**
     * 将当前正在使用的应用添加到设备列表顶端
     */
    public static void addCurrentAppToFront(@NonNull List<DeviceAppInfo> deviceList) {
        String currentAppId = SwanAppController.get().getAppId();
        // With no running app id, no entry is added.
        if (TextUtils.isEmpty(currentAppId)) {
            return;
        }
        // An id already in the list is left where it is, with no second entry added.
        for (DeviceAppInfo deviceApp : deviceList) {
            if (TextUtils.equals(currentAppId, deviceApp.getAppId())) {
                return;
            }
        }
        // Name and icon come from the running app's launch info rather than the database, and
        // frame type 0 selects the prefix form of the JSON.
        String appName = SwanAppController.get().getLaunchInfo().getAppName();
        String iconUrl = SwanAppController.get().getLaunchInfo().getIconUrl();
        String extraJson = buildDeviceAppJson(currentAppId, 0);
        DeviceAppInfo currentApp = new DeviceAppInfo(appName, currentAppId, iconUrl, extraJson);
        deviceList.add(0, currentApp);
    }
}
