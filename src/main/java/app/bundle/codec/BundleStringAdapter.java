/*
 * Moves a String entry between a Bundle and the untyped readValue and writeValue calls, casting
 * the Object argument and delegating to the typed methods.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a String value in a Bundle.
 */
public class BundleStringAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readString(bundle, key, (String) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeString(bundle, key, (String) value);
    }

    /**
     * defaultValue is returned when the key is absent, maps to null, or maps to a non-String
     * value.
     */
    public String readString(Bundle bundle, String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }

    public void writeString(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }
}
