package app.core.base.common.runtime.serial;

import androidx.annotation.NonNull;

import app.core.base.common.codec.DataReader;

/**
 * 从数据流读出一个对象，与对应的 ConfigWriterBase 写入的格式一致
 */
public abstract class ResponseCallback<T> {
    public abstract T read(@NonNull DataReader dataReader) throws Exception;
}
