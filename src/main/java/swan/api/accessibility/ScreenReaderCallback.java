/*
 * Answers the screen-reader query for AccessibilityApi. handle asks the API's static bridge
 * whether touch exploration is on and stores the boolean under screenReaderEnabled in a new JSON
 * object. It then sends that object to the script callback named by callback, with status code 0.
 * This body does not use the swanApp, activity and params arguments. A non-null result from the
 * static $ic hook replaces the body.
 */
package swan.api.accessibility;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.runtime.SwanApp;
import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import annotations.NonNull2;

import org.json.JSONObject;

public class ScreenReaderCallback implements SwanBaseApi.ActionHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is the owning API instance. handle uses its context, its query bridge and its
     * invokeCallback.
     */
    public final AccessibilityApi api;

    public ScreenReaderCallback(AccessibilityApi accessibilityApi) {
        // api is assigned before the hook runs, so it is set even when the hook takes over the
        // init body.
        this.api = accessibilityApi;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{accessibilityApi};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public ApiResult2 handle(@NonNull SwanApp swanApp, Activity activity, @NonNull2 JSONObject params, @NonNull String callback) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048576, this, swanApp, activity, params, callback)) != null) {
            return (ApiResult2) invokeLLLL.objValue;
        }
        // For example, touch exploration turned on sends {"screenReaderEnabled":true}. With it
        // off, or when the lookup throws, the callback gets {"screenReaderEnabled":false}.
        JSONObject result = new JSONObject();
        // Query failures report false rather than throwing.
        JsonUtils.put(result, AccessibilityApi.KEY_SCREEN_READER_ENABLED, Boolean.valueOf(AccessibilityApi.checkScreenReader(this.api, AccessibilityApi.getContext(this.api))));
        this.api.invokeCallback(callback, new ApiResult2(0, result));
        // The result is always ok, whatever the flag. The caller learns the value only from the
        // callback.
        return ApiResult2.ok();
    }
}
