package app.core.base.common.codec;

import androidx.annotation.NonNull;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.common.runtime.serial.ResponseCallback;

/**
 * 读出 app.io.codec.ObjectDataWriter 写入的数据：字节串以长度开头（-1 表示 null），
 * 对象以是否存在的标记开头，列表与映射以元素个数开头（-1 表示 null）
 */
public class DataReader extends DataInputStream {
    public DataReader(InputStream in) {
        super(in);
    }

    public byte[] readByteArray() throws IOException {
        int length = readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        readFully(bytes);
        return bytes;
    }

    public String readString() throws IOException {
        byte[] bytes = readByteArray();
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public <T> T readObject(@NonNull ResponseCallback<T> reader) throws Exception {
        return readBoolean() ? reader.read(this) : null;
    }

    public <T> List<T> readList(@NonNull ResponseCallback<T> reader) throws Exception {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readObject(reader));
        }
        return list;
    }

    public <T> Map<String, T> readMap(@NonNull ResponseCallback<T> reader) throws Exception {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        List<String> keys = readListOrDefault(null);
        Map<String, T> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(keys.get(i), readObject(reader));
        }
        return map;
    }

    /**
     * 字符串列表，null 时返回 defaultValue
     */
    public List<String> readListOrDefault(List<String> defaultValue) throws IOException {
        int size = readInt();
        if (size < 0) {
            return defaultValue;
        }
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readString());
        }
        return list;
    }

    public Map<String, String> readStringMap() throws IOException {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        List<String> keys = readListOrDefault(null);
        List<String> values = readListOrDefault(null);
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(keys.get(i), values.get(i));
        }
        return map;
    }

    /**
     * true 写作空字节串，false 与 null 写作 null，读回时后两者都是 false
     */
    public Map<String, Boolean> readBooleanMap() throws IOException {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        List<String> keys = readListOrDefault(null);
        readInt();
        Map<String, Boolean> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(keys.get(i), readByteArray() != null);
        }
        return map;
    }
}
