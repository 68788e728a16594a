/*
 * Static entry points for PAC processors. Two methods obtain a processor from the current
 * WebViewFactory provider: one asks it to create a processor, the other asks for the provider's
 * own. The other three complete only when an interceptor in $ic handles them. Each method first
 * offers its call to $ic and uses any non-null result in place of the body.
 */
package net.obdaren;

import android.net.Network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.webkit.sdk.PacProcessor;
import com.baidu.webkit.sdk.WebViewFactory;

public final class PacProcessorFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static Network getNetwork(PacProcessor pacProcessor) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65536, null, pacProcessor)) != null) {
            return (Network) invokeL.objValue;
        }
        // With no interceptor result the network cannot be read, so callers get
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Not implemented");
    }

    public static void release(PacProcessor pacProcessor) {
        Interceptable interceptable = $ic;
        // Returns normally only when an interceptor is installed and yields a non-null result;
        // otherwise the call throws.
        if (interceptable == null || interceptable.invokeL(65537, null, pacProcessor) == null) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    public static void setNetwork(PacProcessor pacProcessor, Network network) {
        Interceptable interceptable = $ic;
        // Same rule as release: without a non-null interceptor result the network is not set and
        // the call throws.
        if (interceptable == null || interceptable.invokeLL(65538, null, pacProcessor, network) == null) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    public static PacProcessor createPacProcessor2() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (PacProcessor) invokeV.objValue;
        }
        // Whatever the provider's createPacProcessor returns is passed straight back.
        return WebViewFactory.getProvider().createPacProcessor();
    }

    public static PacProcessor getPacProcessor2() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65540, null)) != null) {
            return (PacProcessor) invokeV.objValue;
        }
        return WebViewFactory.getProvider().getPacProcessor();
    }
}
