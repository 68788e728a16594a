package app.core.base.common.runtime.serial;

import androidx.annotation.NonNull;

import app.io.codec.ObjectDataWriter;

/**
 * 把一个对象写入数据流，由对应的 ResponseCallback 读回
 */
public abstract class ConfigWriterBase {
    public abstract void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception;
}
