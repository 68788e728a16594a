/*
 * Holds the settings for the 2D tracking detector: a model path, target and frame dimensions, and
 * a cache size. The constructor tags the object with the TRACK2D detector type, and
 * Track2DDetector accepts only this class in setInitParam before passing it whole to the tracker's
 * setup. The setters store values without checks, so zero, negative or null values are kept
 * exactly as given. Every getter and setter first consults the static $ic interceptor and defers
 * to it when it returns a non-null result.
 */
package com.baidu.ar.track2d.business.detector;

import com.baidu.ar.core.builders.DetectorBuilder;
import com.baidu.ar.core.builders.DetectorParams;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Track2DParams extends DetectorParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String modelPath;
    public int targetWidth;
    public int targetHeight;
    public int frameWidth;
    public int frameHeight;
    /**
     * The field initializer runs right after super() and before the interceptor check. A fresh
     * instance therefore reports a cache size of 5 even when the interceptor takes over the
     * constructor body.
     */
    public int cacheSize = 5;

    public Track2DParams() {
        // This marks the params as belonging to the TRACK2D detector type, and Java requires it
        // before any other statement.
        super(DetectorBuilder.Type.TRACK2D);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the interceptor sets flag bit 1, it runs the init body itself. In either case
            // only the super call and the cacheSize default have set any state.
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public int getCacheSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An intercepted result supplies its value through intValue rather than objValue, since
        // the return type is primitive.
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

    public String getModelPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // This may be null if setModelPath was never called or was given null. The detector's log
        // line then prints the text "null".
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.modelPath : (String) invokeV.objValue;
    }

    public int getTargetHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.targetHeight : invokeV.intValue;
    }

    public int getTargetWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.targetWidth : invokeV.intValue;
    }

    /**
     * No range check is applied here. For example, setCacheSize(0) or setCacheSize(-1) is stored
     * as given and reaches the tracker unchanged.
     */
    public void setCacheSize(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, i) == null) {
            this.cacheSize = i;
        }
    }

    public void setFrameHeight(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048583, this, i) == null) {
            this.frameHeight = i;
        }
    }

    public void setFrameWidth(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048584, this, i) == null) {
            this.frameWidth = i;
        }
    }

    /**
     * Any string is accepted, including null or an empty path. Nothing here checks that the file
     * exists.
     */
    public void setModelPath(String modelPath) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, modelPath) == null) {
            this.modelPath = modelPath;
        }
    }

    public void setTargetHeight(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048586, this, i) == null) {
            this.targetHeight = i;
        }
    }

    public void setTargetWidth(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048587, this, i) == null) {
            this.targetWidth = i;
        }
    }
}
