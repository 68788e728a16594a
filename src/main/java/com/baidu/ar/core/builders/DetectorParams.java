/*
 * Holds the detector type for a detector build. The constructor, getter and setter each first
 * offer the call to the Titan interceptor $ic. They fall back to plain field access only when no
 * patch handles the call.
 */
package com.baidu.ar.core.builders;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DetectorParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DetectorBuilder.Type type;

    /**
     * If a patch sets flag bit 1, it runs the constructor body with the type passed in initArgs,
     * and the field is not assigned here.
     */
    public DetectorParams(DetectorBuilder.Type type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{type};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.type = type;
    }

    public DetectorBuilder.Type getType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null intercept result replaces the stored type with its objValue.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.type : (DetectorBuilder.Type) invokeV.objValue;
    }

    public void setType(DetectorBuilder.Type type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, type) == null) {
            this.type = type;
        }
    }
}
