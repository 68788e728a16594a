/*
 * Rebuilds a SwanCustomMenuConfig from a DataReader by reading name, value and then type, the same
 * order Serializer writes them. If one of the two changes without the other, stored configs will
 * be misread.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import app.core.base.common.codec.DataReader;
import app.core.base.common.runtime.serial.ResponseCallback;

public class Deserializer extends ResponseCallback<SwanCustomMenuConfig> {
    public Deserializer() {
    }

    @Override
    public SwanCustomMenuConfig read(@NonNull DataReader reader) throws Exception {
        SwanCustomMenuConfig config = new SwanCustomMenuConfig();
        config.name = reader.readString();
        config.value = reader.readString();
        config.type = reader.readInt();
        return config;
    }
}
