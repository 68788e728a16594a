package app.core.base.common.config.keys;

import androidx.annotation.NonNull;

import app.core.base.common.codec.DataReader;
import app.core.base.common.runtime.serial.ConfigWriterBase;
import app.core.base.common.runtime.serial.ResponseCallback;
import app.io.codec.ObjectDataWriter;

/**
 * 配置中字符串元素的读写
 */
public final class ConfigKeys {
    public static final ResponseCallback<String> READ_KEYS = new ResponseCallback<String>() {
        @Override
        public String read(@NonNull DataReader dataReader) throws Exception {
            return dataReader.readString();
        }
    };

    public static final ConfigWriterBase WRITE_KEYS = new ConfigWriterBase() {
        @Override
        public void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception {
            objectWriter.writeString((String) data);
        }
    };

    private ConfigKeys() {
    }
}
