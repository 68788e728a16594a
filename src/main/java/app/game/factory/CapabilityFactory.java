/*
 * Gives callers the GameCapabilities implementation, which by default is whatever
 * AppSettingsHolder.getInstance() returns; the Titan interceptor in $ic can hand back another
 * object. The constructor only runs the interceptor init handshake, and the static getCapabilities
 * is the entry point.
 */
package app.game.factory;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

import app.settings2.AppSettingsHolder;

@ApiAnnotation
public class CapabilityFactory {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CapabilityFactory() {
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

    @ApiAnnotation2
    public static GameCapabilities getCapabilities() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (GameCapabilities) result.objValue;
            }
        }
        // AppSettingsHolder.getInstance() must already return a GameCapabilities type, since no
        // cast is applied here; only the interceptor path casts objValue.
        return AppSettingsHolder.getInstance();
    }
}
