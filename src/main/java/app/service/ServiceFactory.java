/*
 * Hands out each service through a static getter that first asks the Titan interceptor $ic and
 * otherwise falls back to a default implementation. Every getter works the same way: if $ic is
 * set, invokeV is called with an id unique to that getter and a null target, and a non-null
 * InterceptResult supplies the returned object through objValue. If $ic is missing or the result
 * is null, the default is used. Eleven getters build a new object on each call, and two return
 * whatever a static accessor gives. The getters share no state besides $ic.
 */
package app.service;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiProvider;
import app.swan.embed.manager.LifecycleManagerProvider;
import app.core.dispatch.MessageDispatcherHolder;
import app.bridge.ActivityEventCallbacks;
import app.bridge.AppForegroundCallbacks;
import app.bridge.AppInfoProvider;
import app.bridge.ContentUriProvider;
import app.bridge.ContentUriResolver;
import app.bridge.FavorIdStore;
import app.bridge.JsApiDispatcher;
import app.bridge.PageBundleCallbacks;
import app.bridge.ProcessCallbacks;
import app.bridge.SettingsStore;
import app.dialog.api.DialogService;
import app.dialog.impl.DefaultDialogService;
import app.swan.host.ui.ActionListener;
import app.swan.host.ui.AppRuntimeBridge;
import app.swan.host.ui.AppStateProvider;
import app.swan.host.ui.EventBridge;
import app.swan.host.ui.FavorDataProvider;
import app.swan.host.ui.FavorManager;
import app.swan.host.ui.ForegroundListener;
import app.swan.host.ui.HalfScreenHost;
import app.swan.embed.manager.SwanAppLifecycleManager;
import app.swan.host.ui.PreloadManager;
import app.swan.host.ui.RecentAppStore;
import app.swan.host.ui.ReportSink;
import app.swan.host.ui.SwanAppOpener;

/**
 * A centralized factory for obtaining service implementations provided by this project.
 */
@ApiAnnotation
public class ServiceFactory {
    /** Titan runtime interceptor. */
    public static Interceptable $ic;
    /**
     * Being transient, $fh is skipped by Java serialization; no code in this class reads or writes
     * it.
     */
    public transient FieldHolder $fh;

    /**
     * This constructor follows the same interceptor steps as the other constructors here: if bit 0
     * of the flag is set after invokeUnInit, invokeInitBody runs with this object as thisArg, and
     * the constructor returns.
     */
    public ServiceFactory() {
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

    @ApiProvider(force = false)
    public static AppStateProvider getAccountService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The cast below requires objValue to be an AppStateProvider, or it throws
            // ClassCastException. If objValue is null, null is returned instead of the default.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (AppStateProvider) result.objValue;
            }
        }
        // A new SettingsStore is created on every call, so callers that need one shared instance
        // must keep their own reference.
        return new SettingsStore();
    }

    @ApiProvider(force = false)
    public static DialogService getAuthService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor result takes the place of DefaultDialogService, and objValue must
            // implement DialogService.
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (DialogService) result.objValue;
            }
        }
        return new DefaultDialogService();
    }

    @ApiProvider(force = false)
    public static FavorManager getUserInfoService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (FavorManager) result.objValue;
            }
        }
        // The fully qualified name is needed because the simple name FavorManager refers to the
        // imported app.swan.host.ui type, which is the return type here.
        return new app.bridge.FavorManager();
    }

    @ApiProvider(force = false)
    public static AppRuntimeBridge getNetworkService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (AppRuntimeBridge) result.objValue;
            }
        }
        // The return type is AppRuntimeBridge, and a new AppInfoProvider fills that role.
        return new AppInfoProvider();
    }

    @ApiProvider(force = false)
    public static ReportSink getDownloadService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (ReportSink) result.objValue;
            }
        }
        // The object returned is a new FavorIdStore, typed as ReportSink.
        return new FavorIdStore();
    }

    @ApiProvider(force = false)
    public static HalfScreenHost getLaunchService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (HalfScreenHost) result.objValue;
            }
        }
        // A new ActivityEventCallbacks is returned as the HalfScreenHost.
        return new ActivityEventCallbacks();
    }

    @ApiProvider(force = false)
    public static RecentAppStore getDownloadProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if (result != null) {
                return (RecentAppStore) result.objValue;
            }
        }
        // A new ContentUriProvider is returned as the RecentAppStore.
        return new ContentUriProvider();
    }

    @ApiProvider(force = false)
    public static ForegroundListener getStorageService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (ForegroundListener) result.objValue;
            }
        }
        // A new AppForegroundCallbacks is returned as the ForegroundListener.
        return new AppForegroundCallbacks();
    }

    @ApiProvider(force = false)
    public static EventBridge getNavigationService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65545, null);
            if (result != null) {
                return (EventBridge) result.objValue;
            }
        }
        // No new object is built here. The result is whatever
        // MessageDispatcherHolder.getInstance() returns, so whether callers share one instance
        // depends on that holder.
        return MessageDispatcherHolder.getInstance();
    }

    @ApiProvider(force = false)
    public static SwanAppOpener getFileService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65546, null);
            if (result != null) {
                return (SwanAppOpener) result.objValue;
            }
        }
        // A new JsApiDispatcher is returned as the SwanAppOpener.
        return new JsApiDispatcher();
    }

    @ApiProvider(force = false)
    public static PreloadManager getPayService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65547, null);
            if (result != null) {
                return (PreloadManager) result.objValue;
            }
        }
        // A new PageBundleCallbacks is returned as the PreloadManager.
        return new PageBundleCallbacks();
    }

    @ApiProvider(force = false)
    public static ActionListener getPermissionService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65548, null);
            if (result != null) {
                return (ActionListener) result.objValue;
            }
        }
        // A new ProcessCallbacks is returned as the ActionListener.
        return new ProcessCallbacks();
    }

    @ApiProvider(force = false)
    public static SwanAppLifecycleManager getLaunchProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65549, null);
            if (result != null) {
                return (SwanAppLifecycleManager) result.objValue;
            }
        }
        // As with getNavigationService, the default comes from a static accessor,
        // LifecycleManagerProvider.getLifecycleManager(), not from a constructor.
        return LifecycleManagerProvider.getLifecycleManager();
    }

    @ApiProvider(force = false)
    public static FavorDataProvider getSettingsService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65550, null);
            if (result != null) {
                return (FavorDataProvider) result.objValue;
            }
        }
        // This is the last getter. Its id, 65550, continues the series that starts at 65537 in
        // getAccountService, and a new ContentUriResolver is its default.
        return new ContentUriResolver();
    }
}
