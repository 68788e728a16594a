/*
 * Builds AEffectEntity instances and arrays for the Parcelable machinery. The untyped Creator
 * methods forward to typed ones, which ask the static Titan interceptor first and otherwise
 * construct directly, so the field reading stays in the AEffectEntity Parcel constructor.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AEffectEntityCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stateless; construction only gives the interceptor a chance to run its own init body.
     */
    public AEffectEntityCreator() {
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
        return createEffectEntity(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newEffectEntityArray(i);
    }

    /**
     * An interceptor result is cast and returned. Otherwise the Parcel constructor reads the four
     * strings and the nested AEffect list from source.
     */
    public AEffectEntity createEffectEntity(Parcel source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, source);
            if (invokeL != null) {
                return (AEffectEntity) invokeL.objValue;
            }
        }
        return new AEffectEntity(source);
    }

    /**
     * The returned array holds size null slots; a negative size throws from the allocation.
     */
    public AEffectEntity[] newEffectEntityArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, size);
            if (invokeI != null) {
                return (AEffectEntity[]) invokeI.objValue;
            }
        }
        return new AEffectEntity[size];
    }
}
