/*
 * An Exception that carries an integer errorCode along with its message and an optional cause.
 * Each public constructor first calls interceptInit with a fixed id and its arguments. If an
 * interceptor is stored in $ic and sets bit 1 of the context flag, the matching private
 * constructor takes the superclass message and cause from the context's callArgs. It then passes
 * the object to invokeInitBody instead of storing errorCode.
 */
package com.baidu.kc.bos;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class StopRequestException extends Exception {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int errorCode;

    public StopRequestException(int code, String message) {
        // interceptInit runs as an argument to this(...) because the constructor call must come
        // first, so interception is decided before any superclass constructor runs.
        this(interceptInit(65536, new Object[]{code, message}), code, message);
    }

    public StopRequestException(int code, String message, Throwable cause) {
        this(interceptInit(65537, new Object[]{code, message, cause}), code, message, cause);
    }

    // A non-null context means the Titan interceptor takes over construction.
    private StopRequestException(InitContext context, int code, String message) {
        super(context != null ? (String) context.callArgs[0] : message);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        // Only this path assigns errorCode; on the intercepted path this constructor leaves it at
        // the int default of 0.
        this.errorCode = code;
    }

    private StopRequestException(InitContext context, int code, String message, Throwable cause) {
        super(context != null ? (String) context.callArgs[0] : message,
                context != null ? (Throwable) context.callArgs[1] : cause);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
            return;
        }
        this.errorCode = code;
    }

    // Lets the Titan interceptor see the constructor arguments; returns the context only if it intercepts.
    private static InitContext interceptInit(int methodId, Object[] args) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = args;
            interceptable.invokeUnInit(methodId, context);
            int flag = context.flag;
            // Only bit 1 is tested. If it is clear, or if no interceptor is set, null is returned
            // and the private constructor uses the caller's arguments.
            if ((flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }
}
