/*
 * Provides one shared object in instance, built in the static initialiser, whose apply casts its
 * argument to String and returns PublishRepository.fromString of it. Class initialisation first
 * asks ClassClinitInterceptorStorage.$ic. That hook may install the static $ic interceptor and may
 * take over initialisation, in which case instance is null.
 */
package app.publish.listeners;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Converts a string through the publish repository.
 * A Titan patch may take over class initialisation and the call.
 */
public final class StringConversionFunction implements h.a.a.g.o_2 {
    public static final StringConversionFunction instance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        StringConversionFunction created = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(767448925, "Lg/c/p/a/j/d0;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // The interceptor is stored even when the flags leave initialisation to
                        // this code, so apply can be intercepted either way.
                        $ic = interceptor;
                    }
                    // The patch has run the class initialiser; no instance is created.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(767448925, "Lg/c/p/a/j/d0;");
                        break l1;
                    }
                }
            }
            created = new StringConversionFunction();
        }
        instance = created;
    }

    /**
     * Private, so other classes reach the object only through instance.
     */
    private StringConversionFunction() {

    }

    @Override
    public final Object apply(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                // The hook's objValue is returned as is, even when it is null, and fromString is
                // not called.
                return result.objValue;
            }
        }
        return PublishRepository.fromString((String) obj);
    }
}
