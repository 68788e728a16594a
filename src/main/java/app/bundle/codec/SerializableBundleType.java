/*
 * Stores and loads a Serializable under a key, with readValue and writeValue delegating to the
 * helpers below.
 */
package app.bundle.codec;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableBundleType extends BundleValueAdapter<Serializable> {

    @Override
    public Serializable readValue(Bundle bundle, String key, Serializable initial) {
        return readSerializable(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Serializable value) {
        writeSerializable(bundle, key, value);
    }

    /**
     * 读取Serializable
     */
    public Serializable readSerializable(Bundle bundle, String key, Serializable value) {
        // The passed value is ignored, so a missing key returns null rather than the caller's
        // default, and the result has to be cast by the caller.
        return bundle.getSerializable(key);
    }

    /**
     * 写入Serializable
     */
    public void writeSerializable(Bundle bundle, String key, Serializable value) {
        bundle.putSerializable(key, value);
    }
}
