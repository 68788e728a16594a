/*
 * Decodes a SwanAppConfigData.StringsConfig from four strings, read in order into first, second,
 * third and fourth. StringsConfigWriter writes the same four strings in the same order. The static
 * $ic interceptor may replace the result, in which case nothing is read.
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

public class StringsConfigReader extends ResponseCallback<SwanAppConfigData.StringsConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StringsConfigReader() {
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
    public SwanAppConfigData.StringsConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                // A hook result is returned as is and none of the four strings are consumed.
                return (SwanAppConfigData.StringsConfig) intercepted.objValue;
            }
        }
        SwanAppConfigData.StringsConfig strings = new SwanAppConfigData.StringsConfig();
        // The four reads are positional: strings written as "a", "b", "c", "d" land in first
        // through fourth respectively.
        strings.first = dataReader.readString();
        strings.second = dataReader.readString();
        strings.third = dataReader.readString();
        strings.fourth = dataReader.readString();
        return strings;
    }
}
