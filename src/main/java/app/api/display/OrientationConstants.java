/*
 * Holds the shared orientation names, event names, JSON keys, status values, rotation degrees, and
 * error code and message pairs. PageOrientationApi implements this interface so it can use them
 * unqualified. The action classes import them statically.
 */
package app.api.display;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 页面方向相关的一些常量
 */
public interface OrientationConstants {
    /**
     * Source retention means this marker annotation is dropped at compile time. It declares no
     * members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OrientationMarker {
    }

    /**
     * All orientation comparisons use TextUtils.equals against these strings.
     * OrientationState.isValidOrientation accepts only auto, portrait and landscape as page
     * preferences.
     */
    String autoOrientation = "auto";
    String portraitOrientation = "portrait";
    String landscapeOrientation = "landscape";
    String reverseLandscapeOrientation = "reverseLandscape";
    String reversePortraitOrientation = "reversPortrait";
    String unknownOrientation = "unknown";

    String screenOrientationChangeEvent = "screenOrientationChange";
    String pageLockStatusEvent = "pageLockStatus";

    /**
     * JSON key read from the request to check that the caller is the current page.
     */
    String slaveIdKey = "slaveId";
    String orientationKey = "orientation";
    String statusBarHeightKey = "statusBarHeight";
    String windowWidthKey = "windowWidth";
    String windowHeightKey = "windowHeight";
    String screenWidthKey = "screenWidth";
    String screenHeightKey = "screenHeight";
    String lockStatusKey = "lockStatus";

    /**
     * Used as the lockStatus payload: a locked page receives statusFailure (1) and an unlocked
     * page receives statusSuccess (0).
     */
    int statusSuccess = 0;
    int statusFailure = 1;

    int animationDuration = 20;
    int rotation0 = 0;
    int rotation90 = 90;
    int rotation180 = 180;
    int rotation270 = 270;
    int rotation360 = 360;

    /**
     * Each code pairs with the message below it through PageOrientationApi.getErrorMessage. Code
     * 2004 comes only from SetOrientationAction.
     */
    int errorInternal = 1001;
    String internalErrorMessage = "内部错误，执行失败";
    int errorInvalidMode = 2001;
    String invalidModeMessage = "当前运行形态不支持调用";
    int errorBackground = 2002;
    String backgroundMessage = "不支持小程序在后台时调用";
    int errorPageBackground = 2003;
    String pageBackgroundMessage = "不支持页面在后台时调用";
    int errorLockedOrientation = 2004;
    String lockedOrientationMessage = "方向锁定状态下，不支持改变屏幕方向";
    int errorUnsupported = 2005;
    String unsupportedMessage = "暂不支持";
}
