/*
 * Lazily builds and caches one PageFactory per holder: getDelegate returns the cached field and,
 * while it is null, fills it from createDelegate, whose default is a new AccountFactoryProvider.
 * Each method and the constructor first offer the call to the static $ic interceptor, and a
 * non-null result from it is returned instead of running the body.
 */
package app.delegate;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account.AccountFactoryProvider;
import app.host.api.PageFactory;
import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

@ApiAnnotation
public class DelegateHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Cached result of createDelegate; stays null until the first getDelegate call that reaches
     * the body.
     */
    public PageFactory delegate;

    @NonNull
    public PageFactory getDelegate() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An intercepted result is returned directly and is never stored in delegate, so it does
        // not affect later calls.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (PageFactory) invokeV.objValue;
        }
        // A null from createDelegate leaves the field null, so the next call tries to build again.
        if (this.delegate == null) {
            this.delegate = createDelegate();
        }
        return this.delegate;
    }

    @ApiAnnotation2(force = false)
    public PageFactory createDelegate() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (PageFactory) invokeV.objValue;
        }
        return new AccountFactoryProvider();
    }

    public DelegateHolder() {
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
