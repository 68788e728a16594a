/*
 * Holds one timed animator step: a start time, an end time and the AEffectAnimatorParams list that
 * applies between them, and sends it through an Android Parcel. The nested list is written with
 * writeTypedList and rebuilt with AEffectAnimatorParams.CREATOR, so a round trip recreates each
 * parameter through that class's Parcel constructor. As in the other entity classes here, a static
 * Titan interceptor in $ic may replace any constructor or method body.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class AEffectOneAnimator implements Parcelable {

    public static final String VALUE_KEY = "value";
    public static final String ANIMATOR_VALUE_KEY = "animatorValue";
    public static final Creator<AEffectOneAnimator> CREATOR;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public float startTime;
    public float endTime;
    /**
     * May be null; a null list is written as null and read back as null.
     */
    public List<AEffectAnimatorParams> animatorParams;

    static {
        // Titan hotfix hook: an installed patch may take over class initialization
        Creator<AEffectOneAnimator> creator = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-119443073,
                        "Lcom/baidu/minivideo/effect/core/entity/AEffectOneAnimator;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When the hook sets bit 1, the default AEffectOneAnimatorCreator is not built
                    // and CREATOR remains null.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-119443073,
                                "Lcom/baidu/minivideo/effect/core/entity/AEffectOneAnimator;");
                        break init;
                    }
                }
            }
            creator = new AEffectOneAnimatorCreator();
        }
        CREATOR = creator;
    }

    /**
     * Times stay 0.0f and the list stays null unless the interceptor's init body takes over.
     */
    public AEffectOneAnimator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public AEffectOneAnimator(Parcel in) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            newInitContext.initArgs = initArgs;
            initArgs[0] = in;
            interceptable.invokeUnInit(65538, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // The order is startTime, endTime, then the list, as in writeToParcel. Reading the list
        // first would take a float's bits as the list length.
        this.startTime = in.readFloat();
        this.endTime = in.readFloat();
        this.animatorParams = in.createTypedArrayList(AEffectAnimatorParams.CREATOR);
    }

    @Override
    public int describeContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Reports 0 unless the interceptor supplies a value.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Interceptable interceptable = $ic;
        // The writes run only when no interceptor exists or it returns null for this call.
        if (interceptable == null || interceptable.invokeLI(1048577, this, dest, flags) == null) {
            dest.writeFloat(this.startTime);
            dest.writeFloat(this.endTime);
            dest.writeTypedList(this.animatorParams);
        }
    }
}
