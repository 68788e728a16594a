/*
 * Element writer for NestedMapConfigWriter: each value of a NestedMapConfig's entries map is
 * written as a StringPairConfig object, the form NestedEntryReader reads back. write casts the
 * untyped value and forwards to writeNestedEntry. Both consult the static $ic interceptor and skip
 * their body on a non-null result.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class NestedEntryWriter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NestedMapConfigWriter outer;

    public NestedEntryWriter(NestedMapConfigWriter outer) {
        super();
        // Titan hotfix hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = outer;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
        // Stored after the hook block, so it is set even when the hook runs the init body.
        this.outer = outer;
    }

    // 包装类公开方法，直接调用配置方法
    @Override
    public void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, data, objectWriter) == null) {
            // A value that is not a StringPairConfig throws ClassCastException here.
            writeNestedEntry((SwanAppConfigData.StringPairConfig) data, objectWriter);
        }
    }

    public void writeNestedEntry(@NonNull SwanAppConfigData.StringPairConfig entry, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, entry, objectWriter) == null) {
            // writeObject with StringPairConfig.WRITER adds the same object level that the
            // reader's readObject expects.
            objectWriter.writeObject(entry, SwanAppConfigData.StringPairConfig.WRITER);
        }
    }
}
