/*
 * Applies landscape-device debug settings sent through the debugLandscapeConfig route to the
 * shared LandscapeDebugConfig instance. Each of the three keys in the "params" object is optional
 * and applied on its own, so a request can change one setting and leave the others as they were.
 */
package app.landscape.device;

import android.content.Context;
import android.widget.Toast;

import app.route.AbstractDispatcher;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.resource.ids.AppResources;
import app.core.swan.apps.api.action.SwanApiAction;
import app.game.factory.SwanServiceLocator;
import app.host.impl.LandscapeDebugConfig;
import app.runtime.SwanApp;

import org.json.JSONObject;

/**
 * SwanAPI 接口：横屏设备调试参数。/swanAPI/debugLandscapeConfig
 */
public class DebugLandscapeConfigAction extends SwanApiAction {

    public static final String ROUTE_PATH = "/swanAPI/debugLandscapeConfig";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_CONTENT_RATIO = "content_ratio";
    public static final String KEY_ADAPTATION_TYPE = "adaptation_type";

    public DebugLandscapeConfigAction(AbstractDispatcher dispatcher) {
        super(dispatcher, ROUTE_PATH);
    }

    @Override
    public boolean handle(Context context, RouteRequest request, SchemeCallback callback,
                          SwanApp swanApp) {
        // Only available in debug builds
        if (!DEBUG) {
            // Returning false reports the route as not handled.
            return false;
        }
        JSONObject params = SwanApiAction.parseParams(request, "params");
        // A missing or unparsable "params" object stops the request with a toast before any
        // setting is touched.
        if (params == null) {
            Toast.makeText(context, AppResources.StringRes2.aiapps_debug_params_empty, Toast.LENGTH_LONG).show();
            return false;
        }
        if (params.has(KEY_ENABLED)) {
            // org.json's optBoolean yields false for a value it cannot read as a boolean, so a
            // malformed "enabled" disables the setting rather than leaving it unchanged.
            LandscapeDebugConfig.INSTANCE.setEnabled(params.optBoolean(KEY_ENABLED));
        }
        if (params.has(KEY_CONTENT_RATIO)) {
            // A non-numeric value makes optDouble return NaN, which is then stored as a float NaN
            // ratio.
            LandscapeDebugConfig.INSTANCE.setContentRatio((float) params.optDouble(KEY_CONTENT_RATIO));
        }
        if (params.has(KEY_ADAPTATION_TYPE)) {
            // A value that cannot be read as an int is stored as 0.
            LandscapeDebugConfig.INSTANCE.setAdaptationType(params.optInt(KEY_ADAPTATION_TYPE));
        }
        // The success toast appears even when params contains none of the three keys.
        Toast.makeText(SwanServiceLocator.getAppContext(), AppResources.StringRes2.swan_app_landscape_device_debug_config_success, Toast.LENGTH_LONG).show();
        return true;
    }
}
