/*
 * Stores and fetches a Parcelable array in an Android Bundle under a caller-given key. readValue
 * and writeValue cast the untyped value to Parcelable[] and hand it to getParcelableArray and
 * putParcelableArray. The static $ic interceptor gets each call first, and only a null from it, or
 * no interceptor at all, lets the plain body run.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ParcelableArrayAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Under id 65536 the interceptor is told about the new instance and, when bit 1 of the flag is
     * set, runs the body with it.
     */
    public ParcelableArrayAdapter() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * defValue must be a Parcelable array or null, or the cast throws ClassCastException.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public Object readValue(Bundle bundle, String key, Object defValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, defValue);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        return getParcelableArray(bundle, key, (Parcelable[]) defValue);
    }

    /**
     * A non-null interceptor result means nothing is written.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            putParcelableArray(bundle, key, (Parcelable[]) value);
        }
    }

    /**
     * The stored array is returned as read; a missing key gives null and def is not used on this
     * path.
     */
    public Parcelable[] getParcelableArray(Bundle bundle, String key, Parcelable[] def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048577, this, bundle, key, def);
            if (invokeLLL != null) {
                return (Parcelable[]) invokeLLL.objValue;
            }
        }
        return bundle.getParcelableArray(key);
    }

    /**
     * Replaces any earlier entry under key.
     */
    public void putParcelableArray(Bundle bundle, String key, Parcelable[] value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            bundle.putParcelableArray(key, value);
        }
    }
}
