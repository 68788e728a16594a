/*
 * Rebuilds TrackModel objects from a Parcel by reading the id string and then the pose float
 * array, in that order, so whatever wrote the parcel must write them in the same order. newArray
 * delegates to a typed helper so that the array it returns is a TrackModel[]. Each method first
 * offers the call to the interceptor in $ic and returns the interceptor's result when it gives
 * one.
 */
package com.baidu.ar.slam;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TrackModel$1 implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TrackModel$1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Flag bit 1 means the interceptor runs the constructor body itself after being handed
            // this instance.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public TrackModel[] newTrackModelArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048576, this, i);
            if (invokeI != null) {
                return (TrackModel[]) invokeI.objValue;
            }
        }
        // Every element starts as null; a negative size throws NegativeArraySizeException.
        return new TrackModel[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, parcel);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        TrackModel trackModel = new TrackModel();
        // The read order must match the write order, id first and then pose; swapping the two
        // reads would misread the parcel.
        trackModel.setId(parcel.readString());
        trackModel.setPose(parcel.createFloatArray());
        return trackModel;
    }

    @Override
    public Object[] newArray(int i) {
        // Routed through newTrackModelArray so that an interceptor on that method also governs
        // this one.
        return newTrackModelArray(i);
    }
}
