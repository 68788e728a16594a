/*
 * Serves ItemListProvider with three item lookups that each pass the ItemQuery to the static $ic
 * interceptor under a different id and return its list unchanged. With no interceptor, or a null
 * result, every lookup yields null, so callers must handle a null list rather than an empty one.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ItemListProvider;
import app.scheme.ItemQuery;
import app.platform.mini.core.item.action.SwanApiAction;

import java.util.List;

public class CollectionProvider implements ItemListProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public List<SwanApiAction> getPrimaryItems(ItemQuery item) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, item)) != null) {
            // The object value is cast to a raw List without checking element types, so a list
            // holding other types fails only where its elements are read as SwanApiAction.
            return (List) invokeL.objValue;
        }
        return null;
    }

    @Override
    public List<SwanApiAction> getSecondaryItems(ItemQuery item) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, item)) != null) {
            return (List) invokeL.objValue;
        }
        return null;
    }

    @Override
    public List<SwanApiAction> getTertiaryItems(ItemQuery item) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, item)) != null) {
            return (List) invokeL.objValue;
        }
        return null;
    }

    /**
     * Construction does no work of its own; an installed interceptor gets a new init context and
     * may run an init body for this instance.
     */
    public CollectionProvider() {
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
