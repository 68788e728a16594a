/*
 * Hosts a half-screen mini-app view inside an existing activity. It inflates a container layout,
 * adds it over the activity's content area, and forwards that activity's lifecycle, configuration,
 * memory, permission, result and key events to the view. The first show() for an activity saves
 * the window flags and system UI visibility and registers application-wide callbacks, and finish()
 * undoes all of it. The inner relays let only the hosted activity's events through. Two listener
 * lists, each locked on itself, are fanned out by ScreenStateRelay and HeightEventRelay and
 * cleared on finish.
 */
package app.halfscreen;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.view.SwanAppHalfScreenView;

import app.swan.host.ui.HalfScreenHost;
import app.AppConfig;
import com.baidu.baike.R;
import app.sdk.swan.main.embed.config.RuntimeConfig;
import app.log.SwanLog;
import app.context.AppContextHolder;
import app.game.factory.SwanServiceLocator;
import app.swan.core.apps.stat.mode.BooleanStatLogger;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 1. 管理host Activity，处理视图分发事件
 * 2. 管理window参数
 * 3. 管理container布局，并添加半屏
 * 4. 支持onActivityResult
 * 5. 支持onConfigurationChanged
 * 6. 监听Activity生命周期，释放资源
 */
public class HalfScreenManager {

    public static final boolean DEBUG = AppConfig.DEBUG;
    public static final String TAG = "c";

