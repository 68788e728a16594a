/*
 * Serves as the IPC server content provider, with an authority built from the app package name and
 * delegates loaded from a registry under that authority. In every method, a non-null result from
 * the interceptor in $ic replaces the default logic. createDelegates reaches the authority through
 * getAuthority and getServerAuthority.
 */
package com.baidu.pyramid.runtime.multiprocess.components;

import app.ipc.StorageInitializer;
import app.ipc.dispatch.ConstructorMarker;
import app.ipc.provider.ProviderDelegate;
import app.ipc.registry.ProviderRegistry;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class ServerProvider extends DispatchableContentProvider {
    // Hot-fix hook installed by the Titan runtime; null when no patch is active.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ServerProvider() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The init body runs only when bit 1 of the flag set by invokeUnInit is on, with this
            // bound as thisArg.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public static String getServerAuthority() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // StorageInitializer must already hold the app context; for package com.example this
        // returns com.example.provider.ipc.server.
        return StorageInitializer.getAppContext().getPackageName() + ".provider.ipc.server";
    }

    @Override
    public String getAuthority() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return getServerAuthority();
    }

    @Override
    public List<ProviderDelegate> createDelegates() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // The registry key is the authority, so a subclass overriding getAuthority loads a
        // different delegate set.
        List<ProviderDelegate> delegates = ProviderRegistry.load(getAuthority());
        if (delegates == null) {
            delegates =
                    new ArrayList<ProviderDelegate>();
        }
        // Index 0 puts the marker ahead of every registered delegate, which requires the
        // registry's list to be mutable.
        delegates.add(0, new ConstructorMarker());
        return delegates;
    }
}
