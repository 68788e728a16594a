/*
 * Turns orientation names into Activity requested-orientation constants and can watch the device's
 * physical angle through a PageOrientationListener to switch back to "auto". startRotation locks
 * the activity to a target, records it and enables the listener. onRotationChanged first waits
 * until the device reaches that target, then, once the device turns to another recognized
 * orientation with system auto-rotate on, sets the current activity to "auto". setOrientation
 * always calls stopListening first, so any direct change cancels pending watching. The state
 * fields are volatile, so each read sees the latest write from any thread.
 */
package app.api.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;

import app.AppConfig;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;

/**
 * 管理页面屏幕方向
 */
public class PageRotator implements OrientationConstants {

    public static final String TAG = "SwanPageRotator";
    public static boolean DEBUG = AppConfig.DEBUG;


    /**
     * Name passed to startRotation; null when not watching.
     */
    public volatile String targetOrientation;
    public volatile OrientationEventListener listener;
    /**
     * Set once the sensor reports the target; reset by startRotation and stopListening.
     */
    public volatile boolean orientationMatched;

    /**
     * Static bridge called from PageOrientationListener's callback.
     */
    public static void handleOrientation(PageRotator rotator, int angle) {
        rotator.onRotationChanged(angle);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setOrientation(@NonNull Activity act, String orientation) {
        // Stopping first makes a direct set cancel any sensor-driven return to "auto".
        stopListening();
        int requestOrientation;
        switch (orientation) {
            case "portrait":
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case "landscape":
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case "reverseLandscape":
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            case "auto":
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_USER;
                break;
            default:
                // Unrecognized names become UNSPECIFIED, which the next switch does not apply, so
                // the activity keeps its request while listening is still stopped.
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        switch (requestOrientation) {
            // activity锁定竖屏
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            // activity锁定横屏
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // activity锁定反向横屏
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            // activity随设备方向
            case ActivityInfo.SCREEN_ORIENTATION_USER:
                act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            default:
        }
    }

    /**
     * Synchronized with release so creating and dropping the listener cannot interleave. The
     * listener is created once at SENSOR_DELAY_NORMAL and reused.
     */
    public synchronized void startRotation(@NonNull Activity act, String orientation) {
        if (listener == null) {
            listener = new PageOrientationListener(this, SwanServiceLocator.getAppContext(), SensorManager.SENSOR_DELAY_NORMAL);
        }

        setOrientation(act, orientation);

        // Set after setOrientation, because its stopListening clears the target and the flag.
        targetOrientation = orientation;
        orientationMatched = false;


        listener.enable();
    }

    public synchronized void release() {
        stopListening();
        listener = null;
    }

    public void stopListening() {
        targetOrientation = null;
        orientationMatched = false;
        // Reading the field once into a local means a concurrent release nulling it cannot strike
        // between the check and disable.
        OrientationEventListener currentListener = listener;
        if (currentListener != null) {
            currentListener.disable();
        }
    }

    private void onRotationChanged(int angle) {
        String orientationName = getOrientationFromAngle(angle);

        // Upside-down and unrecognized angles never change state.
        if (TextUtils.equals(orientationName, "unknown") || TextUtils.equals(orientationName, "reversPortrait")) {
            return;
        }
        // 收到目标方向后才视为matched
        if (TextUtils.equals(targetOrientation, orientationName)) {
            orientationMatched = true;
            return;
        }
        if (!orientationMatched) {
            return;
        }
        // 传感器旋转符合预期且系统允许自动旋转时恢复到自动变换
        if (!isAutoRotateEnabled()) {
            return;
        }
        // Uses the controller's current activity, not the one given to startRotation, and skips it
        // if finishing or destroyed.
        Activity currentActivity = SwanAppController.getInstance().getActivity();
        if (currentActivity != null && !currentActivity.isFinishing()
            && !currentActivity.isDestroyed()) {
            setOrientation(currentActivity, "auto");
        }
    }

    private String getOrientationFromAngle(int angle) {
        String orientationName;
        // 判断设备方向角度
        if (angle > 340 || angle < 20) {
            orientationName = "portrait";
        } else if (angle > 70 && angle < 110) {
            orientationName = "reverseLandscape";
        } else if (angle > 160 && angle < 200) {
            orientationName = "reversPortrait";
        } else if (angle > 250 && angle < 290) {
            orientationName = "landscape";
        } else {
            orientationName = "unknown";
        }
        return orientationName;
    }

    private boolean isAutoRotateEnabled() {
        try {
            // A nonzero ACCELEROMETER_ROTATION means system auto-rotate is on. Any exception
            // counts as off, so the rotator never switches to "auto" in that case.
            int autoRotate = Settings.System.getInt(
                SwanServiceLocator.getAppContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            return autoRotate != 0;
        } catch (Exception e) {
            if (PageRotator.DEBUG) {
                String msg = "isDeviceAutoRotateEnabled-failed:" + e;
            }
            return false;
        }
    }


}
