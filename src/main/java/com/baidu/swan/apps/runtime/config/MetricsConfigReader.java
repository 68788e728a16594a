/*
 * Decodes a SwanAppConfigData.MetricsConfig as three ints, a boolean, another int and then a list
 * of StringsConfig records. The sequence must match MetricsConfigWriter exactly, because the
 * boolean sits between the ints and reads are purely positional. A null list is replaced by a new
 * ArrayList. The static $ic interceptor may return its own result instead.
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

import java.util.ArrayList;

public class MetricsConfigReader extends ResponseCallback<SwanAppConfigData.MetricsConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MetricsConfigReader() {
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
    public SwanAppConfigData.MetricsConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.MetricsConfig) intercepted.objValue;
            }
        }
        SwanAppConfigData.MetricsConfig result = new SwanAppConfigData.MetricsConfig();
        result.width = dataReader.readInt();
        result.height = dataReader.readInt();
        result.depth = dataReader.readInt();
        // visible is read between depth and level. For example, width 320, height 480, depth 1,
        // visible true and level 2 arrive as int, int, int, boolean, int.
        result.visible = dataReader.readBoolean();
        result.level = dataReader.readInt();
        // Elements are decoded by StringsConfig.READER, and a null list becomes a mutable empty
        // ArrayList.
        if ((result.items = dataReader.readList(SwanAppConfigData.StringsConfig.READER)) == null) {
            result.items = new ArrayList<>();
        }
        return result;
    }
}
