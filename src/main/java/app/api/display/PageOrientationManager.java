/*
 * Static helpers that decide a page's screen orientation, apply it to an Activity, and report
 * orientation changes to the JS layer as a "screenOrientationChange" message. applyOrientation and
 * applyRequestedOrientation pick the forced orientation or the configured one from an
 * OrientationState and hand it to the single shared PageRotator. suspendOrientation sets paused on
 * the current model's state, which makes applyOrientation return early until
 * applyRequestedOrientation clears the flag again. onConfigurationChanged records the new
 * orientation in the state, then sends it after DELAY_MS on the page view, or at once when there
 * is no view. When there is no activity listener or the frame is an embedded view,
 * applyOrientation and suspendOrientation do nothing, while applyRequestedOrientation sets the raw
 * value directly.
 */
package app.api.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.AppConfig;
import app.mini.swan.core.message.model.FavorChangeEvent;
import app.runtime.SwanAppRuntime;
import app.frame.ActivityListener;
import app.home.launch.JsonUtils;
import app.home.launch.ScreenUtils;
import app.page.fragment.GuideConfigModel;
import app.runtime.SwanAppController;
import app.util.device.FoldScreenUtils;

import org.json.JSONObject;

/**
 * 页面屏幕方向的处理和发送
 */
public class PageOrientationManager implements OrientationConstants {
    /**
     * Only guards the building of debug message strings.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * The one rotator that getRotator, applyOrientation, applyRequestedOrientation, stopAutoRotate
     * and releaseRotator all act on, so its listener and target are shared process-wide.
     */
    public static final PageRotator ROTATOR = new PageRotator();
    public static final String TAG = "PageOrientationManager";
    /**
     * Delay in milliseconds used when onConfigurationChanged posts OrientationChangeTask on the
     * page view.
     */
    public static final int DELAY_MS = 50;

    @NonNull
    public static PageRotator getRotator() {
        return ROTATOR;
    }

    /**
     * Applies the state's orientation and, in non-forced "auto" mode, notifies JS when the real
     * screen orientation differs from the recorded one. Example: orientation "auto", forceEnabled
     * false, currentOrientation "portrait", and the screen is now landscape; orientationChanged
     * becomes true, currentOrientation becomes "landscape", a message is sent, and ROTATOR gets
     * "auto".
     */
    public static void applyOrientation(final Activity activity, OrientationState orientionState) {
        if (activity == null || orientionState == null) {
            return;
        }
        // 只在非嵌入视图场景处理方向
        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        // An embedded frame or a missing listener means the host owns the orientation, so nothing
        // is changed here.
        boolean isEmbedWithH5 = activityListener != null
                && activityListener.getFrameContainerType() == SwanFrameContainerType.EMBED_VIEW;
        if (activityListener == null || isEmbedWithH5) {
            return;
        }
        // 方向已暂停时不再变化
        if (orientionState.paused) {
            return;
        }
        // The fold-screen rotation lock is refreshed on every call that is not paused, before the
        // orientation comparison.
        updateOrientationLock(activity, orientionState);
        String orientation;
        if (ScreenUtils.isLandscape()) {
            orientation = "landscape";
        } else {
            orientation = "portrait";
        }

        boolean orientationChanged = false;
        // The first call only stores a baseline and sends no message.
        if (TextUtils.isEmpty(orientionState.currentOrientation)) {
            //首次记录当前方向
            orientionState.currentOrientation = orientation;
        } else {
            //随设备方向且当前方向与记录的方向不同时，记录最新的orientation并发消息通知方向变化
            orientationChanged =
                TextUtils.equals(orientionState.orientation, "auto")
                    && !orientionState.forceEnabled
                    && !TextUtils.isEmpty(orientionState.currentOrientation)
                    && !TextUtils.equals(orientation, orientionState.currentOrientation);
            if (orientationChanged) {
                orientionState.currentOrientation = orientation;
                sendOrientationChange(orientation);
            }
        }

        // A forced orientation wins over the configured one; setOrientation also stops any sensor
        // watching that is running.
        String targetOrientation;
        if (orientionState.forceEnabled) {
            targetOrientation = orientionState.forcedOrientation;
        } else {
            targetOrientation = orientionState.orientation;
        }
        ROTATOR.setOrientation(activity, targetOrientation);
    }

