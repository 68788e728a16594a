/*
 * Supplies the feature toggle and the primary and secondary scheme services used by the routing
 * code. AppContextHolder reads the primary service's scheme name during its own initialization.
 * Each getter returns an installed interceptor's non-null result when there is one, and otherwise
 * a default implementation.
 */
package app.route;

import app.route.service.SchemeService;
import app.route.service.SecondarySchemeService;
import app.plugin.misc.DefaultSecondaryService;
import app.plugin.misc.DefaultService;
import app.plugin.misc.FeatureToggle;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

/**
 * ServiceLocator provides the scheme service implementations.
 */
@ApiAnnotation
public class ServiceLocator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ServiceLocator() {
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

    /**
     * Gets service config provider
     *
     * @return feature toggle instance
     */
    @ApiAnnotation2
    public static Condition2 getCondition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor's result object is cast to Condition2, so the interceptor must
            // return that type.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (Condition2) result.objValue;
            }
        }
        // Makes a new FeatureToggle on every call, so two calls do not return the same object.
        return new FeatureToggle();
    }

    /**
     * Get primary scheme service
     *
     * @return primary scheme service
     */
    @ApiAnnotation2
    public static SchemeService getPrimaryService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (SchemeService) result.objValue;
            }
        }
        // Returns whatever DefaultService.getInstance gives. AppContextHolder turns a null service
        // into an empty default scheme.
        return DefaultService.getInstance();
    }

    /**
     * Get secondary scheme service
     *
     * @return secondary scheme service
     */
    @ApiAnnotation2
    public static SecondarySchemeService getSecondaryService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (SecondarySchemeService) result.objValue;
            }
        }
        // Falls back to DefaultSecondaryService's instance in the same way as the primary getter.
        return DefaultSecondaryService.getInstance();
    }
}
