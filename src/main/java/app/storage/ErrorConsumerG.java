/*
 * Keeps a single RxJava Consumer that prints incoming errors via AvatarSavedObserver.printError.
 * The class-init interceptor, when present, can set $ic and can stop INSTANCE from being created
 * by setting flag bit 0. At call time accept lets $ic intercept first and otherwise forwards the
 * Throwable.
 */
package app.storage;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumerG implements Consumer {
    /**
     * Final and set once; null if the interceptor skipped construction.
     */
    public static final ErrorConsumerG INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ErrorConsumerG instance = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                // A fixed id and descriptor that the post-init call below repeats.
                InterceptResult result = interceptable.invokeClinit(-1096781532, "Lg/c/r/c0/d/g;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // On flag bit 0 the post-init hook runs and the labelled break skips the
                    // constructor.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1096781532, "Lg/c/r/c0/d/g;");
                        break clinit;
                    }
                }
            }
            instance = new ErrorConsumerG();
        }
        INSTANCE = instance;
    }

    /**
     * Private, so only this class creates the instance stored in INSTANCE.
     */
    private ErrorConsumerG() {
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        Interceptable interceptable = $ic;
        // If the interceptor returns a result, printing is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, obj) != null) {
            return;
        }
        // An unchecked cast: a non-Throwable argument causes a ClassCastException.
        AvatarSavedObserver.printError((Throwable) obj);
    }
}
