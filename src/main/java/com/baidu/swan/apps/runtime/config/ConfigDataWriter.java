/*
 * Encodes a SwanAppConfigData record as a flat sequence: one boolean, sixteen nested objects each
 * written by its section's WRITER, one string and one string list. They go out in exactly the
 * order ConfigDataReader reads them. write casts the untyped value and calls writeConfigData. Each
 * step checks the static $ic interceptor and skips its own body when the hook returns non-null.
 * Only the raw name is written; the parsed form that the reader derives from it is not stored.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigTypes;
import app.core.base.common.runtime.serial.ConfigWriterBase;
import app.core.base.common.runtime.serial.SwanAppPageState;

public class ConfigDataWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ConfigDataWriter() {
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
        // Any value that is not a SwanAppConfigData throws ClassCastException at this cast.
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            writeConfigData((SwanAppConfigData) data, objectWriter);
        }
    }

    public void writeConfigData(@NonNull SwanAppConfigData config, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, config, objectWriter) == null) {
            // The boolean must stay first because the reader consumes it before any nested object.
            objectWriter.writeBoolean(config.enabled);
            objectWriter.writeObject(config.emptyList,
                    SwanAppConfigData.EmptyListConfig.WRITER);
            objectWriter.writeObject(config.collections,
                    SwanAppConfigData.CollectionsConfig.WRITER);
            objectWriter.writeObject(config.stringMap,
                    SwanAppConfigData.StringMapConfig.WRITER);
            objectWriter.writeObject(config.pageState, SwanAppPageState.WRITER);
            objectWriter.writeObject(config.metrics,
                    SwanAppConfigData.MetricsConfig.WRITER);
            objectWriter.writeObject(config.singleFlag,
                    SwanAppConfigData.SingleFlagConfig.WRITER);
            objectWriter.writeObject(config.holder, ConfigTypes.Holder.WRITER);
            // keyList then keyListAlt use the same writer, so their order is the only thing that
            // keeps them apart on reading.
            objectWriter.writeObject(config.keyList,
                    SwanAppConfigData.KeyListConfig.WRITER);
            objectWriter.writeObject(config.keyListAlt,
                    SwanAppConfigData.KeyListConfig.WRITER);
            objectWriter.writeObject(config.list, SwanAppConfigData.ListConfig.WRITER);
            // The name sits between list and nested. The reader parses it back only when it is
            // non-empty, so the string written here is what feeds parsed after a round trip.
            objectWriter.writeString(config.name);
            objectWriter.writeObject(config.nested,
                    SwanAppConfigData.NestedMapConfig.WRITER);
            objectWriter.writeObject(config.map, SwanAppConfigData.MapConfig.WRITER);
            // items is written as a plain string list, matching the reader's readListOrDefault
            // call at the same position.
            objectWriter.writeStringList(config.items);
            objectWriter.writeObject(config.toggle,
                    SwanAppConfigData.ToggleConfig.WRITER);
            objectWriter.writeObject(config.bool, SwanAppConfigData.BoolConfig.WRITER);
            objectWriter.writeObject(config.pair,
                    SwanAppConfigData.PairConfig.WRITER);
            objectWriter.writeObject(config.enabledConfig,
                    SwanAppConfigData.EnabledConfig.WRITER);
        }
    }
}
