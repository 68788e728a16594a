/*
 * Decodes a SwanAppConfigData.NestedMapConfig: a map whose values are StringPairConfig objects,
 * each decoded by a new NestedEntryReader. A null map gives NestedMapConfig.empty() rather than
 * null. NestedMapConfigWriter writes the same layout. The static $ic interceptor may return its
 * own result.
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

public class NestedMapConfigReader extends ResponseCallback<SwanAppConfigData.NestedMapConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NestedMapConfigReader() {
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
    public SwanAppConfigData.NestedMapConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.NestedMapConfig) intercepted.objValue;
            }
        }
        // The raw Map holds whatever keys readMap produces, with each value coming from the
        // NestedEntryReader built here.
        Map entries = dataReader.readMap(new NestedEntryReader(this));
        if (entries == null) {
            // The shared empty form is returned, so this body never returns null.
            return SwanAppConfigData.NestedMapConfig.empty();
        }
        SwanAppConfigData.NestedMapConfig result = new SwanAppConfigData.NestedMapConfig();
        result.entries = entries;
        return result;
    }
}
