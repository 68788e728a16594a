/*
 * Moves a single CharSequence between a Bundle key and the caller through readCharSequence and
 * writeCharSequence.
 */
package app.bundle.codec;

import android.os.Bundle;

public class CharSequenceBundleType extends BundleValueAdapter<CharSequence> {
    @Override
    public CharSequence readValue(Bundle bundle, String key, CharSequence initial) {
        return readCharSequence(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, CharSequence value) {
        writeCharSequence(bundle, key, value);
    }

    /**
     * 读取 charsequence
     */
    public CharSequence readCharSequence(Bundle bundle, String key, CharSequence value) {
        // Unlike the list adapters, this read honours the passed value: reading a missing key with
        // "n/a" returns "n/a".
        return bundle.getCharSequence(key, value);
    }

    /**
     * 将 charsequence 写入 bundle
     */
    public void writeCharSequence(Bundle bundle, String key, CharSequence value) {
        bundle.putCharSequence(key, value);
    }
}
