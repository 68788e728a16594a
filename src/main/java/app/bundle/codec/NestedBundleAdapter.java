/*
 * Stores and fetches a nested Bundle inside an outer Android Bundle under a caller-given key.
 * readValue and writeValue cast the untyped value to Bundle and pass it to getBundle and
 * putBundle, which touch the outer bundle. The static $ic interceptor is asked first everywhere,
 * and a non-null answer replaces the normal body.
 */
package app.bundle.codec;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NestedBundleAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Id 65536 marks the constructor to the interceptor; a returned flag with bit 1 set makes the
     * interceptor run the body with this instance.
     */
    public NestedBundleAdapter() {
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
     * defValue must be a Bundle or null, otherwise the cast throws ClassCastException.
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
        return getBundle(bundle, key, (Bundle) defValue);
    }

    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            putBundle(bundle, key, (Bundle) value);
        }
    }

    /**
     * def reaches only the interceptor; the plain path returns null for an absent key.
     */
    public Bundle getBundle(Bundle bundle, String key, Bundle def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, def);
            if (invokeLLL != null) {
                return (Bundle) invokeLLL.objValue;
            }
        }
        return bundle.getBundle(key);
    }

    /**
     * Replaces any earlier entry under key in the outer bundle.
     */
    public void putBundle(Bundle bundle, String key, Bundle value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            bundle.putBundle(key, value);
        }
    }
}