    /**
     * The application delivers these callbacks for every activity, so each one is passed on only
     * for the hosted activity. The created and save-state callbacks do nothing, and post-created
     * is used for setup instead.
     */
    public class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // This is an identity check. Once finish() has set activity to null, no activity
            // matches, so late callbacks are dropped.
            if (activity != getActivity(HalfScreenManager.this)) {
                return;
            }
            onPostCreated();
        }

        @Override
        public void onActivityStarted(@NonNull  Activity activity) {
            if (activity != getActivity(HalfScreenManager.this)) {
                return;
            }
            onStart();
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (activity != getActivity(HalfScreenManager.this)) {
                return;
            }
            onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (activity != getActivity(HalfScreenManager.this)) {
                return;
            }
            onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (activity != getActivity(HalfScreenManager.this)) {
                return;
            }
            onStop();
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (activity != getActivity(HalfScreenManager.this)) {
                return;
            }
            // onDestroy ends in finish(), which unregisters this relay, so destroying the host
            // activity tears the half screen down.
            onDestroy();
        }
    }

    /**
     * Registered on the Application in show() so configuration changes and trim-memory levels
     * reach the half-screen view. onLowMemory is ignored.
     */
    public class ConfigMemoryListener implements ComponentCallbacks2 {

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            onConfigurationChanged2(newConfig);
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onTrimMemory(int level) {
            onTrimMemory2(level);
        }
    }

    /**
     * Snapshot of the window flags and decor system UI visibility, taken before the container is
     * attached so finish() can put the window back. flagsSaved makes a restore apply only after a
     * successful save, and only once per save.
     */
    public class WindowStateSaver {

        public Activity activity;
        public boolean flagsSaved;
        public int savedFlags;
        public int savedSystemUiVisibility;

        public WindowStateSaver(Activity activity) {
            this.flagsSaved = false;
            this.activity = activity;
        }

        @UiThread
        public void saveWindow() {
            // With no window nothing is recorded and flagsSaved stays false, so a later
            // restoreWindow() does nothing.
            if (this.activity.getWindow() == null) {
                return;
            }
            this.savedFlags = this.activity.getWindow().getAttributes().flags;
            this.savedSystemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            this.flagsSaved = true;
        }

        @UiThread
        public void restoreWindow() {
            if (this.activity.getWindow() == null) {
                return;
            }
            if (this.flagsSaved) {
                // Starts from a copy of the current attributes and replaces only the flags. Other
                // attribute changes made while showing are kept; only the flags and system UI
                // visibility are rolled back.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(this.activity.getWindow().getAttributes());
                params.flags = this.savedFlags;
                this.activity.getWindow().setAttributes(params);
                this.activity.getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility);
                this.flagsSaved = false;
            }
        }
    }

    /**
     * Set from the first show() until finish(). A non-null value is what show() treats as "already
     * hosting".
     */
    public Activity activity;
    public ViewGroup containerView;
    public SwanAppHalfScreenView halfScreenView;
    public WindowStateSaver windowStateSaver;

    public Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleRelay();
    public ConfigMemoryListener configCallbacks = new ConfigMemoryListener();
    /**
     * These lists are changed and iterated while synchronized on the list itself, and the relays
     * hold the same lock while dispatching.
     */
    public List<HalfScreenHost.UiStateListener> screenStateListeners = new ArrayList<>();
    public List<HalfScreenHost.AnimationListener> heightListeners = new ArrayList<>();
    /**
     * Both relays are handed to the half-screen view in show() and fan its callbacks out to the
     * two lists above.
     */
    public HalfScreenHost.UiStateListener screenStateRelay = new ScreenStateRelay(this);
    public HalfScreenHost.AnimationListener heightEventRelay = new HeightEventRelay(this);

    public static List<HalfScreenHost.UiStateListener> getScreenStateListeners(HalfScreenManager manager) {
        return manager.screenStateListeners;
    }

    public static List<HalfScreenHost.AnimationListener> getHeightListeners(HalfScreenManager manager) {
        return manager.heightListeners;
    }

    public static Activity getActivity(HalfScreenManager manager) {
        return manager.activity;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns silently if the activity, its window or its decor view is missing, or if key is
     * empty. A different activity replaces the current host. The same activity only gets a
     * refreshed runtime config before relaunching.
     */
    public void show(Activity newActivity, String key, JSONObject settings) {
        if (newActivity == null || newActivity.getWindow() == null || newActivity.getWindow().getDecorView() == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // finish() sets activity to null, so the branch below treats the new activity as a first
        // show.
        if (activity != newActivity && activity != null) {
            // 清空资源
            finish();
        }
        if (activity == null) {
            // 首次显示
            activity = newActivity;
            windowStateSaver = new WindowStateSaver(activity);
            // The window state is captured before the container is added, so a restore returns to
            // the state from before the half screen.
            windowStateSaver.saveWindow();
            containerView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.swanapp_half_screen_activity, null);
            halfScreenView = containerView.findViewById(R.id.swan_app_half_screen_container);
            halfScreenView.setLifecycleCallback(screenStateRelay);
            halfScreenView.setViewChangeCallback(heightEventRelay);
            halfScreenView.bindHost(activity, containerView.findViewById(R.id.swan_app_half_activity_mask));
            // Settings JSON and the config embedded in key are combined; see mergeRuntimeConfig
            // for how null on either side is handled.
            halfScreenView.setRuntimeConfig(mergeRuntimeConfig(settings, parseRuntimeConfig(key)));
            // If the content view can't take the container, the method returns before registering
            // callbacks or launching.
            if (!attachContainer()) {
                return;
            }

            // Registered once per new host; finish() unregisters both.
            AppContextHolder.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
            AppContextHolder.getApplication().registerComponentCallbacks(configCallbacks);
        } else {
            // 更新settings
            halfScreenView.setRuntimeConfig(mergeRuntimeConfig(settings, parseRuntimeConfig(key)));
        }
        // Runs on both the first-show and the update path, so every accepted call launches key
        // again.
        halfScreenView.launch(key, activity);
    }

    /**
     * Teardown order: remove the container, unregister the callbacks, clear both listener lists,
     * drop the references, then restore the window. If nothing was attached, detachContainer
     * returns early, and a null saver is skipped.
     */
    public void finish() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"finish"});
        detachContainer();
        // 取消监听
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
        AppContextHolder.getApplication().unregisterComponentCallbacks(configCallbacks);
        // Clearing here drops every registered listener. ScreenStateRelay.onDismiss therefore
        // copies the list before calling finish().
        synchronized (heightListeners) {
            heightListeners.clear();
        }
        synchronized (screenStateListeners) {
            screenStateListeners.clear();
        }
        // 释放引用
        activity = null;
        containerView = null;
        halfScreenView = null;
        // 恢复窗口属性
        if (windowStateSaver != null) {
            windowStateSaver.restoreWindow();
            windowStateSaver = null;
        }
    }

    /**
     * Returns false only when no view is shown. If the view doesn't consume back itself, the half
     * screen is hidden and true is still returned, so the activity's own back handling doesn't
     * run.
     */
    public boolean onBackPressed() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onBackPressed"});
        if (halfScreenView == null) {
            return false;
        }
        if (halfScreenView.onBackPressed()) {
            return true;
        }
        halfScreenView.hideHalfScreen();
        return true;
    }

    /**
     * The view is told first because finish() nulls halfScreenView, after which it could no longer
     * be reached.
     */
    public void onDestroy() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onDestroy"});
        if (halfScreenView != null) {
            halfScreenView.onDestroy();
        }
        finish();
    }

    public void onPause() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onPause"});
        if (halfScreenView != null) {
            halfScreenView.onPause();
        }
    }

    public void onPostCreated() {
        // The night-mode state is logged and then passed as the first argument of updateCover,
        // with false as the second.
        Boolean launchedFullScreen = SwanServiceLocator.getNightModeProvider().isNightMode();
        BooleanStatLogger.log(launchedFullScreen);
        if (halfScreenView != null) {
            halfScreenView.updateCover(launchedFullScreen.booleanValue(), false);
        }
    }

    public void onResume() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onResume"});
        if (halfScreenView != null) {
            halfScreenView.onResume();
        }
    }

    public void onStart() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onStart"});
        if (halfScreenView != null) {
            halfScreenView.onStart();
        }
    }

    public void onStop() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onStop"});
        if (halfScreenView != null) {
            halfScreenView.onStop();
        }
    }

    /**
     * Called by ConfigMemoryListener; ignored while no view is attached.
     */
    public void onConfigurationChanged2(@NonNull Configuration newConfig) {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onConfigurationChanged:: newConfig: " + newConfig});
        if (halfScreenView == null) {
            return;
        }
        halfScreenView.onConfigurationChanged(newConfig);
    }

    /**
     * Also called by ConfigMemoryListener; the level is passed through unchanged.
     */
    public void onTrimMemory2(int level) {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"onTrimMemory:: level:" + level});
        if (halfScreenView == null) {
            return;
        }
        halfScreenView.onTrimMemory(level);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (DEBUG)
            SwanLog.debug(TAG, new Object[]{"onRequestPermissionsResult:: requestCode: " + requestCode + ", permissions: " + Arrays.toString(permissions) +
                ", grantResults: " + Arrays.toString(grantResults)});
        if (halfScreenView == null) {
            return;
        }
        halfScreenView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * False when nothing is shown, so the caller can handle the result itself; otherwise the view
     * decides.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (DEBUG)
            SwanLog.debug(TAG, new Object[]{"onActivityResult:: requestCode: " + requestCode + ", resultCode: " +
                resultCode + ", data: " + data});
        if (halfScreenView == null) {
            return false;
        }
        return halfScreenView.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The view gets the key first. An unconsumed back key falls through to onBackPressed, which
     * returns true whenever a view exists. For example, KEYCODE_BACK not consumed by the view
     * leads to hideHalfScreen() and true, while any other unconsumed key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (DEBUG)
            SwanLog.debug(TAG, new Object[]{"onKeyDown:: keyCode: " + keyCode + ", event: " + event});
        if (halfScreenView == null) {
            return false;
        }
        if (halfScreenView.onKeyDown(keyCode, event)) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackPressed();
        }
        return false;
    }

    /**
     * Null while no half screen is attached.
     */
    public ActivityResultDispatcher getResultDispatcher() {
        if (DEBUG) SwanLog.debug(TAG, new Object[]{"getResultDispatcher"});
        if (halfScreenView == null) {
            return null;
        }
        return halfScreenView.getResultDispatcher();
    }

    public SwanAppProcessInfo getProcessInfo() {
        return SwanAppProcessInfo.P0;
    }

    /**
     * A null listener is reported as success and not stored. A duplicate returns true without
     * being re-added, so each listener appears once and is notified once.
     */
    public boolean addScreenStateListener(HalfScreenHost.UiStateListener listener) {
        if (listener == null) {
            return true;
        }
        synchronized (screenStateListeners) {
            if (screenStateListeners.contains(listener)) {
                return true;
            }
            return screenStateListeners.add(listener);
        }
    }

    /**
     * Null returns true; otherwise true only if the listener was in the list.
     */
    public boolean removeScreenStateListener(HalfScreenHost.UiStateListener listener) {
        if (listener == null) {
            return true;
        }
        synchronized (screenStateListeners) {
            return screenStateListeners.remove(listener);
        }
    }

    /**
     * Same null and duplicate rules as addScreenStateListener, applied to the height list.
     */
    public boolean addHeightListener(HalfScreenHost.AnimationListener listener) {
        if (listener == null) {
            return true;
        }
        synchronized (heightListeners) {
            if (heightListeners.contains(listener)) {
                return true;
            }
            return heightListeners.add(listener);
        }
    }

    public boolean removeHeightListener(HalfScreenHost.AnimationListener listener) {
        if (listener == null) {
            return true;
        }
        synchronized (heightListeners) {
            return heightListeners.remove(listener);
        }
    }

    /**
     * 将半屏view添加到decorView的content布局中
     */
    private boolean attachContainer() {
        // The container goes into android.R.id.content as its last child with MATCH_PARENT in both
        // directions, so it covers the activity's content area and draws above it. Returns false
        // if no content ViewGroup is found.
        View decorView = this.activity.getWindow().getDecorView();
        if (decorView == null) {
            return false;
        }
        View parent = decorView.findViewById(android.R.id.content);
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) parent).addView(this.containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Returns true when there is no container to remove. It returns false when the container has
     * no ViewGroup parent, for example if it was never attached; finish() ignores the result.
     */
    private boolean detachContainer() {
        if (this.containerView == null) {
            return true;
        }

        ViewParent parent = this.containerView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }

        ((ViewGroup) parent).removeView(this.containerView);
        return true;
    }

    /**
     * key is parsed as a URI, one query parameter is read as a JSON object, and its runtimeConfig
     * string is parsed. A missing parameter or any exception, such as malformed JSON, is logged
     * where relevant and yields null, the same as having no config. optString returns an empty
     * string when runtimeConfig is absent.
     */
    private RuntimeConfig parseRuntimeConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Uri uri = Uri.parse(key);
        try {
            String bdboxAppJsonStr = uri.getQueryParameter("_baiduboxapp");
            if (TextUtils.isEmpty(bdboxAppJsonStr)) {
                return null;
            }
            JSONObject bdboxAppJson = new JSONObject(bdboxAppJsonStr);
            String runtimeConfigStr = bdboxAppJson.optString("runtimeConfig");
            return RuntimeConfig.fromJsonString(runtimeConfigStr);
        } catch (Exception e) {
            SwanLog.error(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * With null settings the parsed config, possibly null, is used as is. With a null parsed
     * config one is built from the settings alone. Only when both exist are they merged with
     * mergeJson.
     */
    private RuntimeConfig mergeRuntimeConfig(JSONObject json, RuntimeConfig config) {
        if (json == null) {
            return config;
        }
        if (config == null) {
            return RuntimeConfig.fromJson(json);
        }
        return RuntimeConfig.mergeJson(json, config);
    }
}
