package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes one type of value in the Bundle of an {@link AbstractBundleBuilder}.
 *
 * @param <T> type of the value
 */
public abstract class BundleValueAdapter<T> {
    /**
     * Value read for a key the bundle does not hold.
     */
    public final T nullValue;

    public BundleValueAdapter() {
        this(null);
    }

    public BundleValueAdapter(T nullValue) {
        this.nullValue = nullValue;
    }

    public abstract T readValue(Bundle bundle, String key, T defaultValue);

    public abstract void writeValue(Bundle bundle, String key, T value);

    /**
     * Reads the key, or {@link #nullValue} when the builder holds no such key.
     */
    public T a(AbstractBundleBuilder<?> builder, String key) {
        return a(builder, key, nullValue);
    }

    /**
     * Reads the key, or the default when the builder holds no such key. No bundle is made.
     */
    public T a(AbstractBundleBuilder<?> builder, String key, T defaultValue) {
        if (builder == null || key == null || !builder.containsKey(key)) {
            return defaultValue;
        }
        return readValue(builder.bundle, key, defaultValue);
    }

    /**
     * Writes the value under the key, making the builder's bundle when it has none. A null key
     * writes nothing.
     */
    public void b(AbstractBundleBuilder<?> builder, String key, T value) {
        if (builder == null || key == null) {
            return;
        }
        writeValue(builder.ensureBundle(), key, value);
    }
}
