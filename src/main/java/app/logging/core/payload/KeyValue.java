/*
 * Mutable pair of two public strings, key and value, with no validation.
 */
package app.logging.core.payload;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
