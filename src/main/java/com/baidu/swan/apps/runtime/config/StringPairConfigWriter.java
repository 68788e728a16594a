/*
 * Writes a SwanAppConfigData.StringPairConfig as its key string followed by its value string, the
 * order StringPairConfigReader reads. write casts and forwards to writeStringPairConfig. Each
 * consults the static $ic interceptor and skips its body on a non-null result.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class StringPairConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringPairConfigWriter() {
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

    // 包装类公开方法，直接调用配置方法
    @Override
    public void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        // Input of any other type throws ClassCastException before any string is written.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeStringPairConfig((SwanAppConfigData.StringPairConfig) data, objectWriter);
        }
    }

    public void writeStringPairConfig(@NonNull SwanAppConfigData.StringPairConfig pair, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, pair, objectWriter) == null) {
            // Swapping these two writes would make the reader store each key as the value and each
            // value as the key.
            objectWriter.writeString(pair.key);
            objectWriter.writeString(pair.value);
        }
    }
}
