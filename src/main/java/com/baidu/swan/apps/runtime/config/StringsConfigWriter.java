/*
 * Writes a SwanAppConfigData.StringsConfig as four strings in the order first, second, third,
 * fourth, which StringsConfigReader reads back by position. write casts the untyped argument and
 * forwards to writeStringsConfig. Each checks the static $ic interceptor and skips its body when
 * the hook returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class StringsConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringsConfigWriter() {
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
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            // Input that is not a StringsConfig throws ClassCastException at this cast.
            writeStringsConfig((SwanAppConfigData.StringsConfig) data, objectWriter);
        }
    }

    public void writeStringsConfig(@NonNull SwanAppConfigData.StringsConfig strings, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, strings, objectWriter) == null) {
            // The order must stay first, second, third, fourth, because the reader assigns purely
            // by position.
            objectWriter.writeString(strings.first);
            objectWriter.writeString(strings.second);
            objectWriter.writeString(strings.third);
            objectWriter.writeString(strings.fourth);
        }
    }
}
