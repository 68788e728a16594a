/*
 * Stores and fetches a single Parcelable in an Android Bundle under a caller-given key. readValue
 * and writeValue cast the untyped value to Parcelable and forward to getParcelable and
 * putParcelable. Every method, constructor included, first offers the call to the static $ic
 * interceptor and skips its own body when that returns a non-null result.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ParcelableAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * An interceptor gets id 65536 here; if bit 1 of the flag it sets is on, it also runs the body
     * for this instance.
     */
    public ParcelableAdapter() {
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
     * A defValue of any type other than Parcelable, or null, fails the cast with
     * ClassCastException.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public Object readValue(Bundle bundle, String key, Object defValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048577, this, bundle, key, defValue);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        return getParcelable(bundle, key, (Parcelable) defValue);
    }

    /**
     * The interceptor is consulted before the cast, so a non-Parcelable value only throws when the
     * interceptor returns null.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            putParcelable(bundle, key, (Parcelable) value);
        }
    }

    /**
     * An absent key gives null, not def.
     */
    public Parcelable getParcelable(Bundle bundle, String key, Parcelable def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, def);
            if (invokeLLL != null) {
                return (Parcelable) invokeLLL.objValue;
            }
        }
        return bundle.getParcelable(key);
    }

    /**
     * Overwrites whatever was stored under key before.
     */
    public void putParcelable(Bundle bundle, String key, Parcelable value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            bundle.putParcelable(key, value);
        }
    }
}
