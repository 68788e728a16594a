/*
 * Stores and fetches a CharSequence array in an Android Bundle under a caller-given key. readValue
 * and writeValue cast their untyped arguments and delegate to getCharSequenceArray and
 * putCharSequenceArray. Each method and the constructor first ask the static $ic interceptor,
 * whose non-null result replaces the normal body.
 */
package app.bundle.codec;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CharSequenceArrayAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With an interceptor set, the constructor reports id 65536 and, when bit 1 of the returned
     * flag is set, passes this instance so the interceptor runs the body.
     */
    public CharSequenceArrayAdapter() {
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
     * A defValue that is neither a CharSequence array nor null throws ClassCastException here.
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
        return getCharSequenceArray(bundle, key, (CharSequence[]) defValue);
    }

    /**
     * A non-null interceptor result cancels the write entirely; otherwise the cast runs before
     * anything is stored.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            putCharSequenceArray(bundle, key, (CharSequence[]) value);
        }
    }

    /**
     * The plain path reads straight from the bundle, so an absent key, or one holding another
     * type, yields null rather than def.
     */
    public CharSequence[] getCharSequenceArray(Bundle bundle, String key, CharSequence[] def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048577, this, bundle, key, def);
            if (invokeLLL != null) {
                return (CharSequence[]) invokeLLL.objValue;
            }
        }
        return bundle.getCharSequenceArray(key);
    }

    /**
     * Any previous entry under key is replaced.
     */
    public void putCharSequenceArray(Bundle bundle, String key, CharSequence[] value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            bundle.putCharSequenceArray(key, value);
        }
    }
}
