/*
 * Supplies default implementations of the game engine's bridge contracts through static factories.
 * Each factory first offers the call to the Titan interceptor in $ic and returns the interceptor's
 * object when the result is non-null. Otherwise it constructs a new default implementation.
 * Nothing is cached, so every call without an interceptor result yields a distinct object. Read
 * each factory by its declared return type and the class it constructs.
 */
package app.game.factory;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

import app.core.base.BaseComponent;
import app.core.game.engine.network.NetworkClient;

import app.bridge.contract.ClassProvider;
import app.bridge.contract.FileCacheManager;
import app.bridge.contract.FileProvider2;
import app.bridge.contract.AppHost;
import app.bridge.contract.AppRuntime;
import app.bridge.contract.ItemListProvider;
import app.core.game.engine.delegate.bridge.contract.LifecycleAction;
import app.bridge.contract.ModelProvider;
import app.bridge.contract.NetworkBridge;
import app.bridge.contract.ResultCallback;
import app.bridge.contract.ScriptBridge;
import app.bridge.contract.SettingsCallback;
import app.bridge.contract.StorageBridge;
import app.bridge.contract.TextCallback;
import app.bridge.contract.UrlProvider;

import app.delegate.impl.BaseComponentStub;
import app.delegate.impl.CallbackStub;
import app.delegate.impl.CollectionProvider;
import app.delegate.impl.DialogStub;
import app.delegate.impl.EventListenerStub;
import app.delegate.impl.FileProviderStub;
import app.delegate.impl.FileStorageManager;
import app.delegate.impl.HandlerClassProvider;
import app.delegate.impl.HttpRequestSender;
import app.delegate.impl.JsValueConverter;
import app.delegate.impl.JsonKeyValueStore;
import app.delegate.impl.LifecycleHook;
import app.delegate.impl.MessageDispatcher;
import app.delegate.impl.ResourceLoaderProvider;
import app.delegate.impl.SessionProvider;
import app.delegate.impl.SwanAppHostStub;
import app.delegate.impl.UrlProviderStub;

@ApiAnnotation
public final class RuntimeServices {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public static final String LOG_TAG = "SwanGameRuntime";
    public transient FieldHolder $fh;

    /**
     * Runs only the interceptor init handshake: with bit 1 of the init flag set, the interceptor
     * runs the init body for this instance. All factories are static and need no instance.
     */
    public RuntimeServices() {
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
     * Returns a new BaseComponentStub typed as BaseComponent. An interceptor object is cast to
     * BaseComponent, so an object of another type fails with ClassCastException.
     */
    @ApiAnnotation2(force = false)
    public static BaseComponent createDownloadManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (BaseComponent) result.objValue;
            }
        }
        return new BaseComponentStub();
    }

    /**
     * The default NetworkClient is a new ResourceLoaderProvider, built afresh on every call
     * without an interceptor result.
     */
    @ApiAnnotation2(force = false)
    public static NetworkClient createNetworkClient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (NetworkClient) result.objValue;
            }
        }
        return new ResourceLoaderProvider();
    }

    /**
     * The default ClassProvider is a new HandlerClassProvider, so callers get no shared instance
     * from here.
     */
    @ApiAnnotation2(force = false)
    public static ClassProvider createCacheStore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (ClassProvider) result.objValue;
            }
        }
        return new HandlerClassProvider();
    }

    /**
     * The default ItemListProvider is a new CollectionProvider, created per call.
     */
    @ApiAnnotation2(force = false)
    public static ItemListProvider createFileStore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (ItemListProvider) result.objValue;
            }
        }
        return new CollectionProvider();
    }

    /**
     * The default SettingsCallback is a new EventListenerStub; interceptor results are cast to
     * SettingsCallback.
     */
    @ApiAnnotation2(force = false)
    public static SettingsCallback createAudioPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (SettingsCallback) result.objValue;
            }
        }
        return new EventListenerStub();
    }

    /**
     * The default ResultCallback is a new CallbackStub, created per call.
     */
    @ApiAnnotation2(force = false)
    public static ResultCallback createImageLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (ResultCallback) result.objValue;
            }
        }
        return new CallbackStub();
    }

    /**
     * The default UrlProvider is a new UrlProviderStub, created per call.
     */
    @ApiAnnotation2(force = false)
    public static UrlProvider createSocketClient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if (result != null) {
                return (UrlProvider) result.objValue;
            }
        }
        return new UrlProviderStub();
    }

    /**
     * The default FileProvider2 is a new FileProviderStub; interceptor results are cast to
     * FileProvider2.
     */
    @ApiAnnotation2(force = false)
    public static FileProvider2 createDatabase() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (FileProvider2) result.objValue;
            }
        }
        return new FileProviderStub();
    }

    /**
     * The default AppHost is a new DialogStub, created per call.
     */
    @ApiAnnotation2(force = false)
    public static AppHost createLogger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65545, null);
            if (result != null) {
                return (AppHost) result.objValue;
            }
        }
        return new DialogStub();
    }

    /**
     * The default AppRuntime is a new SwanAppHostStub, created per call.
     */
    @ApiAnnotation2(force = false)
    public static AppRuntime createSensorManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65546, null);
            if (result != null) {
                return (AppRuntime) result.objValue;
            }
        }
        return new SwanAppHostStub();
    }

    /**
     * The default StorageBridge is a new JsonKeyValueStore. Each call builds a separate store
     * object, so two callers do not share the same instance.
     */
    @ApiAnnotation2(force = false)
    public static StorageBridge createLocationProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65547, null);
            if (result != null) {
                return (StorageBridge) result.objValue;
            }
        }
        return new JsonKeyValueStore();
    }

    /**
     * The default ModelProvider is a new SessionProvider, created per call.
     */
    @ApiAnnotation2(force = false)
    public static ModelProvider createCameraHost() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65548, null);
            if (result != null) {
                return (ModelProvider) result.objValue;
            }
        }
        return new SessionProvider();
    }

    /**
     * The default NetworkBridge is a new HttpRequestSender, created per call.
     */
    @ApiAnnotation2(force = false)
    public static NetworkBridge createVideoPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65549, null);
            if (result != null) {
                return (NetworkBridge) result.objValue;
            }
        }
        return new HttpRequestSender();
    }

    /**
     * The default ScriptBridge is a new JsValueConverter, created per call.
     */
    @ApiAnnotation2(force = false)
    public static ScriptBridge createTimerService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65550, null);
            if (result != null) {
                return (ScriptBridge) result.objValue;
            }
        }
        return new JsValueConverter();
    }

    /**
     * The default FileCacheManager is a new FileStorageManager; separate calls yield separate
     * manager objects.
     */
    @ApiAnnotation2(force = false)
    public static FileCacheManager createNotificationHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65551, null);
            if (result != null) {
                return (FileCacheManager) result.objValue;
            }
        }
        return new FileStorageManager();
    }

    /**
     * The default TextCallback is a new MessageDispatcher, created per call.
     */
    @ApiAnnotation2(force = false)
    public static TextCallback createShareHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65552, null);
            if (result != null) {
                return (TextCallback) result.objValue;
            }
        }
        return new MessageDispatcher();
    }

    /**
     * The default LifecycleAction, a contract from the engine delegate package rather than
     * app.bridge.contract, is a new LifecycleHook per call.
     */
    @ApiAnnotation2(force = false)
    public static LifecycleAction createPaymentService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65553, null);
            if (result != null) {
                return (LifecycleAction) result.objValue;
            }
        }
        return new LifecycleHook();
    }
}
