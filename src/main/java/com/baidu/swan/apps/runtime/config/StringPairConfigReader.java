/*
 * Decodes a SwanAppConfigData.StringPairConfig as two strings, key then value.
 * StringPairConfigWriter writes them in that order. The static $ic interceptor may return its own
 * result without reading.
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

public class StringPairConfigReader extends ResponseCallback<SwanAppConfigData.StringPairConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringPairConfigReader() {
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
    public SwanAppConfigData.StringPairConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            // A non-null hook result is cast and returned directly, skipping both string reads.
            if (intercepted != null) {
                return (SwanAppConfigData.StringPairConfig) intercepted.objValue;
            }
        }
        SwanAppConfigData.StringPairConfig pair = new SwanAppConfigData.StringPairConfig();
        // Key is read first. For a pair written as "k" then "v", key becomes "k" and value becomes
        // "v".
        pair.key = dataReader.readString();
        pair.value = dataReader.readString();
        return pair;
    }
}
