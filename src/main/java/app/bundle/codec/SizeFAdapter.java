/*
 * Stores and fetches an android.util.SizeF, a float width and height, in an Android Bundle under a
 * caller-given key. readValue and writeValue cast to SizeF and forward to getSizeF and putSizeF.
 * Every call goes to the static $ic interceptor first, and a non-null result from it skips the
 * normal body.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.util.SizeF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SizeFAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With an interceptor present, id 65536 reports the construction and bit 1 of the returned
     * flag makes it run the body with this instance.
     */
    public SizeFAdapter() {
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
     * defValue must be a SizeF or null, or the cast throws ClassCastException.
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
        return getSizeF(bundle, key, (SizeF) defValue);
    }

    /**
     * The write happens only when no interceptor is set or it returns null.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            putSizeF(bundle, key, (SizeF) value);
        }
    }

    /**
     * A missing key returns null; def is seen only by the interceptor.
     */
    public SizeF getSizeF(Bundle bundle, String key, SizeF def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, def);
            if (invokeLLL != null) {
                return (SizeF) invokeLLL.objValue;
            }
        }
        return bundle.getSizeF(key);
    }

    /**
     * Replaces any earlier entry under key.
     */
    public void putSizeF(Bundle bundle, String key, SizeF value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            bundle.putSizeF(key, value);
        }
    }
}
