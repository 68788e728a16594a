/*
 * Supplies profile values (name, email, phone, age, level) by reading each one from the HostConfig
 * singleton on every call, while the avatar getter returns a fixed literal. Every method and the
 * constructor first consult the static $ic interceptor. A non-null InterceptResult replaces the
 * normal body, and a null result or an unset $ic falls through to it. No instance state is kept,
 * and $fh is not touched by the shown code, so all instances behave alike.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.ProfileInfo;
import config.HostConfig;

public class AppInfoProviderImpl implements ProfileInfo {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, a fresh InitContext goes to invokeUnInit. Only if that leaves bit 0 of its
     * flag set does the interceptor get this instance and run invokeInitBody. Either way the
     * constructor has no body of its own after that.
     */
    public AppInfoProviderImpl() {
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

    @Override
    public String getAvatarUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Apart from this, the numeric id is the only thing that tells invokeV which getter is
            // calling, and each getter here passes a different one.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                // The cast expects the interceptor to have put a String or null in objValue. Any
                // other type throws ClassCastException here.
                return (String) result.objValue;
            }
        }
        // This fallback is a constant literal, unlike the other getters, which read HostConfig.
        return "baiduboxapp";
    }

    @Override
    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Each call asks HostConfig again rather than caching a value in this object.
        return HostConfig.getInstance().getName();
    }

    @Override
    public String getEmail() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return HostConfig.getInstance().getEmail();
    }

    @Override
    public String getPhone() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return HostConfig.getInstance().getPhone();
    }

    @Override
    public int getAge() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                // The int getters read intValue instead of objValue, so an override has to fill
                // the matching field.
                return result.intValue;
            }
        }
        return HostConfig.getInstance().getAge();
    }

    @Override
    public int getLevel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return HostConfig.getInstance().getLevel();
    }
}
