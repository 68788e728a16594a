/*
 * Element reader for NestedMapConfigReader: each map value is decoded as a nested StringPairConfig
 * object through readObject with StringPairConfig.READER. It keeps the creating
 * NestedMapConfigReader in outer. The static $ic interceptor may supply the value instead.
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

public class NestedEntryReader extends ResponseCallback<SwanAppConfigData.StringPairConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NestedMapConfigReader outer;

    public NestedEntryReader(NestedMapConfigReader outer) {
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
        // Assigned after the hook block, so it is set whatever the hook did.
        this.outer = outer;
    }

    @Override
    public SwanAppConfigData.StringPairConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.StringPairConfig) intercepted.objValue;
            }
        }
        // Uses readObject rather than a direct field read, matching NestedEntryWriter's
        // writeObject call for the same value.
        return dataReader.readObject(SwanAppConfigData.StringPairConfig.READER);
    }
}
