/*
 * Decodes a SwanAppConfigData.StringMapConfig from a single string-to-string map, which it stores
 * in values. A null map produces StringMapConfig.empty() instead of null. StringMapConfigWriter
 * writes the same map. The static $ic interceptor can return its own result in place of reading.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.base.common.codec.DataReader;
import app.core.base.common.runtime.serial.ResponseCallback;

import java.util.Map;

public class StringMapConfigReader extends ResponseCallback<SwanAppConfigData.StringMapConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringMapConfigReader() {
        super();
        // Titan hotfix hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public SwanAppConfigData.StringMapConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.StringMapConfig) intercepted.objValue;
            }
        }
        // The map comes straight from readStringMap and is stored without copying.
        Map<String, String> values = dataReader.readStringMap();
        if (values == null) {
            // The shared empty form is returned, so this body never yields null.
            return SwanAppConfigData.StringMapConfig.empty();
        }
        SwanAppConfigData.StringMapConfig result = new SwanAppConfigData.StringMapConfig();
        result.values = values;
        return result;
    }
}
