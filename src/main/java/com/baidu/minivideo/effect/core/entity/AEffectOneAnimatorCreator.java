/*
 * Builds AEffectOneAnimator instances and arrays for the Parcelable machinery. createFromParcel
 * and newArray forward to typed methods. Each typed method consults the static Titan interceptor
 * and falls back to direct construction, which leaves the Parcel reading to the AEffectOneAnimator
 * constructor.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AEffectOneAnimatorCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stateless; the constructor exists only so the interceptor can take over initialization.
     */
    public AEffectOneAnimatorCreator() {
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
        return createOneAnimator(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newOneAnimatorArray(i);
    }

    /**
     * A non-null interceptor result wins. Otherwise the new object reads both times and the nested
     * params list from source.
     */
    public AEffectOneAnimator createOneAnimator(Parcel source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, source);
            if (invokeL != null) {
                return (AEffectOneAnimator) invokeL.objValue;
            }
        }
        return new AEffectOneAnimator(source);
    }

    /**
     * Size 2 gives a two-slot array of nulls; a negative size throws NegativeArraySizeException.
     */
    public AEffectOneAnimator[] newOneAnimatorArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, size);
            if (invokeI != null) {
                return (AEffectOneAnimator[]) invokeI.objValue;
            }
        }
        return new AEffectOneAnimator[size];
    }
}
