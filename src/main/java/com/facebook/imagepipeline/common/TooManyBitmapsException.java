package com.facebook.imagepipeline.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.infer.annotation.Nullsafe;

/**
 * Unchecked exception. Each public constructor pairs with a private one that receives the hook's
 * context.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class TooManyBitmapsException extends RuntimeException {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TooManyBitmapsException() {
        // preInit runs inside this(...) because nothing may precede the super() call. A null
        // context means the plain construction path.
        this(preInit(65536, null));
    }

    private TooManyBitmapsException(InitContext newInitContext) {
        super();
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
        }
    }

    public TooManyBitmapsException(String str) {
        this(str, preInit(65537, new Object[]{str}));
    }

    private TooManyBitmapsException(String str, InitContext newInitContext) {
        // A taken-over construction uses the hook's first call argument as the message, not str.
        super(newInitContext != null ? (String) newInitContext.callArgs[0] : str);
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65537, newInitContext);
        }
    }

    // Runs the hot-fix pre-init hook; returns its context if the hook takes over construction, else null.
    private static InitContext preInit(int key, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        if (initArgs != null) {
            newInitContext.initArgs = initArgs;
        }
        interceptable.invokeUnInit(key, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            return newInitContext;
        }
        return null;
    }
}