    /**
     * 更新屏幕方向锁定
     *
     * @param targetActivity 界面所处的activity
     * @param orientionState 方向配置
     */
    public static void updateOrientationLock(Activity targetActivity, OrientationState orientionState) {
        // Acts only when fold-screen support is enabled. On an applicable activity it locks
        // rotation when isOrientationAllowed is false; on any other activity it unlocks. Otherwise
        // nothing changes.
        if (targetActivity == null) {
            return;
        }
        if (FoldScreenUtils.isEnabled()) {
            if (FoldScreenUtils.isApplicable(targetActivity)) {
                ScreenUtils.setRotationLocked(targetActivity, !isOrientationAllowed(targetActivity, orientionState));
            } else {
                ScreenUtils.setRotationLocked(targetActivity, false);
            }
        }
    }

    /**
     * 根据方向配置和展示的activity应用横竖屏切换
     *
     * @param activity           能锁定屏幕的activity
     * @param requestedOrientation 设置屏幕方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void applyRequestedOrientation(@NonNull final Activity activity, final int requestedOrientation) {
        // 嵌入视图场景直接设置请求的方向
        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        // In an embedded frame, or with no listener, the raw requested value is applied directly.
        boolean isEmbedWithH5 = activityListener != null
                && activityListener.getFrameContainerType() == SwanFrameContainerType.EMBED_VIEW;
        if (activityListener == null || isEmbedWithH5) {
            activity.setRequestedOrientation(requestedOrientation);
            return;
        }
        // With no current model or no state, the method falls back to the raw int.
        OrientationState orientationState = null;
        final GuideConfigModel guideModel = SwanAppRuntime.getInstance().getCurrentModel();
        if (guideModel != null) {
            orientationState = guideModel.getOrientationState();
        }
        if (orientationState == null) {
            activity.setRequestedOrientation(requestedOrientation);
            return;
        }
        // Once a state exists, the passed int is not applied; the state's forced or configured
        // name decides.
        String targetOrientation;
        if (orientationState.forceEnabled) {
            targetOrientation= orientationState.forcedOrientation;
        } else {
            targetOrientation= orientationState.orientation;
        }
        // 重置暂停标记，有了新的方向控制
        orientationState.paused = false;
        // Clearing paused lets later applyOrientation calls apply orientations again.
        ROTATOR.setOrientation(activity, targetOrientation);
    }

    /**
     * 屏幕方向切换时的业务回调
     *
     * @param model        页面模型
     * @param newConfig 新的屏幕参数
     */
    public static void onConfigurationChanged(@NonNull final GuideConfigModel model, Configuration newConfig) {
        // An undefined configuration, or a model that is not ready, leaves the state unchanged and
        // sends nothing.
        if (newConfig == null || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            return;
        }
        if (!model.isReady()) {
            return;
        }
        if (DEBUG) {
            String msg = "onConfigurationChanged:" + newConfig.orientation;
        }
        // Any defined value other than LANDSCAPE maps to "portrait".
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        String orientation;
        if (isLandscape) {
            orientation = "landscape";
        } else {
            orientation = "portrait";
        }

        // Recording it here means a later applyOrientation that sees the same orientation finds no
        // difference and sends no second message.
        OrientationState orientationState = model.getOrientationState();
        if (orientationState != null) {
            orientationState.currentOrientation = orientation;
        }
        final View contentView = SwanAppRuntime.getInstance().getPageView(model.getPageId());
        // With a view, the send runs later through the view's message queue; without one it runs
        // synchronously.
        if (contentView != null) {
            contentView.postDelayed(new OrientationChangeTask(orientation), DELAY_MS);
        } else {
            sendOrientationChange(orientation);
        }
    }

    /**
     * Entry point used by OrientationChangeTask; same effect as sendOrientationChange.
     */
    public static void dispatchOrientation(String orientation) {
        sendOrientationChange(orientation);
    }

