package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import lib.base.app.core.codec.ObjectDataReader;
import lib.base.app.core.runtime.serial.ResponseCallback;

public class Deserializer extends ResponseCallback<SwanCustomMenuConfig> {
    public Deserializer() {
    }

    @Override
    public SwanCustomMenuConfig read(@NonNull ObjectDataReader reader) throws Exception {
        // Fields are read in the order Serializer writes them; any mismatch misreads the stream.
        SwanCustomMenuConfig config = new SwanCustomMenuConfig();
        config.name = reader.readString();
        config.value = reader.readString();
        config.type = reader.readInt();
        return config;
    }
}
