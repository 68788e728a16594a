/*
 * Builds AEffectAnimatorParams instances and arrays for the Parcelable machinery. The untyped
 * createFromParcel and newArray forward to typed methods. Each typed method asks the static Titan
 * interceptor first and otherwise constructs the object directly, so the field-reading logic lives
 * only in the AEffectAnimatorParams Parcel constructor.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AEffectAnimatorParamsCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holds no state of its own; the constructor only lets the interceptor run its init body when
     * bit 1 of the flag is set.
     */
    public AEffectAnimatorParamsCreator() {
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
        return createAnimatorParams(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newAnimatorParamsArray(i);
    }

    /**
     * A non-null interceptor result is cast to the params type. Otherwise the Parcel constructor
     * reads the fields from source in the order writeToParcel wrote them.
     */
    public AEffectAnimatorParams createAnimatorParams(Parcel source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, source);
            if (invokeL != null) {
                return (AEffectAnimatorParams) invokeL.objValue;
            }
        }
        return new AEffectAnimatorParams(source);
    }

    /**
     * A size of 3 yields an array of three null slots for the caller to fill. A negative size
     * throws NegativeArraySizeException from the allocation.
     */
    public AEffectAnimatorParams[] newAnimatorParamsArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, size);
            if (invokeI != null) {
                return (AEffectAnimatorParams[]) invokeI.objValue;
            }
        }
        return new AEffectAnimatorParams[size];
    }
}
