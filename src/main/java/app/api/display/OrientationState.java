package app.api.display;

import static app.api.display.OrientationConstants.autoOrientation;
import static app.api.display.OrientationConstants.landscapeOrientation;
import static app.api.display.OrientationConstants.portraitOrientation;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import sdk.app.swan.apps.setting.display.DisplayModeSettings;

/**
 * Orientation 接口当前的状态
 *
 */
public class OrientationState {

    /**
     * 页面方向的喜好值，默认为 {@link OrientationConstants#portraitOrientation}
     */
    public String orientation;

    /**
     * 页面当前方向，默认为 {@link OrientationConstants#portraitOrientation}
     */
    public String currentOrientation;

    public String cachedOrientation;

    /**
     * 是否锁定页面方向，默认 false
     */
    public boolean locked;

    public boolean flagged;

    /**
     * Set while the page's orientation is not re-applied (see PageOrientationManager.suspendOrientation).
     */
    public boolean paused;

    /**
     * A forced orientation, when set, wins over the page's own.
     */
    public boolean forceEnabled;

    public String forcedOrientation;

    /**
     * 通过 orientation 创建状态
     *
     * @param orientation 方向
     * @return OrientationState
     */
    public static OrientationState fromOrientation(@Nullable String orientation) {
        // Only auto, portrait and landscape are kept. null, reverseLandscape and any other value
        // become portrait.
        OrientationState state = new OrientationState();
        state.orientation = !isValidOrientation(orientation) ?
                portraitOrientation : orientation;
        // 是否需要强制固定为竖屏下
        if (DisplayModeSettings.isPortraitOnly()) {
            state.orientation = portraitOrientation;
        }
        // The page starts in its preferred orientation. For "auto" this is "auto" until a lock
        // records a concrete rotation.
        state.currentOrientation = state.orientation;
        return state;
    }

    /**
     * reverseLandscape is not a valid preference here, although changeScreenOrientation accepts it
     * as a target.
     */
    public static boolean isValidOrientation(String orientation) {
        return TextUtils.equals(autoOrientation, orientation)
                || TextUtils.equals(portraitOrientation, orientation)
                || TextUtils.equals(landscapeOrientation, orientation);
    }
}
