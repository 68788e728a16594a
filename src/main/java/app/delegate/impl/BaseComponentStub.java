/*
 * Gives BaseComponent a do-nothing implementation: both source getters return null and isReady
 * reports false unless the static $ic interceptor answers the call with a non-null result, whose
 * object or boolean value is then returned instead. The constructor likewise hands a fresh init
 * context to the interceptor before anything else happens.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ViewContainer;
import app.core.base.BaseComponent;

public class BaseComponentStub extends BaseComponent {
    /**
     * Shared by all instances; while it is null every method falls straight through to its default
     * return.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public ViewContainer getPrimarySource() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (ViewContainer) invokeV.objValue;
        }
        return null;
    }

    @Override
    public boolean isReady() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        // Callers see the component as not ready whenever the interceptor is absent or returns
        // null.
        return false;
    }

    @Override
    public ViewContainer getSecondarySource() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (ViewContainer) invokeV.objValue;
        }
        return null;
    }

    public BaseComponentStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            // The interceptor's init body runs, with this instance attached as thisArg, only when
            // the lowest bit of the flag it set during invokeUnInit is on.
            int i = newInitContext.flag & 1;
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
