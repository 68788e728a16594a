/*
 * Writes a SwanAppConfigData.EnabledConfig as one boolean, paired with EnabledConfigReader. write
 * casts the untyped argument and forwards to writeEnabledConfig. Each call first asks the static
 * $ic interceptor and skips its body if the hook returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class EnabledConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization of this object skips it.
     */
    public transient FieldHolder $fh;

    public EnabledConfigWriter() {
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
        // A value of another type fails with ClassCastException here, before anything is written.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeEnabledConfig((SwanAppConfigData.EnabledConfig) data, objectWriter);
        }
    }

    public void writeEnabledConfig(@NonNull SwanAppConfigData.EnabledConfig config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            // A single boolean is the whole encoding, so the reader must consume exactly one
            // boolean too.
            objectWriter.writeBoolean(config.enabled);
        }
    }
}
