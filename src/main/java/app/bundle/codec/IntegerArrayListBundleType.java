/*
 * Stores and loads an ArrayList of Integer under a key, with readValue and writeValue delegating
 * to the helpers below.
 */
package app.bundle.codec;

import android.os.Bundle;

import java.util.ArrayList;

public class IntegerArrayListBundleType extends BundleValueAdapter<ArrayList<Integer>> {

    @Override
    public ArrayList<Integer> readValue(Bundle bundle, String key, ArrayList<Integer> initial) {
        return readIntegerArrayList(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, ArrayList<Integer> value) {
        writeIntegerArrayList(bundle, key, value);
    }

    /**
     * 读取IntegerArrayList
     */
    public ArrayList<Integer> readIntegerArrayList(Bundle bundle, String key, ArrayList<Integer> value) {
        // The passed value is ignored, so an absent key gives null instead of the caller's default
        // list.
        return bundle.getIntegerArrayList(key);
    }

    /**
     * 写入IntegerArrayList
     */
    public void writeIntegerArrayList(Bundle bundle, String key, ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
    }
}
