/*
 * Stores and fetches an ArrayList of Parcelables in an Android Bundle under a caller-given key.
 * readValue and writeValue cast the untyped value to a raw ArrayList and pass it to
 * getParcelableArrayList and putParcelableArrayList. Each method and the constructor hand the call
 * to the static $ic interceptor first; its non-null result replaces the normal body.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class ParcelableArrayListAdapter extends BundleValueAdapter {
    // Titan interceptor; when set, it may take over any call of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Id 65536 announces construction to the interceptor; bit 1 of the returned flag makes it also
     * run the body for this instance.
     */
    public ParcelableArrayListAdapter() {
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
     * The raw cast checks only that defValue is an ArrayList or null; element types are not
     * checked at this point.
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
        return getParcelableArrayList(bundle, key, (ArrayList) defValue);
    }

    /**
     * After the interceptor declines, the raw ArrayList cast lets a list of any element type
     * through to the put.
     */
    @Override // app.bundle.codec.BundleValueAdapter
    public void writeValue(Bundle bundle, String key, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, bundle, key, value) == null) {
            putParcelableArrayList(bundle, key, (ArrayList) value);
        }
    }

    /**
     * An absent key yields null on the plain path; def goes only to the interceptor.
     */
    public ArrayList<? extends Parcelable> getParcelableArrayList(Bundle bundle, String key, ArrayList<? extends Parcelable> def) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048577, this, bundle, key, def);
            if (invokeLLL != null) {
                return (ArrayList) invokeLLL.objValue;
            }
        }
        return bundle.getParcelableArrayList(key);
    }

    /**
     * Any previous entry under key is replaced.
     */
    public void putParcelableArrayList(Bundle bundle, String key, ArrayList<? extends Parcelable> value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, bundle, key, value) == null) {
            bundle.putParcelableArrayList(key, value);
        }
    }
}
