/*
 * Writes a SwanAppConfigData.MetricsConfig as width, height, depth, visible, level and the items
 * list, the order MetricsConfigReader reads. write casts and forwards to writeMetricsConfig. Each
 * checks the static $ic interceptor and skips its body when the hook returns non-null.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class MetricsConfigWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MetricsConfigWriter() {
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
        // Input that is not a MetricsConfig throws ClassCastException before any value is written.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeMetricsConfig((SwanAppConfigData.MetricsConfig) data, objectWriter);
        }
    }

    public void writeMetricsConfig(@NonNull SwanAppConfigData.MetricsConfig config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            objectWriter.writeInt(config.width);
            objectWriter.writeInt(config.height);
            objectWriter.writeInt(config.depth);
            // The boolean must stay between depth and level; moving it shifts every later value on
            // the read side.
            objectWriter.writeBoolean(config.visible);
            objectWriter.writeInt(config.level);
            // Each element is written with StringsConfig.WRITER, so the list's element layout must
            // match StringsConfig.READER used by the reader.
            objectWriter.writeObject(config.items,
                    SwanAppConfigData.StringsConfig.WRITER);
        }
    }
}
