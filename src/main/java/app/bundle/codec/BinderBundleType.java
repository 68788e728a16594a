package app.bundle.codec;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Reads and writes IBinder values in a Bundle.
 */
public class BinderBundleType extends BundleValueAdapter<IBinder> {

    @Override
    public IBinder readValue(Bundle bundle, String key, IBinder defaultValue) {
        IBinder binder = bundle.getBinder(key);
        return binder == null ? defaultValue : binder;
    }

    @Override
    public void writeValue(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
