/*
 * Pairs an int key with a value to form the items the bus streams carry; entries compare and hash
 * by both key and value.
 */
package app.rxbus;

import androidx.annotation.Nullable;

import java.util.Objects;

public class KeyValueEntry<E> {
    public int key;
    public E value;

    public KeyValueEntry(int key, E value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return this.key;
    }

    public E getValue() {
        return this.value;
    }

    /**
     * Gives the value's runtime class, or null when the value is null, so callers must handle a
     * missing class.
     */
    public Class<?> getValueClass() {
        E value = this.value;
        if (value != null) {
            return value.getClass();
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The type parameter plays no part: two entries with key 1 and value "a" are equal, and
        // two null values also count as equal.
        return (obj instanceof KeyValueEntry) && this.key == ((KeyValueEntry) obj).key && Objects.equals(this.value, ((KeyValueEntry) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key, this.value);
    }

    @Override
    public String toString() {
        return "key: " + this.key + ",object: " + this.value;
    }
}
