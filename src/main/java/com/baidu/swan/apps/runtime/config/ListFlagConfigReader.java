/*
 * Decodes a SwanAppConfigData.ListFlagConfig as a name string, a string list and a boolean, in
 * that order. CollectionsConfigReader uses ListFlagConfig.READER for each element of its items
 * list. ListFlagConfigWriter writes the same three values in the same order. The static $ic
 * interceptor can return a replacement without reading.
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

import java.util.Collections;

public class ListFlagConfigReader extends ResponseCallback<SwanAppConfigData.ListFlagConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ListFlagConfigReader() {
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

    @Override
    public SwanAppConfigData.ListFlagConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.ListFlagConfig) intercepted.objValue;
            }
        }
        SwanAppConfigData.ListFlagConfig result = new SwanAppConfigData.ListFlagConfig();
        result.name = dataReader.readString();
        // Collections.emptyList() is the fallback for items; if it is stored, the list is
        // immutable.
        result.items = dataReader.readListOrDefault(Collections.emptyList());
        // The boolean comes last. Reading it before the list would misalign it and the list
        // against what the writer emitted.
        result.enabled = dataReader.readBoolean();
        return result;
    }
}
