/*
 * Implements LogConfig by sending every getter and both update methods to the LogConfigManager
 * singleton. Each method first checks the static Titan interceptor $ic. When $ic is set and
 * returns a non-null result, that result is used and the singleton is not called. The class keeps
 * no state of its own, so all reads and writes go through the shared manager.
 */
package albeza.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

import app.core.yalog.storage.LogConfigManager;

public class DefaultLogConfig implements LogConfig {
    // Titan 热修复拦截器
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, it is told before the body runs. If it sets bit 1 of context.flag, it runs
     * its own body with this instance and the constructor returns early. With no interceptor the
     * constructor does nothing.
     */
    public DefaultLogConfig() {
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
    public float getLogRate() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        // This is the default path, taken when there is no interceptor or it returns null. The
        // value is read from the manager on each call rather than cached here.
        return LogConfigManager.getInstance().getLogRate();
    }

    @Override
    public float getCloudRate() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        return LogConfigManager.getInstance().getCloudRate();
    }

    @Override
    public boolean isSwitchOn() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return LogConfigManager.getInstance().isSwitchOn();
    }

    @Override
    public boolean isCloudEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return LogConfigManager.getInstance().isCloudEnabled();
    }

    @Override
    public void updateConfig(JSONObject json) {
        Interceptable interceptable = $ic;
        // A null result from invokeL means the interceptor did not handle the call, so the manager
        // update still runs. A non-null result replaces the update entirely.
        if (interceptable == null || interceptable.invokeL(1048577, this, json) == null) {
            LogConfigManager.getInstance().updateConfig(json);
            return;
        }
    }

    @Override
    public void updateConfig(JSONObject json, boolean fromCloud) {
        Interceptable interceptable = $ic;
        // This follows the same rule as the one-argument form. fromCloud is passed to the manager
        // unchanged.
        if (interceptable == null || interceptable.invokeLZ(1048578, this, json, fromCloud) == null) {
            LogConfigManager.getInstance().updateConfig(json, fromCloud);
            return;
        }
    }
}
