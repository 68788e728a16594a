/*
 * Adds, removes and queries the favorite state of the current mini-app page. favor and toggle
 * first query the state through PageFavoriteHelper with a callback object from this package, and
 * that callback then calls addFavor or deleteFavor. Those register a result callback in the static
 * CALLBACKS table under the action and page key, then send an ADD or DELETE event. The reply comes
 * back through notifyResult, which runs and drops the registered callback; the add and delete
 * callbacks broadcast the change with notifyChange and show a toast before passing the result on.
 */
package app.page.favorite2;

import android.app.Activity;
import android.text.TextUtils;

import app.AppConfig;
import app.platform.miniapp.core.device.DeviceInfo2;
import app.runtime.SwanAppRuntime;
import app.mini.swan.core.message.model.FavorChangeEvent;
import app.launch.model.info.LaunchInfo;
import app.page.fragment.PageContext;
import app.core.page.InterceptRequest;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.home.launch.JsonUtils;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏管理类
 */
public class PageFavoriteManager {
    public static final boolean DEBUG = AppConfig.DEBUG;
    public static final String TAG = "PageFavoriteManager";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_URL = "url";
    public static final String KEY_PARAMS = "params";

    public static final String FAVOR_CHANGE_EVENT = "pageFavorChange";
    public static final String KEY_DATA = "data";
    public static final String KEY_SLAVE_ID = "slaveId";
    public static final String KEY_IS_PAGE_FAVOR = "isPageFavor";
    public static final String VALUE_TRUE = "1";
    public static final String VALUE_FALSE = "0";

    /**
     * Pending result callbacks keyed by buildKey(tag, action); an entry lives from putCallback
     * until the matching notifyResult. It is shared by all instances and guarded by locking on the
     * map itself.
     */
    public static final Map<String, ResultCallback<Boolean>> CALLBACKS = new HashMap<>();

    /**
     * When set, this object is the base of the ADD event's parameters in place of a fresh object
     * holding the page url, and buildParams writes its other keys into it directly.
     */
    public JSONObject extraParams; //额外的收藏参数

    public PageFavoriteManager() {}

    public PageFavoriteManager(JSONObject params) {
        this.extraParams = params;
    }

    /**
     * 查询收藏状态
     *
     * @param callback 查询结果回调
     */
    public static void queryFavor(ResultCallback<Boolean> callback) {
        // Null when no page is current; it is passed to checkFavorite as is.
        InterceptRequest request = getPageContext();
        PageFavoriteHelper.checkFavorite(SwanAppController.get().getSwanApp(), request, callback);
    }

