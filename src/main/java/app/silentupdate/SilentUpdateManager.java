/*
 * Decides whether and when to silently update recently used mini programs, and tracks which ids
 * were recently found to need no update. checkUpdate reads the remote feature gate and the PMS
 * silent config, then checks the network. If all pass, it posts an UpdateTask to ThreadUtils,
 * delayed when asked. UpdateTask loads history entries through the static helpers below.
 * UpdateTask or UpdateCallback clears inProgress when the run ends. The singleton's
 * hasCheckedUpdate and inProgress flags stop repeated or overlapping runs.
 */
package app.silentupdate;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.network.SwanAppNetworkUtils;

import app.process.util.SwanFeatureGate;
import app.context.AppContextHolder;
import app.AppConfig;
import app.database.DeviceDbHelper;
import app.sdk.miniapp.core.model.item.AppItem;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小程序静默更新管理器，用于管理小程序静默更新的流程。
 */
public final class SilentUpdateManager {
    /**
     * Gates all debug logging here; isDebug exposes it to UpdateTask.
     */
    private static boolean DEBUG = AppConfig.DEBUG;
    public static final String TAG = "SilentUpdateManager";

    // 单例实例
    private static volatile SilentUpdateManager sInstance;

    //控制只检查更新一次
    private boolean hasCheckedUpdate;
    // 是否在更新中
    private boolean inProgress;
    // 静默更新的开关，由 pms 下发的静默配置初始化
    private boolean silentEnabled;
    // 是否允许使用移动网络进行静默更新，由 pms 下发的静默配置初始化
    private boolean allowMobile;
    // 静默延时（毫秒）
    private int delayMs;
    //最多更新的小程序个数
    public static final int MAX_APPS = 20;

    //记录小程序被标记为无需更新的时间
    private HashMap<String, Long> lastCheckTimes;
    //需要检查更新的小程序
    private List<AppItem> pendingApps = null;
    // 被标记为无需更新的有效时长（5小时）
    public static final long MAX_AGE_MS = 5 * 60 * 1000 * 60;

    /**
     * 构造函数，设置默认值。
     */
    public SilentUpdateManager() {
        hasCheckedUpdate = false;
        inProgress = false;
        silentEnabled = false;
        allowMobile = false;
        // This 3000 ms default holds only until loadStrategy reads a non-negative config; a
        // negative config leaves delayMs and allowMobile at their previous values.
        delayMs = 3000;
        lastCheckTimes = new HashMap<>();
    }

