/*
 * Writes a SwanAppConfigData.KeyListConfig by handing its keys list to writeObject with
 * ConfigKeys.WRITE_KEYS. This is the counterpart of the reader's ConfigKeys.READ_KEYS. write casts
 * and forwards to writeKeyListConfig. Both consult the static $ic interceptor and skip their body
 * when it returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.config.keys.ConfigKeys;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class KeyListConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public KeyListConfigWriter() {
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
        // Input that is not a KeyListConfig throws ClassCastException at this cast.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeKeyListConfig((SwanAppConfigData.KeyListConfig) data, objectWriter);
        }
    }

    public void writeKeyListConfig(@NonNull SwanAppConfigData.KeyListConfig config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            // Only keys is written. The reader builds a new config around the list it reads back,
            // so any other field would need its own matching write and read.
            objectWriter.writeObject(config.keys, ConfigKeys.WRITE_KEYS);
        }
    }
}
