/*
 * Decodes a SwanAppConfigData.MapConfig whose values field is a map. Each map value is read
 * through a new MapEntriesReaderAdapter, which decodes it as a string-to-string map. A null map
 * yields MapConfig.empty(), so this body never returns null. The static $ic interceptor may return
 * its own result.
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

public class MapConfigReader extends ResponseCallback<SwanAppConfigData.MapConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MapConfigReader() {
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
    public SwanAppConfigData.MapConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.MapConfig) intercepted.objValue;
            }
        }
        // A fresh adapter holding this reader is created on each call. MapConfigWriter pairs it
        // with MapEntriesWriterAdapter on the write side.
        Map entries = dataReader.readMap(new MapEntriesReaderAdapter(this));
        if (entries == null) {
            // Falls back to the shared empty form rather than a new MapConfig with null values.
            return SwanAppConfigData.MapConfig.empty();
        }
        SwanAppConfigData.MapConfig result = new SwanAppConfigData.MapConfig();
        result.values = entries;
        return result;
    }
}
