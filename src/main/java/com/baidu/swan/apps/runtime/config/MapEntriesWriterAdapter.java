/*
 * Element writer for MapConfigWriter: each value of a MapConfig's values map is written through it
 * as a string map, matching what MapEntriesReaderAdapter reads back. write casts to Map<String,
 * String> and forwards to writeMapEntries. Both consult the static $ic interceptor and skip their
 * body on a non-null result.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

import java.util.Map;

public class MapEntriesWriterAdapter extends ConfigWriterBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MapConfigWriter outer;

    public MapEntriesWriterAdapter(MapConfigWriter outer) {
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
        // Set after the hook block, whatever the hook did.
        this.outer = outer;
    }

    // 包装类公开方法，直接调用配置方法
    @Override
    public void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        // Unlike the other writers, write here passes 1048576 and writeMapEntries passes 1048577
        // to the interceptor.
        if (interceptable == null || interceptable.invokeLL(1048576, this, data, objectWriter) == null) {
            // The cast checks only that the argument is a Map; the key and value types are not
            // checked at runtime.
            writeMapEntries((Map<String, String>) data, objectWriter);
        }
    }

    public void writeMapEntries(@NonNull Map<String, String> value, @NonNull ObjectDataWriter objectWriter) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, value, objectWriter) == null) {
            // One string map per value, the same shape the reader side decodes with readStringMap.
            objectWriter.writeStringMap(value);
        }
    }
}
