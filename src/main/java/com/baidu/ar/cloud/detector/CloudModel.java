/*
 * Holds a timestamp given at construction, result and tracked flags, a file name and a time cost,
 * all but the timestamp filled in through setters. It is the type passed to CloudCallback.onTrack.
 * As in CloudFrame, each getter and setter first defers to the static Interceptable when one is
 * set, and acts on its field only when there is no interceptor or it returns null.
 */
package com.baidu.ar.cloud.detector;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CloudModel {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String mFileName;
    /**
     * Like mTracked, this stays false until set explicitly, because the constructor sets only
     * mTimeStamp.
     */
    public boolean mResult;
    /**
     * The class fixes no unit for this value; it holds whatever the caller passes to setTimeCost.
     */
    public long mTimeCost;
    public long mTimeStamp;
    public boolean mTracked;

    public CloudModel(long timeStamp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{Long.valueOf(timeStamp)};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Only the timestamp is set at construction; mFileName stays null and the other fields
        // stay zero or false until their setters run.
        this.mTimeStamp = timeStamp;
    }

    public String getFileName() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.mFileName : (String) result.objValue;
    }

    public long getTimeCost() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.mTimeCost : result.longValue;
    }

    public long getTimeStamp() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048578, this)) == null) ? this.mTimeStamp : result.longValue;
    }

    public boolean isResult() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Boolean getters read booleanValue from a non-null InterceptResult, long getters read
        // longValue, and getFileName casts objValue.
        return (interceptable == null || (result = interceptable.invokeV(1048579, this)) == null) ? this.mResult : result.booleanValue;
    }

    public boolean isTracked() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048580, this)) == null) ? this.mTracked : result.booleanValue;
    }

    public void setFileName(String fileName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, fileName) == null) {
            this.mFileName = fileName;
        }
    }

    public void setResult(boolean result) {
        Interceptable interceptable = $ic;
        // Each setter picks the invoke method that matches its argument type: invokeZ for boolean,
        // invokeJ for long, and invokeL for setFileName.
        if (interceptable == null || interceptable.invokeZ(1048582, this, result) == null) {
            this.mResult = result;
        }
    }

    public void setTimeCost(long timeCost) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048583, this, timeCost) == null) {
            this.mTimeCost = timeCost;
        }
    }

    public void setTimeStamp(long timeStamp) {
        Interceptable interceptable = $ic;
        // This can overwrite the value given to the constructor, so the timestamp can change after
        // construction.
        if (interceptable == null || interceptable.invokeJ(1048584, this, timeStamp) == null) {
            this.mTimeStamp = timeStamp;
        }
    }

    public void setTracked(boolean tracked) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048585, this, tracked) == null) {
            this.mTracked = tracked;
        }
    }
}
