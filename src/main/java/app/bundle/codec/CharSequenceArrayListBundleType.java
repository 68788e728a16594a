/*
 * Stores and loads an ArrayList of CharSequence under a key, with readValue and writeValue
 * delegating to the public helpers below.
 */
package app.bundle.codec;

import android.os.Bundle;

import java.util.ArrayList;

public class CharSequenceArrayListBundleType extends BundleValueAdapter<ArrayList<CharSequence>> {

    @Override
    public ArrayList<CharSequence> readValue(Bundle bundle, String key, ArrayList<CharSequence> initial) {
        return readCharSequenceArrayList(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, ArrayList<CharSequence> value) {
        writeCharSequenceArrayList(bundle, key, value);
    }

    /**
     * 读取CharSequenceArrayList
     */
    public ArrayList<CharSequence> readCharSequenceArrayList(Bundle bundle, String key, ArrayList<CharSequence> value) {
        // The passed value is ignored here, so a missing key yields null rather than the caller's
        // default, and callers must handle null.
        return bundle.getCharSequenceArrayList(key);
    }

    /**
     * 写入CharSequenceArrayList
     */
    public void writeCharSequenceArrayList(Bundle bundle, String key, ArrayList<CharSequence> value) {
        bundle.putCharSequenceArrayList(key, value);
    }
}
