/*
 * Implements PreloadManager, which starts a preload with or without a launch Bundle, cancels or
 * schedules one per app key, and asks whether an app key has been preloaded. Each method forwards
 * to the Interceptable in $ic under a distinct constant and keeps no record of its own. As a
 * result, hasPreloaded reflects earlier start or schedule calls only if whatever handles the
 * interceptor tracks them, and it returns false whenever $ic is null.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.PreloadManager;

public class PageBundleCallbacks implements PreloadManager {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PageBundleCallbacks() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void startPreload() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048576, this);
        }
    }

    @Override
    public void startPreloadWith(Context context, Bundle launchBundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Context and Bundle go through the two-object invokeLL, whereas startPreloadFrom
            // below sends the Bundle alone with invokeL, so the two entry points differ only in
            // whether a Context is supplied.
            interceptable.invokeLL(1048577, this, context, launchBundle);
        }
    }

    @Override
    public void startPreloadFrom(Bundle launchBundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, launchBundle);
        }
    }

    @Override
    public void cancelPreload(String appKey) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, appKey);
        }
    }

    @Override
    public void schedulePreload(String appKey, String targetPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048580, this, appKey, targetPage);
        }
    }

    @Override
    public void schedulePreloadFor(String appKey, String targetPage, String sourcePage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // sourcePage is the only extra argument over schedulePreload, which moves the call
            // from invokeLL to invokeLLL.
            interceptable.invokeLLL(1048581, this, appKey, targetPage, sourcePage);
        }
    }

    @Override
    public boolean hasPreloaded(String appKey) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048582, this, appKey);
            if (result != null) {
                // Only a non-null InterceptResult from the interceptor can make this report true.
                return result.booleanValue;
            }
        }
        return false;
    }

}
