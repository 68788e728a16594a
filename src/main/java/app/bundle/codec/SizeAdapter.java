/*
 * Stores and fetches an android.util.Size in an Android Bundle under a caller-given key. readValue
 * and writeValue cast the untyped value to Size and delegate to getSize and putSize. The static
 * $ic interceptor is offered every call first, and its non-null result stands in for the normal
 * body.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.util.Size;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SizeAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor identifies itself to the interceptor as 65536; with bit 1 of the flag set
     * the interceptor runs the body for this instance.
     */
    public SizeAdapter() {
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
     * defValue must be a Size or null, or the cast throws ClassCastException.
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
        return getSize(bundle, key, (Size) defValue);
    }

    /**
     * Only a null interceptor result lets the value be cast and stored.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            putSize(bundle, key, (Size) value);
        }
    }

    /**
     * A missing key returns null rather than def.
     */
    public Size getSize(Bundle bundle, String key, Size def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, def);
            if (invokeLLL != null) {
                return (Size) invokeLLL.objValue;
            }
        }
        return bundle.getSize(key);
    }

    /**
     * Replaces any earlier entry under key.
     */
    public void putSize(Bundle bundle, String key, Size value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            bundle.putSize(key, value);
        }
    }
}
