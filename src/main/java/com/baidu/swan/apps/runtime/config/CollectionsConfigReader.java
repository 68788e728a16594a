/*
 * Decodes a SwanAppConfigData.CollectionsConfig from four consecutive entries: a list of
 * ListFlagConfig records, a boolean map and two string maps. Any entry that decodes to null is
 * replaced with a new empty ArrayList or HashMap. So when this body runs, none of the four
 * collections is left null. The order must match CollectionsConfigWriter: items, lookup, tags,
 * extras.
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

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionsConfigReader extends ResponseCallback<SwanAppConfigData.CollectionsConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CollectionsConfigReader() {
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
    public SwanAppConfigData.CollectionsConfig read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the hook returns non-null, its value is returned as is and none of the null
            // replacements below are applied.
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData.CollectionsConfig) intercepted.objValue;
            }
        }
        SwanAppConfigData.CollectionsConfig result = new SwanAppConfigData.CollectionsConfig();
        // Each element is decoded by ListFlagConfig.READER. The fallback is a mutable ArrayList,
        // so callers may add to items after reading.
        if ((result.items = dataReader.readList(SwanAppConfigData.ListFlagConfig.READER)) == null) {
            result.items = new ArrayList<>();
        }
        if ((result.lookup = dataReader.readBooleanMap()) == null) {
            result.lookup = new HashMap<>();
        }
        // tags and extras come from the same kind of read, so only their position tells them
        // apart. Swapping these two steps silently swaps the maps.
        if ((result.tags = dataReader.readStringMap()) == null) {
            result.tags = new HashMap<>();
        }
        if ((result.extras = dataReader.readStringMap()) == null) {
            result.extras = new HashMap<>();
        }
        return result;
    }
}
