/*
 * Decodes a SwanAppConfigData.EmptyListConfig whose only content is a string list, with
 * Collections.emptyList() supplied as the fallback. The static $ic interceptor can supply the
 * result instead, in which case nothing is read here. EmptyListConfigWriter writes the same single
 * list.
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

public class EmptyListConfigReader extends ResponseCallback<SwanAppConfigData.EmptyListConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EmptyListConfigReader() {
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
    public SwanAppConfigData.EmptyListConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result is cast and returned directly, and no list is read.
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.EmptyListConfig) intercepted.objValue;
            }
        }
        SwanAppConfigData.EmptyListConfig result = new SwanAppConfigData.EmptyListConfig();
        // If the fallback is what gets stored, items is the shared immutable empty list, and
        // adding to it throws UnsupportedOperationException. Callers that need to add elements
        // must copy it into a mutable list.
        result.items = dataReader.readListOrDefault(Collections.emptyList());
        return result;
    }
}
