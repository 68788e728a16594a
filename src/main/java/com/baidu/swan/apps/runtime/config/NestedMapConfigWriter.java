/*
 * Writes a SwanAppConfigData.NestedMapConfig by passing its entries map to writeObject, with a new
 * NestedEntryWriter for the values. This mirrors NestedMapConfigReader. write casts and forwards
 * to writeNestedMapConfig. Each checks the static $ic interceptor and skips its body when it
 * returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class NestedMapConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NestedMapConfigWriter() {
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
        // Input that is not a NestedMapConfig throws ClassCastException at this cast.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeNestedMapConfig((SwanAppConfigData.NestedMapConfig) data, objectWriter);
        }
    }

    public void writeNestedMapConfig(@NonNull SwanAppConfigData.NestedMapConfig config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            // A fresh NestedEntryWriter holding this writer is made on every call.
            objectWriter.writeObject(config.entries,
                    new NestedEntryWriter(this));
        }
    }
}
