/*
 * Implements UrlMatcher so that host, path and scheme checks all report no match unless the static
 * Interceptable in $ic supplies a non-null result.
 */
package app.host.impl;

import android.content.Context;

import app.host.api.UrlMatcher;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AppFeatureChecker implements UrlMatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AppFeatureChecker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // With bit 0 of context.flag set, the interceptor's init body replaces this
            // constructor, using this as thisArg.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.host.api.UrlMatcher
    public boolean matchHost(Context context, String str) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // On the default path neither context nor str is read; with $ic null, matchHost returns
        // false for any string.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, context, str)) == null) ? false : invokeLL.booleanValue;
    }

    @Override // app.host.api.UrlMatcher
    public boolean matchPath(Context context, String str) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Returns false by default, whatever path string is given.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048577, this, context, str)) == null) ? false : invokeLL.booleanValue;
    }

    @Override // app.host.api.UrlMatcher
    public boolean matchScheme(Context context, String str) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Returns false by default, whatever scheme string is given.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048578, this, context, str)) == null) ? false : invokeLL.booleanValue;
    }
}
