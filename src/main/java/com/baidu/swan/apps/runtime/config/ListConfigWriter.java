/*
 * Writes a SwanAppConfigData.ListConfig by passing its values list to writeObject with
 * DbManager.WRITER. This mirrors ListConfigReader's use of DbManager.READER. write casts the
 * untyped argument and delegates to writeListConfig. Each consults the static $ic interceptor and
 * skips its body when the hook returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.config.keys.DbManager;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class ListConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ListConfigWriter() {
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
        // If this hook returns non-null, writeListConfig and its own hook are never reached.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeListConfig((SwanAppConfigData.ListConfig) data, objectWriter);
        }
    }

    public void writeListConfig(@NonNull SwanAppConfigData.ListConfig config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            // values is the only field emitted, matching the single list the reader expects.
            objectWriter.writeObject(config.values, DbManager.WRITER);
        }
    }
}