    /**
     * 获取单例实例。
     *
     * @return SilentUpdateManager 实例
     */
    public static SilentUpdateManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // threads that read it outside the lock.
        if (sInstance == null) {
            synchronized (SilentUpdateManager.class) {
                if (sInstance == null) {
                    sInstance = new SilentUpdateManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 检查当前网络是否不允许静默更新。
     *
     * @return true 如果当前网络不允许静默更新，false 如果允许
     */
    private boolean isNetworkAllowed() {
        if (DEBUG) {
            Log.d(TAG, "网络已连接："
                    + SwanAppNetworkUtils.isNetworkAvailable(AppContextHolder.getContext())
                    + " ，Wifi已连接："
                    + SwanAppNetworkUtils.isWifiConnected(AppContextHolder.getContext())
                    + " ，是否允许使用移动网络："
                    + allowMobile);
        }
        // Returns true when the update must be skipped: no network at all, or no Wi-Fi while
        // allowMobile is false. With Wi-Fi connected it returns false whatever allowMobile is.
        if (!SwanAppNetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            // 未连接网络，不进行静默更新
            return true;
        }
        // 如果不允许使用移动网络，且当前未连接Wifi，则不允许更新
        return !allowMobile && !SwanAppNetworkUtils.isWifiConnected(AppContextHolder.getContext());
    }

    /**
     * 获取并加载静默更新策略。
     * 配置值 config / 10 为静默延时（毫秒），个位为1时允许使用移动网络进行静默更新。
     * 若配置值 < 0，则表示不进行静默更新。
     */
    private void loadStrategy() {
        int config = SwanServiceLocator.get().getSilentConfig();
        if (DEBUG) {
            Log.d(TAG, "pms 静默配置：" + config);
        }
        if (config < 0) {
            // Only silentEnabled changes on a negative config, so checkUpdate returns before any
            // network check.
            silentEnabled = false;
            return;
        }
        silentEnabled = true;
        // The tens and above give the delay and the last digit picks mobile use: config 30001
        // gives delayMs 3000 and allowMobile true, 30000 gives 3000 and false, 0 gives an
        // immediate run on Wi-Fi only.
        delayMs = config / 10;
        allowMobile = config - delayMs * 10 == 1;
        if (DEBUG) {
            Log.d(TAG, "当前策略：后台延时「" + delayMs + "」ms；" +
                    "是否使用移动网络：" + allowMobile);
        }
    }

    /**
     * 重新加载静默更新策略
     */
    public void refreshStrategy() {
        // Only reloads the config and starts no check; checkUpdate reloads it again anyway.
        loadStrategy();
        if (DEBUG) {
            Log.d(TAG, "更新标记开关状态：" + silentEnabled);
        }
    }

    /**
     * 前后台切换时触发静默更新检查
     */
    public void onForegroundChanged(boolean isForeground) {
        synchronized (this) {
            if (DEBUG) {
                Log.d(TAG, "被通知前后台切换，前台：" + isForeground);
            }
            // isForeground is used only in the log; every switch asks for a delayed check of up to
            // MAX_APPS apps with scene "6", still subject to the one-shot guard.
            checkUpdate(true, SilentUpdateManager.MAX_APPS, "6");
        }
    }

    /**
     * 检查是否有正在进行的静默更新任务。
     *
     * @return true 如果有更新在进行中，false 否则
     */
    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * 从历史记录中获取最近的小程序
     *
     * @param limit 限制数量
     */
    private void loadPendingApps(int limit) {
        pendingApps = queryHistoryApps(limit);
        if (DEBUG) {
            Log.d(TAG, "需要检查更新的小程序：" + pendingApps.size() + "个");
        }
    }

    /**
     * 检查update
     *
     * @param isBackground 是否延时执行
     * @param limit        小程序数量
     * @param scene        场景
     */
    public void checkUpdate(boolean isBackground, int limit, String scene) {
        synchronized (this) {
            // 如果已经检查过更新或正在更新中，则直接返回。
            if (this.hasCheckedUpdate || inProgress) {
                if (DEBUG) {
                    Log.d(TAG, "忽略静默更新, HasCheckedUpdate=" +
                            hasCheckedUpdate + ", IsInProgress=" + inProgress);
                }
                // hasCheckedUpdate is never cleared in this class, so only the first accepted
                // check per instance gets through; inProgress is cleared again by UpdateTask or
                // UpdateCallback.
                return;
            }
            // 如果远程开关未打开，则不进行静默更新。
            if (SwanFeatureGate.isEnabled()) {
                // 加载策略，初始化静默更新配置
                loadStrategy();
                // The strategy is reloaded on each call that passes the guard, so a changed config
                // applies to the next attempt.
                if (!silentEnabled) {
                    return;
                }
                // 当网络不符合时，也不进行静默更新。
                if (isNetworkAllowed()) {
                    return;
                }
                // 将上次检查更新的 flag 位设为 true。
                hasCheckedUpdate = true;
                // Both flags are set under the lock before posting, so a concurrent call returns
                // early. A call rejected by the gate, config or network sets neither flag, and a
                // later call can still try.
                inProgress = true;
                UpdateTask updateTask = new UpdateTask(this, limit, scene);

                // Background runs wait delayMs from the config, for example 3000 ms; otherwise the
                // task is posted with no delay.
                if (isBackground) {
                    //延时执行
                    ThreadUtils.post(updateTask, TAG, delayMs, TimeUnit.MILLISECONDS);
                    if (DEBUG) {
                        Log.d(TAG, delayMs + "ms后开始更新");
                    }
                } else {
                    ThreadUtils.post(updateTask, TAG);
                }
            }
        }
    }

    /**
     * 记录小程序被标记为无需更新的时间，用lastCheckTimes记录
     *
     * @param id 需要更新标记的id
     */
    public void markChecked(String id) {
        // 步骤1 初始化HashMap
        if (lastCheckTimes == null) {
            // Recreates the map lazily if it is null, although the constructor already creates it.
            lastCheckTimes = new HashMap<>();
        }
        // 步骤2 记录下指定小程序id的最近一次检查时间
        lastCheckTimes.put(id, System.currentTimeMillis());
    }


    /**
     * 是否在5小时内被标记为无需更新
     *
     * @param id 需要检查的id
     * @return 是否被检查过
     */
    public boolean isRecentlyChecked(String id) {
        // 步骤1 判断id是否存在
        if (TextUtils.isEmpty(id)) {
            // An empty or null id never counts as checked.
            return false;
        }
        // 步骤2 当前时间戳
        long currentTime = System.currentTimeMillis();
        // 步骤3 该id状态失效：超过了MAX_AGE_MS || 或者检查表中没有该小程序
        if (lastCheckTimes == null || !lastCheckTimes.containsKey(id) ||
                currentTime - lastCheckTimes.get(id) > MAX_AGE_MS) {
            if (DEBUG) {
                if (lastCheckTimes != null && lastCheckTimes.containsKey(id)) {
                    Log.d(TAG, "上次检查更新距现在超过5小时，状态失效。"
                            + " 当前时间戳：" + currentTime + "，"
                            + " 上次检查时间戳： " + lastCheckTimes.get(id) + " ，"
                            + "id = " + id);
                } else {
                    Log.d(TAG, "小程序未被标记未无更新， id = " + id);
                }
            }
            // Unknown or stale ids return false. The comparison is strictly greater, so an id
            // marked at time t is still recent at t + 18,000,000 ms and stale one millisecond
            // later.
            return false;
        } else {
            if (DEBUG) {
                Log.d(TAG, "id = " + id + " 的小程序已在5小时内被标记为无需更新，"
                        + "不走MaxAge逻辑");
            }
            return true;
        }
    }

    @NonNull
    private List<AppItem> queryHistoryApps(int maxSize) {
        // maxSize caps how many history entries are scanned, not how many are kept. Entries with
        // an empty appid or a missing or negative frameType are skipped but still use a slot:
        // maxSize 20 with 3 invalid entries among the first 20 yields 17 items.
        synchronized (this) {
            List<AppItem> newAppItems = new ArrayList<>();
            JSONObject data = DeviceDbHelper.getHistory();
            if (data == null || data.optJSONArray("history") == null) {
                // Returns an empty list rather than null when there is no history array, matching
                // the NonNull contract that loadPendingApps relies on when it logs size().
                return newAppItems;
            }
            JSONArray json = data.optJSONArray("history");
            for (int i = 0; i < json.length() && i < maxSize; i++) {
                JSONObject item = json.optJSONObject(i);
                String appId = item.optString("appid");
                int frameType = item.optInt("frameType", -1);
                if (TextUtils.isEmpty(appId) || frameType < 0) {
                    continue;
                }
                newAppItems.add((AppItem.Builder) new AppItem.Builder()
                        .setAppId(appId)
                        .setFrameType(frameType));
            }
            return newAppItems;
        }
    }

    /**
     * These static helpers let UpdateTask and UpdateCallback read and change the given instance's
     * private state; they do not take the instance lock.
     */
    public static void refreshPendingApps(SilentUpdateManager manager, int limit) {
        manager.loadPendingApps(limit);
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static List<AppItem> getPendingApps(SilentUpdateManager manager) {
        return manager.pendingApps;
    }

    public static boolean setInProgress(SilentUpdateManager manager, boolean inProgress) {
        manager.inProgress = inProgress;
        // Echoes back the value it was given.
        return inProgress;
    }
}
