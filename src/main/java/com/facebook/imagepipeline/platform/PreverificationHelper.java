package com.facebook.imagepipeline.platform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.infer.annotation.Nullsafe;

import g.h.r.e_2;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.STRICT)
@e_2
public class PreverificationHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Bitmap.Config.HARDWARE exists only from API level 26, so callers should reach this method
     * only on such devices.
     */
    @TargetApi(26)
    @e_2
    public boolean shouldUseHardwareBitmapConfig(@Nullable Bitmap.Config config) {
        boolean booleanValue;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result decides the answer. Otherwise the plain comparison below
            // runs.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, config);
            if (invokeL != null) {
                booleanValue = invokeL.booleanValue;
                return booleanValue;
            }
        }
        // A null config is not HARDWARE, so it yields false.
        booleanValue = config == Bitmap.Config.HARDWARE;
        return booleanValue;
    }

    public PreverificationHelper() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }
}
