/*
 * Implements NetworkClient as two interceptor-backed getters. getName and createLoader each ask
 * the static Titan Interceptable $ic for an answer under their own id, cast its objValue, and fall
 * back to null. This class builds no loader itself, so when $ic is null, createLoader always
 * returns null to its caller.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import engine.thread.EngineThread;
import app.core.game.engine.network.NetworkClient;
import app.provider.ResourceLoader;
import app.model.config.EngineConfig;

public class ResourceLoaderProvider implements NetworkClient {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResourceLoaderProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.core.game.engine.network.NetworkClient
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return null;
    }

    @Override // app.core.game.engine.network.NetworkClient
    public ResourceLoader createLoader(String appName, EngineConfig config, EngineThread thread) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // appName, config and thread are forwarded in that order, and nothing here checks any
            // of them for null before the call.
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, appName, config, thread);
            if (invokeLLL != null) {
                return (ResourceLoader) invokeLLL.objValue;
            }
        }
        return null;
    }
}