    /**
     * 注册收藏结果回调
     *
     * @param tag 回调标记
     * @param action 事件动作
     * @param callback 回调
     */
    public static void putCallback(String tag, String action, ResultCallback<Boolean> callback) {
        // An empty tag or action stores nothing, so that callback is never called. A second
        // registration under the same key replaces the first, which then never fires.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(action)) {
            return;
        }
        synchronized (CALLBACKS) {
            String key = buildKey(tag, action);
            CALLBACKS.put(key, callback);
        }
    }

    /**
     * 回调结果
     *
     * @param tag 回调标记
     * @param action 事件动作
     * @param result 结果
     */
    public static void notifyResult(String tag, String action, boolean result) {
        synchronized (CALLBACKS) {
            String key = buildKey(tag, action);
            ResultCallback<Boolean> callback = CALLBACKS.get(key);
            // An unknown key, or one already answered, makes this a no-op. The callback runs while
            // the lock is held and is removed right after, so each registration is answered at
            // most once.
            if(callback != null) {
                callback.onResult(result);
                CALLBACKS.remove(key);
            }
        }
    }

    /**
     * 回调表的键：动作/标记
     */
    public static String buildKey(String tag, String action) {
        // For example action "ADD" and tag "k1" give "ADD/k1" where the separator is "/", as on
        // Android.
        return action + File.separator + tag;
    }

    /**
     * Sends a pageFavorChange event whose data entry holds the JSON text with slaveId set to the
     * current slave id and isPageFavor set to "1" when favored or "0" otherwise.
     */
    public static void notifyChange(boolean favor) {
        // 构建Event对象并发送事件
        String slaveId = SwanAppRuntime.get().getSlaveId();
        // creat event data
        Map<String, String> data = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_SLAVE_ID, slaveId);
            if(favor) {
                object.put(KEY_IS_PAGE_FAVOR, VALUE_TRUE);
            }else {
                object.put(KEY_IS_PAGE_FAVOR, VALUE_FALSE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put(KEY_DATA, object.toString());
        FavorChangeEvent event = new FavorChangeEvent(FAVOR_CHANGE_EVENT, data);
        SwanAppRuntime.get().sendEvent(event);
    }

    /**
     * 收藏当前页，已收藏时直接回调成功
     *
     * @param callack 收藏结果回调
     */
    public void favor(ResultCallback<Boolean> callack) {
        // With no current page nothing is sent and the callback is never called.
        InterceptRequest request = getPageContext();
        if(request == null) {
            return;
        }
        queryFavor(new AddFavorCheckCallback(this, callack, request));
    }

    /**
     * 切换当前页的收藏状态
     */
    public void toggle(ResultCallback<Boolean> callack) {
        InterceptRequest request = getPageContext();
        // ToggleFavorCallback deletes when the query says the page is favored and adds otherwise.
        handleFavor(request, callack);
    }

    /**
     * Builds the ADD payload: url only when extraParams is null, then params and scheme, plus
     * appName, iconUrl and appDesc when the app has launch info.
     */
    private JSONObject buildParams(String uKey, InterceptRequest request) {
        JSONObject params;
        if(extraParams == null) {
            params = new JSONObject();
            JsonUtils.put(params, KEY_URL, PageFavoriteHelper.buildPagePath(request));
        }else {
            params = extraParams;
        }
        JsonUtils.put(params, KEY_PARAMS, request.getParams());
        JsonUtils.put(params, "scheme",
                PageFavoriteHelper.buildFavoriteUrl(getApp(), request, "1201000700000000"));
        LaunchInfo appInfo = getApp().getAppInfo();
        if (appInfo != null) {
            JsonUtils.put(params, "appName", appInfo.getAppName());
            JsonUtils.put(params, "iconUrl", appInfo.getIconUrl());
            JsonUtils.put(params, "appDesc", appInfo.getAppDesc());
        }
        return params;
    }

    /**
     * In lite mode the request is made from the device path, used for both arguments of
     * InterceptRequest.create; otherwise it is the current page's frame params, or null when no
     * page is current.
     */
    public static InterceptRequest getPageContext() {
        InterceptRequest interceptRequest = null;
        SwanApp swanApp = SwanAppController.get().getSwanApp();
        if (swanApp.isLiteMode()) {
            String path = DeviceInfo2.get().getPath();
            interceptRequest = InterceptRequest.create(path, path);
        }else {
            PageContext pc = SwanAppRuntime.get().getCurrentPage();
            if(pc == null) {
                return null;
            }
            interceptRequest = pc.getFrameParams();
        }
        return interceptRequest;
    }

    private Activity getActivity() {
        return SwanAppController.get().getActivity();
    }

    public SwanApp getApp() {
        return SwanAppController.get().getSwanApp();
    }

    /**
     * 供回调类调用
     */
    public static void addFavorOf(PageFavoriteManager manager, InterceptRequest request, ResultCallback<Boolean> callback) {
        // The callback classes reach the private addFavor, deleteFavor and showToast through these
        // static forwarders.
        manager.addFavor(request, callback);
    }

    /**
     * 供回调类调用
     */
    public static void deleteFavorOf(PageFavoriteManager manager, InterceptRequest request, ResultCallback<Boolean> callback) {
        manager.deleteFavor(request, callback);
    }

    /**
     * 供回调类调用
     */
    public static void showToastOf(PageFavoriteManager manager, int stringId) {
        manager.showToast(stringId);
    }

    private void deleteFavor(final InterceptRequest request, final ResultCallback<Boolean> callback) {
        final String uKey = PageFavoriteHelper.getUKey(getApp(), request);
        // The callback is registered before the event is sent, so a reply given to notifyResult
        // with this uKey and "DELETE" can find it; the DELETE event carries no parameters.
        putCallback(uKey, "DELETE", new DeleteFavorCallback(this, callback));
        PageFavoriteHelper.sendFavoriteEvent(uKey, "DELETE", null);
    }

    private void addFavor(final InterceptRequest request, final ResultCallback<Boolean> callback){
        final String uKey = PageFavoriteHelper.getUKey(getApp(), request);
        // Keyed by this page's uKey and "ADD", the pair notifyResult must receive to reach this
        // callback.
        putCallback(uKey, "ADD", new AddFavorCallback(this, callback));
        PageFavoriteHelper.sendFavoriteEvent(uKey, "ADD", buildParams(uKey, request));
    }

    private void handleFavor(final InterceptRequest request, final ResultCallback<Boolean> callback) {
        queryFavor(new ToggleFavorCallback(this, request, callback));
    }

    private void showToast(final int stringId) {
        // With favorites disabled no toast is shown, though the result callbacks still run.
        if (!PageFavoriteHelper.getFavoriteManager().isFavoriteEnabled()) {
            return;
        }
        // The toast itself is built later, when ThreadUtils2 runs the FavorToastRunnable.
        ThreadUtils2.post(new FavorToastRunnable(this, stringId));
    }
}
