/*
 * Element reader for MapConfigReader: each call decodes one map value as a string-to-string map.
 * It keeps the MapConfigReader that created it in outer. The static $ic interceptor may supply the
 * value instead.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.base.common.codec.DataReader;
import app.core.base.common.runtime.serial.ResponseCallback;

import java.util.Map;

public class MapEntriesReaderAdapter extends ResponseCallback<Map<String, String>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned after the hook block, so it is set even when the hook runs the init body.
     */
    public final MapConfigReader outer;

    public MapEntriesReaderAdapter(MapConfigReader outer) {
        super();
        // Titan hotfix hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = outer;
            // The hook receives outer through initArgs before invokeUnInit runs.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
        this.outer = outer;
    }

    @Override
    public Map<String, String> read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // This read passes 1048577 to the interceptor, where the top-level readers here pass
            // 1048576.
            InterceptResult intercepted = interceptable.invokeL(1048577, this, dataReader);
            if (intercepted != null) {
                return (Map<String, String>) intercepted.objValue;
            }
        }
        // The map comes straight from readStringMap, so a null returned there becomes a null map
        // value.
        return dataReader.readStringMap();
    }
}
