/*
 * Implements UrlProvider by asking the static $ic interceptor for the base URL, for a resolved
 * form of a given URL, and for availability; with no answer the strings are null and isAvailable
 * is false.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.UrlProvider;

import java.net.MalformedURLException;

public class UrlProviderStub implements UrlProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public String getBaseUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return null;
    }

    /**
     * The stub itself neither parses url nor throws MalformedURLException, but callers must still
     * handle it because of the declaration.
     */
    @Override
    public String resolveUrl(String url) throws MalformedURLException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, url)) != null) {
            return (String) invokeL.objValue;
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            // False here means the provider counts as unavailable whenever the interceptor is
            // absent or returns null.
            return invokeV.booleanValue;
        }
        return false;
    }

    public UrlProviderStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag & 1;
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
