/*
 * Writes a SwanAppConfigData.StringMapConfig as the single string map in values, matching
 * StringMapConfigReader. write casts the untyped argument and forwards to writeStringMapConfig.
 * Each checks the static $ic interceptor and skips its body when the hook returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class StringMapConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringMapConfigWriter() {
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
        // A non-null hook result here prevents writeStringMapConfig from running.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeStringMapConfig((SwanAppConfigData.StringMapConfig) data, objectWriter);
        }
    }

    public void writeStringMapConfig(@NonNull SwanAppConfigData.StringMapConfig config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            // One string map is the whole encoding, read back with readStringMap.
            objectWriter.writeStringMap(config.values);
        }
    }
}
