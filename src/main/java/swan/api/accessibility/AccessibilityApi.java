/*
 * Answers two accessibility queries from mini-app script calls: whether reduced motion is on and
 * whether a screen reader is on. Each annotated entry method logs the call and passes the raw data
 * string to the base handleAction along with a new handler object. The handler later reads device
 * state through the static bridges below and sends the answer back. Every method first offers its
 * call to the static $ic hook. A non-null result from the hook replaces the method's own body, so
 * the code below each hook check runs only when $ic is null or returns null.
 */
package swan.api.accessibility;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;
import swan.api.annotation.ApiMethod;
import app.platform.swan.core.api.base.SwanBaseApi;

public class AccessibilityApi extends SwanBaseApi {
    /**
     * Static and shared by all instances; it stays null unless assigned from outside, and while
     * null every hook check below is skipped.
     */
    public static Interceptable $ic;
    public static final String ACTION_IS_REDUCE_MOTION_ENABLED = "isReduceMotionEnabled";
    public static final String ACTION_IS_SCREEN_READER_ENABLED = "isScreenReaderEnabled";
    /**
     * These are the JSON field names under which the two handlers report their boolean answer.
     */
    public static final String KEY_REDUCE_MOTION_ENABLED = "reduceMotionEnabled";
    public static final String KEY_SCREEN_READER_ENABLED = "screenReaderEnabled";
    public static final String MODULE_NAME = "AccessibilityApi";
    public static final String SCALE_DISABLED = "0.0";
    public static final String SCALE_ENABLED = "1.0";
    public static final String SETTING_REDUCE_MOTION_PATH = "swanAPI/isReduceMotionEnabled";
    public static final String SETTING_SCREEN_READER_PATH = "swanAPI/isScreenReaderEnabled";
    public transient FieldHolder $fh;

    /**
     * The base constructor runs before the hook. When the hook sets bit 1 of the flag, it runs its
     * own init body and the constructor returns there.
     */
    public AccessibilityApi(@NonNull SwanApiContext swanApiContext) {
        super(swanApiContext);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    // Accessors used by the callback classes.
    public static Context getContext(AccessibilityApi accessibilityApi) {
        return accessibilityApi.getContext();
    }

    /**
     * This returns the same getContext() value as the accessor above. ReduceMotionCallback calls
     * this one and ScreenReaderCallback calls the other.
     */
    public static Context getHostContext(AccessibilityApi accessibilityApi) {
        return accessibilityApi.getContext();
    }

    /**
     * These static bridges let the handler classes reach the private query methods without
     * widening their access.
     */
    public static boolean checkScreenReader(AccessibilityApi accessibilityApi, Context context) {
        return accessibilityApi.queryScreenReader(context);
    }

    public static boolean checkReduceMotion(AccessibilityApi accessibilityApi, Context context) {
        return accessibilityApi.queryReduceMotion(context);
    }

    // Reduce motion counts as enabled when the transition animation scale is "0.0".
    private boolean queryReduceMotion(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, this, context);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // The value starts false, so an exception from the settings read is swallowed and motion
        // is reported as not reduced. TextUtils.equals is null-safe, so an unset setting (null)
        // gives false. The match is on the exact string: "0.0" gives true, while "1.0" or "0"
        // gives false.
        boolean reduced = false;
        try {
            reduced = TextUtils.equals(Settings.Global.getString(context.getContentResolver(), "transition_animation_scale"), SCALE_DISABLED);
            return reduced;
        } catch (Exception unused) {
            return reduced;
        }
    }

    // The screen reader counts as enabled when touch exploration is on.
    private boolean queryScreenReader(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65541, this, context);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // The value starts false, so any exception is caught and reported as no screen reader
        // instead of being thrown. This includes a null service being dereferenced.
        boolean enabled = false;
        try {
            enabled = ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();
            return enabled;
        } catch (Exception unused) {
            return enabled;
        }
    }

    @Override
    public String getApiName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // This name is returned whenever the hook does not supply one.
        return MODULE_NAME;
    }

    @ApiMethod(module = "Accessibility", name = ACTION_IS_REDUCE_MOTION_ENABLED, whitelistName = SETTING_REDUCE_MOTION_PATH)
    public ApiResult isReduceMotionEnabled(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, data);
            if (invokeL != null) {
                return (ApiResult) invokeL.objValue;
            }
        }
        // A new handler is built on each call and holds this instance, so it reads the context and
        // delivers its callback through the same API object. The ApiResult returned is whatever
        // handleAction produces.
        logCall("#isReduceMotionEnabled", false);
        return handleAction(data, true, false, true, new ReduceMotionCallback(this));
    }

    @ApiMethod(module = "Accessibility", name = ACTION_IS_SCREEN_READER_ENABLED, whitelistName = SETTING_SCREEN_READER_PATH)
    public ApiResult isScreenReaderEnabled(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, data);
            if (invokeL != null) {
                return (ApiResult) invokeL.objValue;
            }
        }
        logCall("#isScreenReaderEnabled", false);
        // This mirrors isReduceMotionEnabled with the same flags; only the handler differs.
        return handleAction(data, true, false, true, new ScreenReaderCallback(this));
    }
}
