/*
 * Implements PlayerHost with fixed answers. dispatch acknowledges each event by calling onSuccess
 * on the given PlayerState, getView yields no PkgInstaller, and isAttached and isFullscreen both
 * report true. A non-null result from the static Interceptable in $ic takes precedence over each
 * default.
 */
package app.host.impl;

import app.host.api.PlayerHost;
import app.core.base.playback.PlayerEvent;
import app.core.base.playback.PlayerState;
import app.swan.pms.PkgInstaller;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DataLoadingProvider implements PlayerHost {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DataLoadingProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the interceptor sets bit 0 of context.flag, its init body runs with this as
            // thisArg and the constructor returns.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.host.api.PlayerHost
    public void dispatch(PlayerEvent playerEvent, PlayerState playerState) {
        Interceptable interceptable = $ic;
        // The playerState null check is evaluated only after the interceptor test, so an
        // intercepted call never reaches onSuccess; playerEvent itself is not read.
        if ((interceptable == null || interceptable.invokeLL(1048577, this, playerEvent, playerState) == null) && playerState != null) {
            playerState.onSuccess();
        }
    }

    @Override // app.host.api.PlayerHost
    public PkgInstaller getView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Callers get null here when the call is not intercepted, so they must cope with a missing
        // PkgInstaller.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? null : (PkgInstaller) invokeV.objValue;
    }

    @Override // app.host.api.PlayerHost
    public boolean isAttached() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Defaults to true; only an intercepted result can make it false.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override // app.host.api.PlayerHost
    public boolean isFullscreen() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Defaults to true, the same as isAttached.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? true : invokeV.booleanValue;
    }
}
