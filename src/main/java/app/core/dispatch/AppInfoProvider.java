/*
 * Supplies the app name and channel, and applies a JSON config, by forwarding to SystemInfoUtils
 * unless the Titan interceptor in $ic answers first. Every method, the constructor included, reads
 * $ic once into a local and offers the call to the interceptor. It falls back to the static
 * forwarding only when the interceptor is absent or returns null. AppInfoProviderHolder creates
 * the shared instance.
 */
package app.core.dispatch;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import node.core.info.AppInfoSource;

import app.sysinfo.SystemInfoUtils;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

import org.json.JSONObject;

@AutoRegister
@HostScope
public class AppInfoProvider implements AppInfoSource {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When the interceptor sets bit 1 of the init flag, it runs its own init body with this
     * instance and the constructor returns early; otherwise the constructor does nothing.
     */
    public AppInfoProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void applyConfig(JSONObject json) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the interceptor handled the config, so
        // SystemInfoUtils is skipped and nothing is applied locally.
        if (interceptable == null || interceptable.invokeL(1048577, this, json) == null) {
            SystemInfoUtils.applyConfig(json);
            return;
        }
    }

    @Override
    public String getAppName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return SystemInfoUtils.getAppName();
    }

    @Override
    public String getChannel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return SystemInfoUtils.getChannel();
    }
}
