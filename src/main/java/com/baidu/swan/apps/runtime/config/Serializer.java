/*
 * Writes a SwanCustomMenuConfig to an ObjectDataWriter as name, value and then type, the order in
 * which Deserializer reads them back.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import app.io.codec.ObjectDataWriter;
import app.core.base.common.runtime.serial.ConfigWriterBase;

public class Serializer extends ConfigWriterBase {
    public Serializer() {
    }

    @Override
    public void write(@NonNull Object o, @NonNull ObjectDataWriter writer) throws Exception {
        // The cast throws ClassCastException if anything other than a SwanCustomMenuConfig is
        // passed.
        writeConfig((SwanCustomMenuConfig) o, writer);
    }

    public void writeConfig(@NonNull SwanCustomMenuConfig config, @NonNull ObjectDataWriter writer) throws Exception {
        writer.writeString(config.name);
        writer.writeString(config.value);
        writer.writeInt(config.type);
    }
}
