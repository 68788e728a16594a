/*
 * Stores and fetches one Boolean in an Android Bundle under a caller-given key. The untyped
 * readValue and writeValue cast their arguments to Boolean and delegate to getBoolean and
 * putBoolean, which do the Bundle access. Each method, and the constructor, runs its own body only
 * when the static $ic interceptor is null or hands back null.
 */
package app.bundle.codec;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BooleanAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The superclass receives nullValue first; an interceptor then gets the same argument under id
     * 65536 and, if bit 1 of the returned flag is set, runs the constructor body for this
     * instance.
     */
    public BooleanAdapter(Boolean nullValue) {
        super(nullValue);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{nullValue};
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
     * defValue must be a Boolean or null, or the cast throws ClassCastException.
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
        return getBoolean(bundle, key, (Boolean) defValue);
    }

    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            putBoolean(bundle, key, (Boolean) value);
        }
    }

    /**
     * def is unboxed before the lookup, so a null def throws NullPointerException; a missing key
     * returns def, e.g. def TRUE on an empty bundle gives TRUE.
     */
    public Boolean getBoolean(Bundle bundle, String key, Boolean def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, bundle, key, def);
            if (invokeLLL != null) {
                return (Boolean) invokeLLL.objValue;
            }
        }
        return Boolean.valueOf(bundle.getBoolean(key, def.booleanValue()));
    }

    /**
     * Unboxing makes a null value throw NullPointerException; otherwise any earlier entry under
     * key is replaced.
     */
    public void putBoolean(Bundle bundle, String key, Boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            bundle.putBoolean(key, value.booleanValue());
        }
    }
}
