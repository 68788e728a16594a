/*
 * Provides a do-nothing default for every EngineConfig method: the getters return null and the
 * listener methods ignore their argument. If the static interceptor is set, each getter returns
 * its non-null result instead, and the listener methods forward the call and discard the result.
 * Being abstract, the class is only used through subclasses, which may override any of these
 * defaults.
 */
package app.model.config;

import androidx.annotation.Nullable;

import com.baidu.searchbox.v8engine.V8EngineConfiguration;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.platform.swan.core.model.ModelListener;

public abstract class EngineConfigBase implements EngineConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EngineConfigBase() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public String getAppId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Null is also returned when the interceptor is set but gives back a null result.
        return null;
    }

    @Override
    public void setListener(ModelListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048577, this, listener);
        }
    }

    @Nullable
    @Override
    public V8EngineConfiguration.b_2 getEngineConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (V8EngineConfiguration.b_2) result.objValue;
            }
        }
        return null;
    }

    @Override
    public void removeListener(ModelListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, listener);
        }
    }

    @Override
    public String getInitBasePath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return null;
    }
}
