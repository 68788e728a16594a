/*
 * Decodes a SwanAppConfigData.PairConfig from a boolean followed by a string, passing both to its
 * constructor. PairConfigWriter writes enabled then name in that order. The static $ic interceptor
 * may return a replacement result without reading.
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

public class PairConfigReader extends ResponseCallback<SwanAppConfigData.PairConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PairConfigReader() {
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
    public SwanAppConfigData.PairConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.PairConfig) intercepted.objValue;
            }
        }
        // Java evaluates constructor arguments left to right, so the boolean is consumed before
        // the string. Swapping the arguments would also swap the reads.
        SwanAppConfigData.PairConfig result = new SwanAppConfigData.PairConfig(dataReader.readBoolean(), dataReader.readString());
        return result;
    }
}
