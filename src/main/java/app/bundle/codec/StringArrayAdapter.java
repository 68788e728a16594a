/*
 * Stores and fetches a String array in an Android Bundle under a caller-given key. readValue and
 * writeValue cast the untyped value to String[] and delegate to getStringArray and putStringArray.
 * Each method and the constructor first offer the call to the static $ic interceptor, and a
 * non-null answer replaces the normal body.
 */
package app.bundle.codec;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class StringArrayAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The interceptor is told of construction under id 65536 and, if bit 1 of the flag is set,
     * runs the body for this instance.
     */
    public StringArrayAdapter() {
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
     * defValue must be a String array or null, or the cast throws ClassCastException.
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
        return getStringArray(bundle, key, (String[]) defValue);
    }

    /**
     * The write goes ahead only when the interceptor is absent or returns null.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            putStringArray(bundle, key, (String[]) value);
        }
    }

    /**
     * Unlike the plain getters of the other array adapters shown, this one falls back to def.
     */
    public String[] getStringArray(Bundle bundle, String key, String[] def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048577, this, bundle, key, def);
            if (invokeLLL != null) {
                return (String[]) invokeLLL.objValue;
            }
        }
        // Bundle gives null both for an absent key and for a key holding another type.
        String[] value = bundle.getStringArray(key);
        // A null read returns def, e.g. an empty bundle with def {"a"} yields {"a"}; a stored
        // array, even an empty one, is returned as is.
        return value != null ? value : def;
    }

    /**
     * Replaces any earlier entry under key.
     */
    public void putStringArray(Bundle bundle, String key, String[] value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            bundle.putStringArray(key, value);
        }
    }
}
