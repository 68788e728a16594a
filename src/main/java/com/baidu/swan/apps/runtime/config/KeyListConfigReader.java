/*
 * Decodes a SwanAppConfigData.KeyListConfig from a list whose elements are decoded by
 * ConfigKeys.READ_KEYS. Unlike the readers with an empty() fallback, it returns null when the list
 * decodes to null. As a result, ConfigDataReader may store null in keyList or keyListAlt. The
 * static $ic interceptor can replace the whole result.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.base.common.codec.DataReader;
import app.core.base.common.config.keys.ConfigKeys;
import app.core.base.common.runtime.serial.ResponseCallback;

import java.util.List;

public class KeyListConfigReader extends ResponseCallback<SwanAppConfigData.KeyListConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public KeyListConfigReader() {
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
    public SwanAppConfigData.KeyListConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.KeyListConfig) intercepted.objValue;
            }
        }
        // The list is untyped; its elements are whatever ConfigKeys.READ_KEYS returns for each
        // entry.
        List list = dataReader.readList(ConfigKeys.READ_KEYS);
        // A null list yields a null config rather than an empty one, so callers of this reader
        // must check for null.
        if (list == null) {
            return null;
        }
        SwanAppConfigData.KeyListConfig result = new SwanAppConfigData.KeyListConfig();
        // The decoded list is stored directly in keys without copying.
        result.keys = list;
        return result;
    }
}
