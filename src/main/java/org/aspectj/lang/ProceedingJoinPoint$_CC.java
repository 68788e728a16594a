/*
 * Gives ProceedingJoinPoint's stack$AroundClosure a static default body that defers to the
 * replaceable $ic hook.
 */
package org.aspectj.lang;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.aspectj.runtime.internal.AroundClosure;

public final class ProceedingJoinPoint$_CC {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void $default$stack$AroundClosure(ProceedingJoinPoint ajc$this, AroundClosure aroundClosure) {
        Interceptable interceptable = $ic;
        // The call returns normally only when $ic is set and its invokeLL result is non-null;
        // otherwise UnsupportedOperationException is thrown.
        if (interceptable == null || interceptable.invokeLL(65536, null, ajc$this, aroundClosure) == null) {
            throw new UnsupportedOperationException();
        }
    }
}
