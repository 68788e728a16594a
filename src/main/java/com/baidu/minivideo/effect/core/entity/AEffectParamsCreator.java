/*
 * Builds AEffectParams instances and arrays for the Parcelable machinery. The untyped Creator
 * methods forward to typed ones, which consult the static Titan interceptor and otherwise
 * construct directly, so the Parcel reading stays in the AEffectParams constructor.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AEffectParamsCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holds no state; construction only gives the interceptor a chance to run its init body.
     */
    public AEffectParamsCreator() {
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

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createEffectParams(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newEffectParamsArray(i);
    }

    /**
     * An interceptor result is cast and returned. Otherwise the new object reads name, type,
     * values and defaultValue from source.
     */
    public AEffectParams createEffectParams(Parcel source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, source);
            if (invokeL != null) {
                return (AEffectParams) invokeL.objValue;
            }
        }
        return new AEffectParams(source);
    }

    /**
     * The array comes back with size null slots; a negative size throws from the allocation.
     */
    public AEffectParams[] newEffectParamsArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, size);
            if (invokeI != null) {
                return (AEffectParams[]) invokeI.objValue;
            }
        }
        return new AEffectParams[size];
    }
}
