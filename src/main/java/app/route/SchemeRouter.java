/*
 * Public static entry points for opening scheme uris, intents and uri strings. Most methods
 * forward to the matching SchemeDispatcher method, and some first replace a null context with
 * AppContextProvider's application context. openUriString and openUriStringLegacy check the string
 * with ApiResponse.isSchemeUri and return false when it is not a scheme uri. Each method first
 * lets an installed interceptor supply the result; a null interceptor result falls through to the
 * normal path.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.context.AppContextProvider;
import app.route.api.ApiResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.export.ExportedMethod;
import swan.api.annotation.keep.KeepAnnotation;

/**
 * Static entry points for opening scheme uris.
 */
@KeepAnnotation
public class SchemeRouter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SchemeRouter() {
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

    @ExportedMethod
    public static boolean openUriWithSource(Context context, Uri uri, String source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65539, null, context, uri, source);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Goes through this class's openUriWithCallback with a null callback, so the null-context
        // fallback there applies too.
        return openUriWithCallback(context, uri, source, null);
    }

    @ExportedMethod
    public static boolean openUriWithCallback(
            Context context,
            Uri uri,
            String source,
            SchemeCallback callback
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(65540, null, context, uri, source, callback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (context == null) {

            // Fills a null context here from AppContextProvider. Without this step,
            // SchemeDispatcher would use AppContextHolder's cached context instead.
            context = AppContextProvider.getAppContext();
        }
        // SchemeDispatcher builds a RouteRequest from uri and source, marks it as not interrupted,
        // and passes it with the callback to a new Navigator.
        return SchemeDispatcher.openUriWithCallback(context, uri, source, callback);
    }

    @ExportedMethod
    public static boolean openUriFromSource(Context context, Uri uri, String source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65543, null, context, uri, source);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (context == null) {

            context = AppContextProvider.getAppContext();
        }
        // SchemeDispatcher marks this request as interrupted and dispatches it without a callback;
        // that is how this method differs from openUriWithCallback.
        return SchemeDispatcher.openUriFromSource(context, uri, source);
    }

    /**
     * Opens an uri with given context.
     *
     * @param context The application context.
     * @param uri     The uri to start with.
     */
    @Deprecated
    public static boolean openUriLegacy(
            Context context,
            Uri uri
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, context, uri);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // SchemeDispatcher.openUri applies its fixed legacy source and swaps a null context for
        // AppContextHolder's cached application context.
        return SchemeDispatcher.openUri(context, uri);
    }

    /**
     * Opens an uri with given context.
     *
     * @param context The application context.
     * @param uri     The uri to start with.
     */
    @Deprecated
    public static boolean openUri(
            Context context,
            Uri uri
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, context, uri);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Behaves the same as openUriLegacy; the two differ only in the number they pass to the
        // interceptor.
        return SchemeDispatcher.openUri(context, uri);
    }

    /**
     * Opens an intent with given context.
     *
     * @param context The application context.
     * @param intent  The intent to start with.
     */
    @Deprecated
    public static boolean openIntent(
            Context context,
            Intent intent
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, context, intent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Returns false for a null intent or for one whose nextscheme extra is empty. Otherwise it
        // opens that extra as a uri with the legacy source.
        return SchemeDispatcher.openIntent(context, intent);
    }

    /**
     * Opens an uri string with given context.
     *
     * @param context   The application context.
     * @param uriString The uri string to start with.
     */
    public static boolean openUriString(
            Context context,
            String uriString
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, null, context, uriString);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A string that fails isSchemeUri returns false without being parsed. A string that passes
        // is parsed and opened through openUri, which uses the legacy source and an interrupted
        // flag of false.
        if (ApiResponse.isSchemeUri(uriString)) {
            return openUri(context, Uri.parse(uriString));
        }
        return false;
    }

    /**
     * Opens an uri string with given context.
     *
     * @param context   The application context.
     * @param uriString The uri string to start with.
     */
    @Deprecated
    public static boolean openUriStringLegacy(Context context, String uriString) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65544, null, context, uriString);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (ApiResponse.isSchemeUri(uriString)) {
            // Unlike openUriString, this goes through openUriFromSource with the legacy source, so
            // the request is dispatched as interrupted and without a callback.
            return openUriFromSource(context, Uri.parse(uriString), SchemeDispatcher.LEGACY_SOURCE);
        }
        return false;
    }
}