    /**
     * 方向配置是否允许页面所处的activity的requestedOrientation方向
     *
     * @param targetActivity 所控屏幕的activity
     * @param orientionState 方向配置
     * @return 是否支持方向切换
     */
    public static boolean isOrientationAllowed(@NonNull Activity targetActivity, OrientationState orientionState) {
        // A null state gives false. A forced state allows only "landscape" or "reverseLandscape".
        // Otherwise, "auto", "landscape" or an activity already requesting a landscape constant
        // allow it. Example: not forced, orientation "portrait", activity requesting
        // SCREEN_ORIENTATION_PORTRAIT gives false, so updateOrientationLock locks rotation.
        if (orientionState == null) {
            return false;
        }
        if (orientionState.forceEnabled) {
            if (TextUtils.equals(orientionState.forcedOrientation, "landscape")|| TextUtils.equals(orientionState.forcedOrientation, "reverseLandscape")) {
                return true;
            }
        } else {
            boolean requestCurrent = (targetActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) || (targetActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            if (TextUtils.equals(orientionState.orientation, "auto") || TextUtils.equals(orientionState.orientation,  "landscape")|| requestCurrent) {
                return true;
            }
        }
        return false;
    }

    /**
     * 停止监听设备方向
     *
     * @param targetActivity 所控屏幕的activity
     * @param orientionState 方向配置
     */
    public static void stopAutoRotate(Activity targetActivity, OrientationState orientionState) {
        // Disables the shared rotator's sensor listener and clears its target; the listener object
        // is kept for the next startRotation.
        ROTATOR.stopListening();
    }

    public static void releaseRotator() {
        // Also drops the listener, so the next startRotation builds a new one.
        ROTATOR.release();
    }

    /**
     * 将应用的当前配置对应的方向 dispatch 给JS层
     *
     * @param orientation landscape/portrait
     */
    public static void sendOrientationChange(String orientation) {
        // 屏幕尺寸
        Pair<Integer, Integer> screenSize = SwanAppRuntime.getInstance().getScreenSize();
        int screenWidth = ScreenUtils.pxToDp(screenSize.first);
        int screenHeight = ScreenUtils.pxToDp(screenSize.second);
        // 窗口尺寸
        Pair<Integer, Integer> windowSize = SwanAppRuntime.getInstance().getWindowSize();
        int windowWidth = ScreenUtils.pxToDp(windowSize.first);
        int windowHeight = ScreenUtils.pxToDp(windowSize.second);

        JSONObject obj = new JSONObject();
        JsonUtils.put(obj, "statusBarHeight", ScreenUtils.pxToDp(ScreenUtils.getStatusBarHeight()));
        JsonUtils.put(obj, "windowWidth", windowWidth);
        JsonUtils.put(obj, "windowHeight", windowHeight);
        JsonUtils.put(obj, "screenWidth", screenWidth);
        JsonUtils.put(obj, "screenHeight", screenHeight);
        JsonUtils.put(obj, "orientation", orientation);

        if (DEBUG) {
            String msg = "sendOrientationChangeToSwanJs:" + obj;
        }

        // The same event, carrying slaveId and the data object, is sent twice: once through
        // sendMessage and once directly to the slave id.
        FavorChangeEvent ed = new FavorChangeEvent("screenOrientationChange", null);
        String slaveId = SwanAppRuntime.getInstance().getSlaveId();
        ed.put("slaveId", slaveId);
        ed.put("data", obj);

        SwanAppRuntime.getInstance().sendMessage(ed);
        SwanAppRuntime.getInstance().sendMessageTo(slaveId, ed);
    }

    /**
     * Sets paused on the current model's state. It does nothing in an embedded frame, with no
     * listener, with no model or with no state.
     */
    public static void suspendOrientation() {
        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        boolean isEmbedWithH5 = activityListener != null
                && activityListener.getFrameContainerType() == SwanFrameContainerType.EMBED_VIEW;
        if (activityListener == null || isEmbedWithH5) {
            return;
        }
        OrientationState orientationState = null;
        final GuideConfigModel guideModel = SwanAppRuntime.getInstance().getCurrentModel();
        if (guideModel != null) {
            orientationState = guideModel.getOrientationState();
        }
        if (orientationState != null) {
            orientationState.paused = true;
        }
    }

    @SuppressLint("SwitchIntDef")
    @NonNull
    public static String getOrientationName(@NonNull final Activity act) {
        // The names match those PageRotator.setOrientation accepts. UNSPECIFIED and any other
        // constant give "unknown".
        switch (act.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return "portrait";
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return "landscape";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return "reverseLandscape";
            case ActivityInfo.SCREEN_ORIENTATION_USER:
                return "auto";
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            default:
                return "unknown";
        }
    }

    @NonNull
    public static String getRotationName(@NonNull final Activity act) {
        // ROTATION_90 maps to "landscape", ROTATION_270 to "reverseLandscape", and ROTATION_180 to
        // "reversPortrait", the spelling PageRotator also uses. Anything else gives "portrait".
        switch (act.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_180:
                return "reversPortrait";
            case Surface.ROTATION_270:
                return "reverseLandscape";
            case Surface.ROTATION_90:
                return "landscape";
            case Surface.ROTATION_0:
            default:
                return "portrait";
        }
    }
}
