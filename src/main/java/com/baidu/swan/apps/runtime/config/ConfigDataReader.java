/*
 * Decodes a full SwanAppConfigData record field by field, delegating each nested section to that
 * section's READER. The nineteen fields are read in a fixed order, and ConfigDataWriter writes
 * them in the same order. Any insertion, removal or reordering in one class must be made in the
 * other, or every later field is read from the wrong position. The collections section is the only
 * nested object given a non-null fallback. The name string is also parsed into parsed when it is
 * present. A non-null result from the static $ic interceptor replaces the whole decode.
 */
package com.baidu.swan.apps.runtime.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.base.common.codec.DataReader;
import app.core.base.common.config.parse.ConstructorMarker;
import app.core.base.common.runtime.serial.ConfigTypes;
import app.core.base.common.runtime.serial.ResponseCallback;
import app.core.base.common.runtime.serial.SwanAppPageState;

import java.util.Collections;

public class ConfigDataReader extends ResponseCallback<SwanAppConfigData> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ConfigDataReader() {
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
    public SwanAppConfigData read(@NonNull DataReader dataReader) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(1048576, this, dataReader);
            if (intercepted != null) {
                return (SwanAppConfigData) intercepted.objValue;
            }
        }
        // Built with a null constructor argument. The fields below are then assigned one by one
        // from the stream.
        SwanAppConfigData data = new SwanAppConfigData(null);
        // The leading boolean is consumed before any nested object, just as the writer emits it
        // first.
        data.enabled = dataReader.readBoolean();
        data.emptyList = dataReader.readObject(SwanAppConfigData.EmptyListConfig.READER);
        // If collections decodes to null, CollectionsConfig.empty() is substituted so later code
        // can use it without a null check. Every other readObject result in this method may stay
        // null.
        if ((data.collections = dataReader.readObject(SwanAppConfigData.CollectionsConfig.READER)) == null) {
            data.collections = SwanAppConfigData.CollectionsConfig.empty();
        }
        data.stringMap = dataReader.readObject(SwanAppConfigData.StringMapConfig.READER);
        data.pageState = dataReader.readObject(SwanAppPageState.READER);
        data.metrics = dataReader.readObject(SwanAppConfigData.MetricsConfig.READER);
        data.singleFlag = dataReader.readObject(SwanAppConfigData.SingleFlagConfig.READER);
        data.holder = dataReader.readObject(ConfigTypes.Holder.READER);
        // keyList and keyListAlt share KeyListConfig.READER, so only their order distinguishes
        // them.
        data.keyList = dataReader.readObject(SwanAppConfigData.KeyListConfig.READER);
        data.keyListAlt = dataReader.readObject(SwanAppConfigData.KeyListConfig.READER);
        data.list = dataReader.readObject(SwanAppConfigData.ListConfig.READER);
        // TextUtils.isEmpty is true for both null and an empty string, so parsed is set only for a
        // name with at least one character. For a null or empty name, parsed keeps whatever value
        // the constructor left.
        if (!TextUtils.isEmpty(data.name = dataReader.readString())) {
            data.parsed = ConstructorMarker.parse(data.name, false);
        }
        data.nested = dataReader.readObject(SwanAppConfigData.NestedMapConfig.READER);
        data.map = dataReader.readObject(SwanAppConfigData.MapConfig.READER);
        // items is the one top-level string list. Collections.emptyList() is the fallback, and if
        // that is what gets stored, the list is immutable.
        data.items = dataReader.readListOrDefault(Collections.emptyList());
        data.toggle = dataReader.readObject(SwanAppConfigData.ToggleConfig.READER);
        data.bool = dataReader.readObject(SwanAppConfigData.BoolConfig.READER);
        data.pair = dataReader.readObject(SwanAppConfigData.PairConfig.READER);
        data.enabledConfig = dataReader.readObject(SwanAppConfigData.EnabledConfig.READER);
        return data;
    }
}
