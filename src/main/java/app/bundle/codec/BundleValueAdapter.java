package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes one type of value in the Bundle of an AbstractBundleBuilder. get(...) reads
 * (with the adapter's initial value, or the given default, when the key is absent), put(...)
 * writes; subclasses give readValue and writeValue for their type.
 */
public abstract class BundleValueAdapter<T> {
    public final T initial;

    public BundleValueAdapter() {
        this(null);
    }

    public BundleValueAdapter(T initial) {
        this.initial = initial;
    }

    public abstract T readValue(Bundle bundle, String key, T defaultValue);

    public abstract void writeValue(Bundle bundle, String key, T value);

    public T get(AbstractBundleBuilder<?> builder, String key) {
        return get(builder, key, initial);
    }

    /** An absent key gives the default without allocating the builder's Bundle. */
    public T get(AbstractBundleBuilder<?> builder, String key, T defaultValue) {
        if (builder == null || !builder.containsKey(key)) {
            return defaultValue;
        }
        return readValue(builder.bundle, key, defaultValue);
    }

    public void put(AbstractBundleBuilder<?> builder, String key, T value) {
        if (builder != null) {
            writeValue(builder.ensureBundle(), key, value);
        }
    }
}
