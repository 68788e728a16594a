/*
 * Wraps an input stream in a BufferedInputStream unless the static interceptor returns a stream of
 * its own for the call.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.io.InputStream;

import app.host.api.StreamFilter;
import java.io.BufferedInputStream;

/**
 * Stream filter whose default wraps the given input in a BufferedInputStream.
 */
public class DefaultStreamWrapper implements StreamFilter {
    /**
     * Static hook checked by the constructor and by wrap. While it is null, the default behaviour
     * runs.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultStreamWrapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets bit 1 of the flag, it has built the object itself and the
            // constructor stops here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.StreamFilter
    public InputStream wrap(InputStream inputStream) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A null InterceptResult means the interceptor declined. Otherwise its objValue is cast to
        // InputStream, so it must hold one or the cast fails. The given stream is not read here.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, inputStream)) == null) ? new BufferedInputStream(inputStream) : (InputStream) invokeL.objValue;
    }
}
