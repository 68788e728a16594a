package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.route.api.ApiResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.export.ExportedMethod;
import swan.api.annotation.keep.KeepAnnotation;

/**
 * SchemeDispatcher dispatches scheme uris.
 */
@KeepAnnotation
public class SchemeDispatcher {

    /**
     * Default source tag; openUri and openIntent dispatch with it, and so does
     * SchemeRouter.openUriStringLegacy.
     */
    static final String LEGACY_SOURCE = "inside";
    /**
     * Name of the Intent string extra that openIntent reads its target uri from.
     */
    private static final String KEY = "nextscheme";

    /**
     * Every method first offers its call to this interceptor; a non-null result's booleanValue is
     * returned in place of the body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SchemeDispatcher() {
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
        if (ApiResponse.isSchemeUri(uriString)) {
            // Only strings accepted by ApiResponse.isSchemeUri are parsed; anything else returns
            // false.
            return openUri(context, Uri.parse(uriString));
        }
        return false;
    }

    /**
     * Opens an uri with given context.
     *
     * @param context The application context.
     * @param uri     The uri to start with.
     */
    @ExportedMethod
    public static boolean openUri(Context context, Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, context, uri);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Goes on through openUriWithSource to openUriWithCallback, and each step consults the
        // interceptor again.
        return openUriWithSource(context, uri, LEGACY_SOURCE);
    }

    /**
     * Opens an uri with given source.
     *
     * @param context The application context.
     * @param uri     The uri with of scheme
     * @param source  Source of caller
     * @return dispatch result
     */
    public static boolean openUriWithSource(
            Context context,
            Uri uri,
            String source
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65539, null, context, uri, source);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return openUriWithCallback(context, uri, source, null);
    }

    /**
     * Opens an uri for the provided source and callback.
     *
     * @param context  The application context.
     * @param uri      The uri with of scheme
     * @param source   Source of caller
     * @param callback The callback to observe the open api processing
     * @return dispatch result
     */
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
        // A null context becomes the context AppContextHolder captured at its class load, not a
        // fresh AppContextProvider lookup as in SchemeRouter.
        if (context == null) {

            context = AppContextHolder.getAppContext();
        }
        // A new Navigator and RouteRequest are built for each call, so no state carries over
        // between dispatches.
        Navigator navigator = new Navigator();
        RouteRequest request = new RouteRequest(uri, source);
        // This path leaves the request not interrupted and passes the callback; openUriFromSource
        // does the opposite on both counts.
        request.setInterrupted(false);
        return navigator.dispatch(
                context,
                request,
                callback
        );
    }

    /**
     * Opens an uri for the provided source.
     *
     * @param context  The application context.
     * @param uri      The uri with of scheme
     * @param source   Source of caller
     */
    public static boolean openUriFromSource(
            Context context,
            Uri uri,
            String source
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65542, null, context, uri, source);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (context == null) {

            context = AppContextHolder.getAppContext();
        }
        Navigator navigator = new Navigator();
        RouteRequest request = new RouteRequest(
                uri,
                source
        );
        // Marked interrupted and dispatched with no callback, the reverse of openUriWithCallback.
        request.setInterrupted(true);
        return navigator.dispatch(
                context,
                request
        );
    }

    /**
     * Opens an intent with given context.
     *
     * @param context The application context.
     * @param intent  The intent to start with.
     * @return true for success, false for failed
     */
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
        // A null intent is rejected before the context fallback is applied.
        if (intent == null) {
            return false;
        }
        if (context == null) {

            context = AppContextHolder.getAppContext();
        }
        String uriNext = intent.getStringExtra(KEY);
        // A missing or empty extra returns false; a non-empty one is parsed without an isSchemeUri
        // check.
        if (TextUtils.isEmpty(uriNext)) {
            return false;
        }
        return openUriWithSource(
                context,
                Uri.parse(uriNext),
                LEGACY_SOURCE
        );
    }
}
