/*
 * Carries the SLAM detector's settings, typed as DetectorBuilder.Type.SLAM through the superclass
 * constructor. It holds the frame width and height, a cache size that defaults to 5, a fromBox
 * flag and an optional IMU callback; SlamDetector keeps the instance passed to setInitParam and
 * hands it to the engine at setup. Each getter and setter first offers the call to the interceptor
 * in $ic, returning the interceptor's value or skipping the assignment when it answers. No setter
 * checks its input, so zero or negative sizes are stored as given.
 */
package com.baidu.ar.slam.business.detector;

import com.baidu.ar.core.builders.DetectorBuilder;
import com.baidu.ar.core.builders.DetectorParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SlamParams extends DetectorParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Starts at 5 until setCacheSize changes it; frameHeight and frameWidth start at 0.
     */
    public int cacheSize = 5;
    public int frameHeight;
    public int frameWidth;
    public boolean fromBox;
    /**
     * May stay null; nothing here requires it to be set.
     */
    public ImuController.ImuCallback imuCallback;

    public SlamParams() {
        super(DetectorBuilder.Type.SLAM);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext2 = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext2);
            int flag = newInitContext2.flag;
            // Flag bit 1 means the interceptor runs the constructor body for this instance. By
            // then the SLAM-typed superclass constructor and the cacheSize initializer have
            // already run.
            if ((flag & 1) != 0) {
                newInitContext2.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext2);
                return;
            }
        }
    }

    public int getCacheSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When the interceptor answers, its intValue is returned instead of the field; the other
        // getters follow the same pattern with their own value kinds.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.cacheSize : invokeV.intValue;
    }

    public int getFrameHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.frameHeight : invokeV.intValue;
    }

    public int getFrameWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.frameWidth : invokeV.intValue;
    }

    public ImuController.ImuCallback getImuCallback() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.imuCallback : (ImuController.ImuCallback) invokeV.objValue;
    }

    public boolean isFromBox() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.fromBox : invokeV.booleanValue;
    }

    public void setCacheSize(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, i) == null) {
            // The field is written only when the interceptor returns null; when it answers, the
            // field keeps its old value. Every other setter here behaves the same way.
            this.cacheSize = i;
        }
    }

    public void setFrameHeight(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, i) == null) {
            this.frameHeight = i;
        }
    }

    public void setFrameWidth(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048583, this, i) == null) {
            this.frameWidth = i;
        }
    }

    public void setFromBox(boolean fromBox) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048584, this, fromBox) == null) {
            this.fromBox = fromBox;
        }
    }

    public void setImuCallback(ImuController.ImuCallback imuCallback2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, imuCallback2) == null) {
            this.imuCallback = imuCallback2;
        }
    }
}
