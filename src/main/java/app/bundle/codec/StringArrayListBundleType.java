/*
 * Stores and loads an ArrayList of String under a key, with readValue and writeValue delegating to
 * the helpers below.
 */
package app.bundle.codec;

import android.os.Bundle;

import java.util.ArrayList;

public class StringArrayListBundleType extends BundleValueAdapter<ArrayList<String>> {

    @Override
    public ArrayList<String> readValue(Bundle bundle, String key, ArrayList<String> initial) {
        return readStringArrayList(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, ArrayList<String> value) {
        writeStringArrayList(bundle, key, value);
    }

    /**
     * 读取StringArrayList
     */
    public ArrayList<String> readStringArrayList(Bundle bundle, String key, ArrayList<String> value) {
        // The passed value is ignored, so an absent key gives null instead of the caller's default
        // list.
        return bundle.getStringArrayList(key);
    }

    /**
     * 写入StringArrayList
     */
    public void writeStringArrayList(Bundle bundle, String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }
}
