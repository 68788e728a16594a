/*
 * Caches the application context and a default scheme name in static fields, filled once when the
 * class is first initialized, and serves them through static getters. Initialization reads the
 * context from AppContextProvider and the scheme name from ServiceLocator's primary service, so
 * both must be usable before this class is first touched. SchemeDispatcher falls back to
 * getAppContext when it is given a null context.
 */
package app.route;

import android.content.Context;

import app.context.AppContextProvider;
import app.route.service.SchemeService;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * AppContextHolder holds static references to the application context and the default scheme.
 */
public class AppContextHolder {

    /**
     * A compile-time constant false, so any branch guarded by it never runs.
     */
    public static final boolean debugEnabled = false;

    /** Application global context */
    public static Context appContext;

    /** Default scheme */
    public static String defaultScheme;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SchemeService service;
        if (interceptable != null) {
            // If the result's flags have bit 1 set, the interceptor does its own
            // post-initialization and none of the default assignments run. In that case appContext
            // and defaultScheme stay null unless the interceptor sets them.
            InterceptResult result = interceptable.invokeClinit(-207127623, "Lg/c/b0/g0/g;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-207127623, "Lg/c/b0/g0/g;");
                } else {
                    appContext = AppContextProvider.getAppContext();
                    service = ServiceLocator.getPrimaryService();
                    // A missing primary service gives an empty scheme instead of null. A service
                    // whose getSchemeName returns null still stores null.
                    defaultScheme = service == null ? "" : service.getSchemeName();
                }
            } else {
                appContext = AppContextProvider.getAppContext();
                service = ServiceLocator.getPrimaryService();
                defaultScheme = service == null ? "" : service.getSchemeName();
            }
        } else {
            appContext = AppContextProvider.getAppContext();
            service = ServiceLocator.getPrimaryService();
            defaultScheme = service == null ? "" : service.getSchemeName();
        }
    }

    public AppContextHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Get application context
     *
     * @return Application global context
     */
    public static Context getAppContext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (Context) result.objValue;
            }
        }
        // Returns the reference cached at class initialization. A later change in
        // AppContextProvider is not seen here unless this public field is reassigned.
        return appContext;
    }

    /**
     * Get the specified scheme
     *
     * @return default scheme
     */
    public static String getDefaultScheme() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Returns the scheme name cached at class initialization: the empty string when there was
        // no primary service.
        return defaultScheme;
    }

    /** The application context, as getAppContext() (CustomMenuIconLoader's name). */
    public static Context get() {
        // Delegates to getAppContext, so an interceptor on that method also decides what this one
        // returns.
        return getAppContext();
    }
}
