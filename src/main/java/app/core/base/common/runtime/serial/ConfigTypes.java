package app.core.base.common.runtime.serial;

import androidx.annotation.NonNull;

import app.core.base.common.codec.DataReader;
import app.io.codec.ObjectDataWriter;

/**
 * 配置中的通用类型
 */
public final class ConfigTypes {
    private ConfigTypes() {
    }

    /**
     * 一个带名称的值
     */
    public static class Holder {
        public static final ResponseCallback<Holder> READER = new ResponseCallback<Holder>() {
            @Override
            public Holder read(@NonNull DataReader dataReader) throws Exception {
                Holder holder = new Holder();
                holder.name = dataReader.readString();
                holder.value = dataReader.readString();
                return holder;
            }
        };

        public static final ConfigWriterBase WRITER = new ConfigWriterBase() {
            @Override
            public void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception {
                Holder holder = (Holder) data;
                objectWriter.writeString(holder.name);
                objectWriter.writeString(holder.value);
            }
        };

        public String name;
        public String value;
    }
}
