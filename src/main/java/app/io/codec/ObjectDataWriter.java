/*
 * Writes values to a DataOutputStream as length-prefixed records, so a reader must read fields
 * back in the same order. A length of -1 marks a null array, collection or map. Strings, lists and
 * map values first pass through a ByteConverter, while the writeObject overloads hand each
 * non-null object to a ConfigWriterBase that writes into this same stream.
 */
package app.io.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;

import app.core.base.common.runtime.serial.ConfigWriterBase;

public class ObjectDataWriter extends DataOutputStream {

    /**
     * Shared by writeString, writeStringList and writeStringMap; StringBytesConverter has no
     * fields, so one instance serves every writer.
     */
    public static final ByteConverter<byte[], String> converter = new StringBytesConverter();

    public ObjectDataWriter(OutputStream out) throws IOException {
        super(out);
    }

    public <T> void writeConverted(@Nullable T t, @NonNull ByteConverter<byte[], T> converter) {
        try {
            // Any converter failure, including an IOException, is wrapped in an unchecked
            // RuntimeException, whereas writeString and the collection methods rethrow IOException
            // unchanged.
            writeBytes(converter.call(t));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void writeBytes(byte[] bytes) throws IOException {
        // A length of -1 marks null and 0 marks an empty array, so the two read back differently;
        // a 3-byte array is written as the int 3 followed by those 3 bytes.
        if (bytes == null) {
            writeInt(-1);
        } else {
            writeInt(bytes.length);
            if (bytes.length > 0) {
                write(bytes);
            }
        }
    }

    public void writeString(String str) throws IOException {
        try {
            writeBytes(converter.call(str));
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    public <T> void writeConvertedCollection(@Nullable Collection<T> collection, ByteConverter<byte[], T> converter) throws IOException {
        if (collection == null) {
            writeInt(-1);
        } else {
            writeInt(collection.size());
            for (T t : collection) {
                try {
                    writeBytes(converter.call(t));
                } catch (Exception e) {
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }
        }
    }

    public void writeStringList(Collection<String> collection) throws IOException {
        writeConvertedCollection(collection, converter);
    }

    public <T> void writeConvertedMap(Map<String, T> map, ByteConverter<byte[], T> converter) throws IOException {
        if (map == null) {
            writeInt(-1);
        } else {
            writeInt(map.size());
            // Each list writes its own count again, so {"a":"x"} becomes 1, then 1 and key "a",
            // then 1 and value "x", with each string as length 1 plus one byte; keys and values
            // pair up by the map's iteration order.
            writeStringList(map.keySet());
            writeConvertedCollection(map.values(), converter);
        }
    }

    public void writeStringMap(Map<String, String> map) throws IOException {
        writeConvertedMap(map, converter);
    }

    public void writeBooleanMap(Map<String, Boolean> map) throws IOException {
        // True becomes an empty array and false or null become null, so each value is written as
        // length 0 for true and -1 otherwise.
        writeConvertedMap(map, new BooleanBytesConverter(this));
    }

    /**
     * 一个对象：先写是否存在，存在时由 writer 写入
     */
    public void writeObject(@Nullable Object object, @NonNull ConfigWriterBase writer) throws Exception {
        writeBoolean(object != null);
        if (object != null) {
            writer.write(object, this);
        }
    }

    /**
     * 元素个数（null 为 -1），再逐个写入元素
     */
    public void writeObject(@Nullable Collection<?> collection, @NonNull ConfigWriterBase writer) throws Exception {
        if (collection == null) {
            writeInt(-1);
            return;
        }
        writeInt(collection.size());
        // Each element goes through the Object overload, so it gets its own presence flag, and a
        // null element is written as a single false.
        for (Object element : collection) {
            writeObject(element, writer);
        }
    }

    /**
     * 个数（null 为 -1）、键的列表，再逐个写入值
     */
    public void writeObject(@Nullable Map<String, ?> map, @NonNull ConfigWriterBase writer) throws Exception {
        if (map == null) {
            writeInt(-1);
            return;
        }
        writeInt(map.size());
        writeStringList(map.keySet());
        for (Object value : map.values()) {
            writeObject(value, writer);
        }
    }
}
