/*
 * Holds compile-time constants for the implementation package: build type, debug flag and package
 * name. The only code is a constructor that lets an installed interceptor run its own init body.
 */
package logimpl.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Its constants are compile-time constants, so classes that read them get the values inlined when
 * compiled and must be recompiled to see a change.
 */
public final class ImplConstants {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * The package name of logger module.
     */
    public static final String IMPL_PACKAGE = "com.baidu.yalog.impl";

    public ImplConstants() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag hands the rest of construction to the interceptor's init body.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
