/*
 * Carries one frame of raw bytes with its timestamp and dimensions for the cloud detector package.
 * Each accessor first offers the call to the static Interceptable, if one is set, under its own
 * numeric id. Only when there is no interceptor, or it returns null, does the method read or write
 * the field directly.
 */
package com.baidu.ar.cloud.detector;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CloudFrame {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set by the constructor or by setData; the array reference is stored as given, so callers
     * that share it see each other's writes.
     */
    public byte[] mData;
    /**
     * The constructor does not take width or height, so both stay 0 until setWidth and setHeight
     * are called.
     */
    public int mHeight;
    public long mTimestamp;
    public int mWidth;

    public CloudFrame(byte[] data, long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The timestamp is boxed with Long.valueOf because initArgs is an Object array.
            initContext.initArgs = new Object[]{data, Long.valueOf(timestamp)};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.mData = data;
        this.mTimestamp = timestamp;
    }

    public byte[] getData() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult replaces the field value; the replacement is taken from
        // objValue and cast to byte[].
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.mData : (byte[]) result.objValue;
    }

    public int getHeight() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.mHeight : result.intValue;
    }

    public long getTimestamp() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048578, this)) == null) ? this.mTimestamp : result.longValue;
    }

    public int getWidth() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048579, this)) == null) ? this.mWidth : result.intValue;
    }

    public void setData(byte[] data) {
        Interceptable interceptable = $ic;
        // The field is written only when there is no interceptor or it returns null; a non-null
        // result means the call was handled, and mData stays unchanged.
        if (interceptable == null || interceptable.invokeL(1048580, this, data) == null) {
            this.mData = data;
        }
    }

    public void setHeight(int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, height) == null) {
            this.mHeight = height;
        }
    }

    public void setTimestamp(long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048582, this, timestamp) == null) {
            this.mTimestamp = timestamp;
        }
    }

    public void setWidth(int width) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048583, this, width) == null) {
            this.mWidth = width;
        }
    }
}
