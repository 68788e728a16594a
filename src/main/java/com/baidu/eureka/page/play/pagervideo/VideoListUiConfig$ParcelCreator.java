/*
 * Rebuilds VideoListUiConfig objects from a Parcel and allocates arrays of them for Android's
 * Parcelable machinery. createFromParcel reads four flag bytes and then three ints, and this order
 * must match VideoListUiConfig.writeToParcel exactly. Each method first offers the call to the
 * static interceptor $ic and returns the interceptor's result when it gives one.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class VideoListUiConfig$ParcelCreator implements Parcelable.Creator<VideoListUiConfig> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public VideoListUiConfig$ParcelCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Only when the interceptor sets bit 1 of the context flag does it run the constructor
            // body itself.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public VideoListUiConfig createFromParcel(Parcel source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult replaces all reading from the Parcel, and its objValue is
            // cast and returned.
            InterceptResult intercepted = interceptable.invokeL(1048576, this, source);
            if (intercepted != null) {
                return (VideoListUiConfig) intercepted.objValue;
            }
        }
        VideoListUiConfig result = new VideoListUiConfig();
        // Each boolean was written as a single byte, 1 or 0, so any nonzero byte reads back as
        // true.
        result.showTitle = source.readByte() != (byte) 0;
        result.showPlayCount = source.readByte() != (byte) 0;
        result.showAuthor = source.readByte() != (byte) 0;
        result.autoPlay = source.readByte() != (byte) 0;
        // The ints follow the four flag bytes in the order marginLeft, marginTop, spanCount.
        // Swapping two of them would raise no error, because all three are ints.
        result.marginLeft = source.readInt();
        result.marginTop = source.readInt();
        result.spanCount = source.readInt();
        return result;
    }

	@Override
	public VideoListUiConfig[] newArray(int size) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult intercepted = interceptable.invokeI(1048578, this, size);
			if (intercepted != null) {
				return (VideoListUiConfig[]) intercepted.objValue;
			}
		}
		// The elements stay null, and a size of 0 gives an empty array.
		return new VideoListUiConfig[size];
	}
}
