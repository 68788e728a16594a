/*
 * Decodes a SwanAppConfigData.ListConfig from a list whose elements are decoded by
 * DbManager.READER, and stores the list in values. A null list makes read return null rather than
 * an empty config, so ConfigDataReader's list field can end up null. The static $ic interceptor
 * may return its own result instead of reading.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.base.common.codec.DataReader;
import app.core.base.common.config.keys.DbManager;
import app.core.base.common.runtime.serial.ResponseCallback;

import java.util.List;

public class ListConfigReader extends ResponseCallback<SwanAppConfigData.ListConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ListConfigReader() {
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
    public SwanAppConfigData.ListConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.ListConfig) intercepted.objValue;
            }
        }
        // Untyped list; each element is whatever DbManager.READER yields.
        List list = dataReader.readList(DbManager.READER);
        // Null in gives null out: no ListConfig is created in that case.
        if (list == null) {
            return null;
        }
        SwanAppConfigData.ListConfig result = new SwanAppConfigData.ListConfig();
        // The decoded list is kept as is in values, with no copy made.
        result.values = list;
        return result;
    }
}
