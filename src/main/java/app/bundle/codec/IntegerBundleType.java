/*
 * Reads and writes int values in a Bundle, falling back to the given default on reads. Writes are
 * guarded: a ConcurrentModificationException from putInt is caught and reported instead of
 * reaching the caller.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.util.Log;

import app.runtime.SwanApp;
import app.client.sdk.core.statistic.ResponseCallback;

import java.util.ConcurrentModificationException;

public class IntegerBundleType extends BundleValueAdapter<Integer> {

    public IntegerBundleType(Integer initial) {
        super(initial);
    }

    @Override
    public Integer readValue(Bundle bundle, String key, Integer initial) {
        return readInteger(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Integer value) {
        writeInteger(bundle, key, value);
    }

    public Integer readInteger(Bundle bundle, String key, Integer value) {
        // value is unboxed for the default, so it must not be null.
        return bundle.getInt(key, value.intValue());
    }

    public void writeInteger(Bundle bundle, String key, Integer value) {
        try {
            // value is auto-unboxed here, so null throws NullPointerException, which the catch
            // below does not handle. Because the concurrent-modification case is swallowed, the
            // caller returns normally and is not told the put failed.
            bundle.putInt(key, value);
        } catch (ConcurrentModificationException e) {
            // report the concurrent write together with the current app key and the bundle key
            new ResponseCallback.DismissListener(10011)
                    .appKey(SwanApp.current() != null ? SwanApp.current().getAppKey() : "null appKey")
                    .key(key)
                    .detail(Log.getStackTraceString(e))
                    .report();
        }
    }
}
