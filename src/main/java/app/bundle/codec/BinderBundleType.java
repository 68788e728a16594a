package app.bundle.codec;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Reads and writes an IBinder in a Bundle; null when the key is absent.
 */
public class BinderBundleType extends BundleValueAdapter<IBinder> {
    @Override
    public IBinder readValue(Bundle bundle, String key, IBinder initial) {
        IBinder binder = bundle.getBinder(key);
        return binder != null ? binder : initial;
    }

    @Override
    public void writeValue(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
