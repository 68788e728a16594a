/*
 * Stores and fetches a SparseArray of Parcelables in an Android Bundle under a caller-given key.
 * readValue and writeValue cast the untyped value to a raw SparseArray and pass it to
 * getSparseParcelableArray and putSparseParcelableArray. The static $ic interceptor sees each call
 * first; when it returns non-null, that result replaces the normal body.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SparseParcelableArrayAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Id 65536 tells the interceptor an instance is being built; bit 1 in the flag it returns
     * makes it run the body with this instance.
     */
    public SparseParcelableArrayAdapter() {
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
     * The raw cast accepts any SparseArray or null, whatever its element type; another type throws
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
        return getSparseParcelableArray(bundle, key, (SparseArray) defValue);
    }

    /**
     * A non-null interceptor result skips the put; otherwise the raw cast checks the container
     * type only, not its elements.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            putSparseParcelableArray(bundle, key, (SparseArray) value);
        }
    }

    /**
     * The plain path gives null for a missing key instead of def.
     */
    public SparseArray<? extends Parcelable> getSparseParcelableArray(Bundle bundle, String key, SparseArray<? extends Parcelable> def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, def);
            if (invokeLLL != null) {
                return (SparseArray) invokeLLL.objValue;
            }
        }
        return bundle.getSparseParcelableArray(key);
    }

    /**
     * Replaces any earlier entry under key.
     */
    public void putSparseParcelableArray(Bundle bundle, String key, SparseArray<? extends Parcelable> value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            bundle.putSparseParcelableArray(key, value);
        }
    }
}
