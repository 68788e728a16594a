/*
 * Supplies the host's implementations of the mini-app runtime's pluggable interfaces through
 * static accessors, plus one shared instance that reads the PMS silent-update setting. Most
 * accessors first read the static Titan hook $ic. When a hook is installed, they pass it their own
 * constant id, and a non-null InterceptResult supplies the returned object. Otherwise the accessor
 * falls back to a default: one built afresh on each call, one read from a getInstance holder or
 * DEFAULT constant, or one kept in a static final field. Some accessors skip the hook, though
 * several of them only delegate to hooked ones; no call order is required.
 */
package app.game.factory;

import app.host.api.NightModeBase;
import app.host.impl.NoOpAppListener;
import android.app.Application;
import android.content.Context;

import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppBgMusicPlayer;
import com.baidu.swan.apps.adaptation.interfaces.ILandscapeDeviceConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.adaptation.interfaces.apkfetcher.ISwanApkFetcher;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;
import app.context.AppContextHolder;
import app.host.api.BrowserInfo;
import app.host.api.CuidProvider;
import app.swan.pms.NodeRuntimeHolder;
import app.swan.pms.PmsManager;
import app.host.api.SwitchConfig;
import app.host.impl.DefaultSwitchConfig;
import app.storage.DeviceIdHelper;
import app.host.bridge.StatisticsReporterHolder;
import app.swan.init.UbcStatisticsProvider;
import app.scancode.ActivityResultHandlerProvider;
import app.host.bridge.js.JsBridgeHandlerHolder;
import app.host.bridge.menu.MenuProviderHolder;
import app.fileprovider.AuthorityHolder;
import app.host.bridge.service.HostServiceConnectorImpl;
import app.swan.ad.impl.AdEventListenerImpl;
import app.swan.adapter.fetch.FetchStarterImpl;
import app.swan.adapter.image.BitmapLoaderImpl;
import app.swan.adapter.image.ImageConfigProviderImpl;
import app.swan.adapter.imageconfig.ImageRequestConfigImpl;
import app.swan.adapter.player.PlaybackControllerImpl;
import app.swan.adapter.player.PlayerHostImpl;
import app.swan.adapter.player.PlayerServiceImpl;
import app.swan.adapter.record.RecordManagerImpl;
import app.swan.adapter.service.ServiceControllerImpl;
import app.swan.adapter.toggle.ToggleImpl;
import app.swan.adapter.update.UpdateListenerImpl;
import app.swan.adapter.upload.UploadManagerImpl;
import app.swan.adapter.util.SystemInfoImpl;
import app.swan.config.PerformanceTrackerHolder;
import app.swan.core.audio.AudioPlayerImpl;
import app.swan.core.environment.defaults.EnvironmentDefaults;
import app.swan.bridge.ActionDispatcher;
import app.swan.bridge.ActionHandler;
import app.swan.bridge.ActivityChecker;
import app.swan.bridge.BitmapProvider;
import app.swan.core.factory.bridge.EnvironmentProvider;
import app.swan.bridge.ForbiddenHandler;
import app.swan.core.factory.bridge.HostConfig;
import app.swan.bridge.JsBridgeHandler;
import app.host.api.NameProvider;
import app.swan.core.factory.bridge.PerformanceTracker;
import app.swan.bridge.PermissionChecker;
import app.swan.bridge.SwanAppConfigProvider;
import app.swan.core.factory.bridge.SwanAppEnvironment;
import app.swan.bridge.SwanAppMenuProvider;
import app.swan.bridge.ValueProvider;
import app.swan.bridge.VideoPlayer;
import app.swan.bridge.WebViewCallback;
import app.host.api.WebViewHandler;
import app.host.api.AccountHandler;
import app.swan.core.host.api.AdEventListener;
import app.host.api.AppInfo;
import app.swan.core.host.api.AudioPlayer;
import app.host.api.AuthHandler;
import app.host.api.Availability;
import app.swan.core.host.api.BgMusicPlayer;
import app.host.api.BusinessIdentity;
import app.swan.core.host.api.CameraWrapper;
import app.host.api.Cancelable;
import app.swan.core.host.api.Checkable;
import app.host.api.ComponentFactory;
import app.swan.bridge.CookieSyncInterface;
import app.host.api.DataLoader;
import app.swan.core.host.api.DialogManager;
import app.host.api.DisplayProfile;
import app.host.api.Enablable;
import app.host.api.Checkable2;
import app.swan.core.host.api.ErrorReporter;
import app.swan.core.host.api.FavoriteHandler;
import app.host.api.FieldProvider;
import app.host.api.FileCache;
import app.host.api.FileUploader;
import app.host.api.H5DownloadDialog;
import app.swan.core.host.api.HostEventListener;
import app.swan.core.host.api.HostServiceConnector;
import app.host.api.IdProvider;
import app.swan.core.host.api.ImageConfigProvider;
import app.host.api.ImageRequestConfig;
import app.host.api.ImageUploader;
import app.swan.core.host.api.InlineVideoPlayer;
import app.host.api.IntentHandler;
import app.host.api.JsonValidator;
import app.host.api.KeyResolver;
import app.host.api.LaunchHandler;
import app.host.api.LifecycleHandler;
import app.host.api.MenuHandler;
import app.menu2.MenuActionListener;
import app.host.api.MessageFilter;
import app.host.api.MiniListener;
import app.host.api.ModelProvider;
import app.host.api.NamedFlag;
import app.host.api.OfflineArrayHandler;
import app.host.api.PageEventSender;
import app.swan.core.host.api.PageRouter;
import app.host.api.ParamProvider;
import app.host.api.PlayState;
import app.swan.bridge.PlaybackController;
import app.host.api.PlayerController;
import app.host.api.PlayerHost;
import app.host.api.PluginInvoker;
import app.host.api.PluginLoader;
import app.swan.core.host.api.RealNameChecker;
import app.swan.core.host.api.RecordManager;
import app.host.api.RecordSource;
import app.host.api.Refreshable;
import app.host.api.Releasable;
import app.host.api.RequestInterceptor;
import app.home.launch.callback.ResultCallback;
import app.swan.core.host.api.ResultDispatcher;
import app.host.api.SchemeHandler;
import app.host.api.ServiceController;
import app.host.api.ShareSender;
import app.host.api.Startable;
import app.host.api.StateController;
import app.host.api.StatisticsReporter;
import app.host.api.StreamFilter;
import app.host.api.SubscriptionManager;
import app.host.api.SwanLogger;
import app.host.api.Switchable;
import app.host.api.TaskRunner;
import app.host.api.Toggle;
import app.host.api.UpdateListener;
import app.swan.core.host.api.UploadManager;
import app.host.api.UrlMatcher;
import app.swan.core.host.api.format.SwanAppFormatter;
import app.swan.core.host.ext.component.ComponentFactoryImpl;
import app.host.impl.AppFeatureChecker;
import app.swan.core.host.impl.AppInfoImpl;
import app.swan.core.host.impl.AuthHandlerImpl;
import app.swan.core.host.impl.AvailabilityImpl;
import app.swan.core.host.impl.CheckableImpl;
import app.swan.core.host.impl.DialogManagerImpl;
import app.swan.core.host.impl.EnablableImpl;
import app.host.impl.EnabledCheckImpl;
import app.host.impl.ExecutorConfig;
import app.host.impl.FavoriteActionImpl;
import app.swan.core.host.impl.FavoriteHandlerImpl;
import app.page.favorite.FavoritePageController;
import app.swan.core.host.impl.FieldProviderImpl;
import app.swan.core.host.impl.FileCacheImpl;
import app.swan.core.host.impl.FileUploaderImpl;
import app.host.impl.FontSizeStoreImpl;
import app.swan.core.host.impl.IdProviderImpl;
import app.host.impl.ImageShareImpl;
import app.swan.core.host.impl.InlineVideoPlayerImpl;
import app.host.impl.LandscapeDebugConfig;
import app.host.impl.LifecycleHookImpl;
import app.swan.core.host.impl.MenuHandlerImpl;
import app.host.impl.MessageHandler;
import app.swan.core.host.impl.NightModeProviderImpl;
import app.swan.core.host.impl.NoOpRealNameChecker;
import app.host.impl.NoopDataProvider;
import app.swan.core.host.impl.OfflineArrayHandlerImpl;
import app.swan.core.host.impl.PageRouterImpl;
import app.swan.core.host.impl.ParamProviderImpl;
import app.swan.core.host.impl.PlayerControllerImpl;
import app.host.impl.PrefUpdaterImpl;
import app.swan.core.host.impl.RecordSourceImpl;
import app.swan.core.host.impl.ReleasableImpl;
import app.swan.core.host.impl.RequestDecoratorImpl;
import app.host.impl.ResetHookImpl;
import app.swan.core.host.impl.SchemeHandlerImpl;
import app.swan.core.host.impl.SubscriptionManagerImpl;
import app.host.impl.SwanAppCookieJarImpl;
import app.host.impl.SwanAppDebugSettings;
import app.host.impl.SwanAppDeviceStateImpl;
import app.host.impl.SwanAppDialogManagerImpl;
import app.host.impl.SwanAppErrorReporterImpl;
import app.host.impl.SwanAppMenuProviderImpl;
import app.host.impl.SwanAppNavigatorImpl;
import app.host.impl.SwanAppPayInterceptorImpl;
import app.host.impl.SwanAppPreloadPolicyImpl;
import app.host.impl.SwanAppSyncClientImpl;
import app.host.impl.SwanAppThemeProviderImpl;
import app.host.impl.SwanAppTimingTrackerImpl;
import app.host.impl.SwanAppUrlResolverImpl;
import app.host.impl.SwitchSourceImpl;
import app.swan.core.host.impl.ValueProviderImpl;
import app.host.api.PerfTracker;
import app.swan.core.perf.PerfTrackerImpl;
import app.cache.file.FetchStarter;
import app.swan.core.plugin.PluginManager;
import app.swan.core.plugin.impl.PluginManagerImpl;
import app.swan.core.result.impl.ResultDispatcherImpl;
import app.swan.core.settings.SwanAppSettingsHolder;
import app.swan.core.util.NightModeProvider;
import app.swan.core.util.SystemInfo;
import app.swan.environment.EnvironmentProviderHolder;
import app.account.SwanAppAccountHolder;
import app.holder.InstanceHolder;
import app.cookie.bridge.OpenCookieSyncManager;
import app.swan.ext.identity.BusinessIdentityImpl;
import app.swan.ext.model.ModelProviderImpl;
import app.swan.hostconfig.impl.HostConfigImpl;
import app.host.api.BitmapLoader;
import app.swan.media.camera.CameraWrapperImpl;
import app.swan.player.PlayerService;
import app.swan.plugin.invoke.PluginInvokerImpl;
import app.swan.plugin.video.VideoPlayerImpl;
import app.fresco.config.RequestDecorator;

/**
 * Central registry of pluggable components. Each accessor first lets an installed
 * Titan interceptor supply the result before falling back to the default one.
 */
@ApiAnnotation
public final class SwanServiceLocator {
    /**
     * Static hook read by the constructor and by every hooked accessor on each call. While it is
     * null, none of them consults anything and each returns its built-in default. Because it is
     * read per call rather than cached, installing or clearing it changes the results of later
     * calls without any reset step.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Public no-argument constructor. Every member except getSilentConfig is static, so an
     * instance is only needed for that one method; LOCATOR below keeps one for callers.
     */
    public SwanServiceLocator() {
        // The constructor copies $ic into a local so the null check and both hook calls use the
        // same hook object, even if the field is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh InitContext carries the flag that invokeUnInit fills in and, on the
            // replacing path, this object as thisArg.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag selects the path where the hook runs its own body for this object.
            // When the bit is clear, construction simply ends, because the constructor has no
            // further statements after the hook check.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @ApiAnnotation2(force = false)
    public static LifecycleHandler getLifecycleHandler() {
        // Pattern shared by every hooked accessor: read the hook once into a local, ask it, and
        // fall back to the built-in default only when no hook is installed or it declines.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The constant passed is this accessor's own id; no two accessors share one, so a
            // single hook can tell which accessor it is answering. The second argument is null
            // because a static method has no receiver. A null InterceptResult means the hook
            // declines.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                // The answer is taken as the declared type. An objValue of another type throws
                // ClassCastException here, and a null objValue is returned as null instead of
                // falling back to the default.
                return (LifecycleHandler) result.objValue;
            }
        }
        // The default path builds a new SwitchSourceImpl on every call, so two calls return two
        // distinct objects and no state carries over between them. Callers that need one shared
        // object must keep the reference themselves.
        return new SwitchSourceImpl();
    }

    @ApiAnnotation2
    public static SwanAppConfigProvider getSwanAppConfigProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (SwanAppConfigProvider) result.objValue;
            }
        }
        // The default comes from InstanceHolder.getInstance() rather than from a constructor here.
        // Whether callers share one object is decided by InstanceHolder, not by this accessor.
        return InstanceHolder.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static ImageUploader getImageUploader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (ImageUploader) result.objValue;
            }
        }
        // For the image-upload role, the default is a new ImageShareImpl per call, seen by callers
        // only through ImageUploader.
        return new ImageShareImpl();
    }

    @ApiAnnotation2(force = false)
    public static AccountHandler getAccountHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return (AccountHandler) result.objValue;
            }
        }
        // When no hook answers, the account-handler role is filled by a new FavoriteActionImpl on
        // each call.
        return new FavoriteActionImpl();
    }

    @ApiAnnotation2(force = false)
    public static SwanAppFormatter getSwanAppFormatter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (SwanAppFormatter) result.objValue;
            }
        }
        // SwanAppFormatter.Default is a type nested in the formatter interface itself, and a new
        // one is created on each unhooked call.
        return new SwanAppFormatter.Default();
    }

    @ApiAnnotation2(force = false)
    public static Startable getStartable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, null);
            if (result != null) {
                return (Startable) result.objValue;
            }
        }
        // The fallback is a new SwanAppNavigatorImpl, typed here only as Startable, so callers can
        // use nothing beyond that interface without a cast.
        return new SwanAppNavigatorImpl();
    }

    @ApiAnnotation2(force = false)
    public static PluginLoader getPluginLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if (result != null) {
                return (PluginLoader) result.objValue;
            }
        }
        // The plugin-loader role falls back to a new FontSizeStoreImpl per call, visible to
        // callers only through PluginLoader.
        return new FontSizeStoreImpl();
    }

    @ApiAnnotation2(force = false)
    public static WebViewCallback getWebViewCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (WebViewCallback) result.objValue;
            }
        }
        // WebViewCallback.DEFAULT is a constant on the interface, so every unhooked call returns
        // that same reference rather than a new object.
        return WebViewCallback.DEFAULT;
    }

    @ApiAnnotation2(force = false)
    public static H5DownloadDialog getH5DownloadDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65545, null);
            if (result != null) {
                return (H5DownloadDialog) result.objValue;
            }
        }
        // With no hook answer, a new DefaultH5Download, nested in H5DownloadDialog, is returned on
        // each call.
        return new H5DownloadDialog.DefaultH5Download();
    }

    @ApiAnnotation2(force = false)
    public static ResultCallback getResultCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65546, null);
            if (result != null) {
                return (ResultCallback) result.objValue;
            }
        }
        // ResultCallback's default is a SwanAppMenuProviderImpl, built anew on each call, so no
        // registration made on one returned object is seen through the next.
        return new SwanAppMenuProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static RecordSource getRecordSource() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65547, null);
            if (result != null) {
                return (RecordSource) result.objValue;
            }
        }
        // Each unhooked call yields a separate RecordSourceImpl.
        return new RecordSourceImpl();
    }

    @ApiAnnotation2(force = false)
    public static ResultDispatcher getResultDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65548, null);
            if (result != null) {
                return (ResultDispatcher) result.objValue;
            }
        }
        // ResultDispatcherImpl hands out its own instance through getInstance; this accessor
        // builds nothing itself.
        return ResultDispatcherImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static IdProvider getIdProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65549, null);
            if (result != null) {
                return (IdProvider) result.objValue;
            }
        }
        // A new IdProviderImpl is built per call. getCurrent and getRuntime below both route
        // through this accessor, so a hook answer for this id also changes what they return.
        return new IdProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static MessageFilter getMessageFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65550, null);
            if (result != null) {
                return (MessageFilter) result.objValue;
            }
        }
        // MessageHandler, imported from app.host.impl, is the default MessageFilter, one new
        // object per call.
        return new MessageHandler();
    }

    @ApiAnnotation2(force = false)
    public static AuthHandler getAuthHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65551, null);
            if (result != null) {
                return (AuthHandler) result.objValue;
            }
        }
        // Falls back to a new AuthHandlerImpl for each call.
        return new AuthHandlerImpl();
    }

    @ApiAnnotation2(force = false)
    public static BitmapLoader getBitmapLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65552, null);
            if (result != null) {
                return (BitmapLoader) result.objValue;
            }
        }
        // The object's identity is decided by BitmapLoaderImpl.getInstance(); no loader is
        // constructed in this method.
        return BitmapLoaderImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static ImageConfigProvider getImageConfigProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65553, null);
            if (result != null) {
                return (ImageConfigProvider) result.objValue;
            }
        }
        // A new ImageConfigProviderImpl is returned on each unhooked call.
        return new ImageConfigProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static BusinessIdentity getBusinessIdentity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65554, null);
            if (result != null) {
                return (BusinessIdentity) result.objValue;
            }
        }
        // The default identity comes from BusinessIdentityImpl.getInstance() rather than a
        // constructor.
        return BusinessIdentityImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static RequestDecorator getRequestDecorator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65555, null);
            if (result != null) {
                return (RequestDecorator) result.objValue;
            }
        }
        // RequestDecorator is the type imported from app.fresco.config; its default here is a new
        // RequestDecoratorImpl per call.
        return new RequestDecoratorImpl();
    }

    @ApiAnnotation2(force = false)
    public static Cancelable getCancelable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65556, null);
            if (result != null) {
                return (Cancelable) result.objValue;
            }
        }
        // The Cancelable role falls back to a new ResetHookImpl on each call.
        return new ResetHookImpl();
    }

    @ApiAnnotation2
    public static FetchStarter getFetchStarter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65557, null);
            if (result != null) {
                return (FetchStarter) result.objValue;
            }
        }
        // Each unhooked call builds a separate FetchStarterImpl.
        return new FetchStarterImpl();
    }

    @ApiAnnotation2(force = false)
    public static NamedFlag getNamedFlag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65558, null);
            if (result != null) {
                return (NamedFlag) result.objValue;
            }
        }
        // NamedFlag's default is a new SwanAppDialogManagerImpl, exposed only through the
        // NamedFlag interface.
        return new SwanAppDialogManagerImpl();
    }

    @ApiAnnotation2(force = false)
    public static ImageRequestConfig getImageRequestConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65559, null);
            if (result != null) {
                return (ImageRequestConfig) result.objValue;
            }
        }
        // The default image request config is whatever ImageRequestConfigImpl.getInstance()
        // returns; no config is created here.
        return ImageRequestConfigImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static DisplayProfile getDisplayProfile() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65560, null);
            if (result != null) {
                return (DisplayProfile) result.objValue;
            }
        }
        // DisplayProfile falls back to a new SwanAppCookieJarImpl per call.
        return new SwanAppCookieJarImpl();
    }

    @ApiAnnotation2
    public static PluginInvoker getPluginInvoker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65561, null);
            if (result != null) {
                return (PluginInvoker) result.objValue;
            }
        }
        // A new PluginInvokerImpl is returned each time no hook answers.
        return new PluginInvokerImpl();
    }

    @ApiAnnotation2(force = false)
    public static InlineVideoPlayer getInlineVideoPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65562, null);
            if (result != null) {
                return (InlineVideoPlayer) result.objValue;
            }
        }
        // Each unhooked call gives its own InlineVideoPlayerImpl, so player state is not shared
        // between objects returned by separate calls.
        return new InlineVideoPlayerImpl();
    }

    @ApiAnnotation2(force = false)
    public static JsonValidator getJsonValidator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65563, null);
            if (result != null) {
                return (JsonValidator) result.objValue;
            }
        }
        // JsonValidator's default is a new SwanAppPreloadPolicyImpl per call.
        return new SwanAppPreloadPolicyImpl();
    }

    @ApiAnnotation2(force = false)
    public static RequestInterceptor getRequestInterceptor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65564, null);
            if (result != null) {
                return (RequestInterceptor) result.objValue;
            }
        }
        // RequestInterceptor falls back to a new SwanAppSyncClientImpl for each call.
        return new SwanAppSyncClientImpl();
    }

    @ApiAnnotation2(force = false)
    public static HostServiceConnector getHostServiceConnector() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65565, null);
            if (result != null) {
                return (HostServiceConnector) result.objValue;
            }
        }
        // A new HostServiceConnectorImpl is built per call, so any connection state it holds
        // belongs to that one returned object.
        return new HostServiceConnectorImpl();
    }

    @ApiAnnotation2(force = false)
    public static PermissionChecker getPermissionChecker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65566, null);
            if (result != null) {
                return (PermissionChecker) result.objValue;
            }
        }
        // PermissionChecker.DEFAULT is an interface constant, so every unhooked call hands back
        // the same reference.
        return PermissionChecker.DEFAULT;
    }

    /**
     * Falls back to the one LandscapeDebugConfig, which the debug API sets.
     */
    @ApiAnnotation2(force = false)
    public static ILandscapeDeviceConfig getLandscapeDeviceConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65567, null);
            if (result != null) {
                return (ILandscapeDeviceConfig) result.objValue;
            }
        }
        return LandscapeDebugConfig.INSTANCE;
    }

    @ApiAnnotation2(force = false)
    public static ActivityChecker getActivityChecker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65568, null);
            if (result != null) {
                return (ActivityChecker) result.objValue;
            }
        }
        // Like the permission checker, this falls back to a constant on its own interface, which
        // is the same object on every call.
        return ActivityChecker.DEFAULT;
    }

    @ApiAnnotation2(force = false)
    public static ServiceController getServiceController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65569, null);
            if (result != null) {
                return (ServiceController) result.objValue;
            }
        }
        // A new ServiceControllerImpl is returned on each unhooked call.
        return new ServiceControllerImpl();
    }

    @ApiAnnotation2(force = false)
    public static Toggle getToggle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65570, null);
            if (result != null) {
                return (Toggle) result.objValue;
            }
        }
        // Example: with $ic null, getToggle() gives a new ToggleImpl. If a hook's invokeV for this
        // id yields a result holding some Toggle t, it gives t; if that result holds a non-Toggle
        // object, the cast above throws.
        return new ToggleImpl();
    }

    @ApiAnnotation2(force = false)
    public static MenuHandler getMenuHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65571, null);
            if (result != null) {
                return (MenuHandler) result.objValue;
            }
        }
        // MenuHandler here is the imported app.host.api type, and its default is a new
        // MenuHandlerImpl per call.
        return new MenuHandlerImpl();
    }

    /**
     * The host's adapter of the mini-app page menu: it drops the items the host does not offer.
     */
    public static MenuActionListener getMenuAdapter() {
        // The class is written fully qualified because the simple name MenuHandler already refers
        // to the imported app.host.api.MenuHandler. This accessor has no hook, so $ic cannot
        // replace its result, and each call builds a new adapter.
        return new app.menu3.MenuHandler();
    }

    @ApiAnnotation2(force = false)
    public static PageEventSender getPageEventSender() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65572, null);
            if (result != null) {
                return (PageEventSender) result.objValue;
            }
        }
        // PageEventSender falls back to a new FavoritePageController on each call.
        return new FavoritePageController();
    }

    @ApiAnnotation2
    public static PerformanceTracker getPerformanceTracker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65573, null);
            if (result != null) {
                return (PerformanceTracker) result.objValue;
            }
        }
        // The tracker comes from PerformanceTrackerHolder.getInstance(). This accessor is separate
        // from getPerfTracker below, which has its own id and a different default type.
        return PerformanceTrackerHolder.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static ShareSender getShareSender() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65574, null);
            if (result != null) {
                return (ShareSender) result.objValue;
            }
        }
        // ShareSender.DEFAULT is returned as is, the same constant reference on every unhooked
        // call.
        return ShareSender.DEFAULT;
    }

    @ApiAnnotation2
    public static EnvironmentProvider getEnvironmentProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65575, null);
            if (result != null) {
                return (EnvironmentProvider) result.objValue;
            }
        }
        // The environment provider is read from EnvironmentProviderHolder rather than constructed
        // here.
        return EnvironmentProviderHolder.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static StateController getStateController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65576, null);
            if (result != null) {
                return (StateController) result.objValue;
            }
        }
        // StateController's default is a new SwanAppPayInterceptorImpl per call.
        return new SwanAppPayInterceptorImpl();
    }

    @ApiAnnotation2(force = false)
    public static SwanAppSettingsHolder getSwanAppSettingsHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65577, null);
            if (result != null) {
                return (SwanAppSettingsHolder) result.objValue;
            }
        }
        // Falls back to the settings holder's own DEFAULT constant, so unhooked callers all share
        // that one reference.
        return SwanAppSettingsHolder.DEFAULT;
    }

    /**
     * Falls back to the host's UBC statistics (UbcStatisticsProvider.getInstance()).
     */
    @ApiAnnotation2
    public static StatisticsReporter getStatisticsReporter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65578, null);
            if (result != null) {
                return (StatisticsReporter) result.objValue;
            }
        }
        return UbcStatisticsProvider.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static PlayState getPlayState() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65579, null);
            if (result != null) {
                return (PlayState) result.objValue;
            }
        }
        // PlayState falls back to a new SwanAppTimingTrackerImpl on each call, so timings kept by
        // one returned object are not seen through another.
        return new SwanAppTimingTrackerImpl();
    }

    @ApiAnnotation2(force = false)
    public static PluginManager getPluginManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65580, null);
            if (result != null) {
                return (PluginManager) result.objValue;
            }
        }
        // A new PluginManagerImpl is built per call.
        return new PluginManagerImpl();
    }

    @ApiAnnotation2(force = false)
    public static PlayerService getPlayerService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65581, null);
            if (result != null) {
                return (PlayerService) result.objValue;
            }
        }
        // The player service is whatever PlayerServiceImpl.getInstance() returns; nothing is
        // constructed here.
        return PlayerServiceImpl.getInstance();
    }

    /**
     * Built once when the class initializes and returned by getImageService. It has no hook, so
     * $ic cannot replace it, and all callers share this one object.
     */
    private static final app.swan.bridge.ImageService IMAGE_SERVICE = new app.swan.bridge.DefaultImageService();

    /** What the host does with a page's picture (save, collect, preview). */
    public static app.swan.bridge.ImageService getImageService() {
        return IMAGE_SERVICE;
    }

    /** The host's share screen, as a mini-app page opens it. */
    public static app.swan.bridge.NavigationHandler getShareService() {
        // Neither hooked nor cached: each call builds a new ShareActivityInvoker, typed as
        // NavigationHandler.
        return new app.share2.ShareActivityInvoker();
    }

    @ApiAnnotation2
    public static VideoPlayer getVideoPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65582, null);
            if (result != null) {
                return (VideoPlayer) result.objValue;
            }
        }
        // A new VideoPlayerImpl is returned on each unhooked call.
        return new VideoPlayerImpl();
    }

    @ApiAnnotation2(force = false)
    public static Availability getAvailability() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65583, null);
            if (result != null) {
                return (Availability) result.objValue;
            }
        }
        // Availability falls back to a new AvailabilityImpl per call.
        return new AvailabilityImpl();
    }

    @ApiAnnotation2(force = false)
    public static ErrorReporter getErrorReporter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65584, null);
            if (result != null) {
                return (ErrorReporter) result.objValue;
            }
        }
        // Each unhooked call gets a separate SwanAppErrorReporterImpl.
        return new SwanAppErrorReporterImpl();
    }

    /**
     * Falls back to a new DefaultOpenAppConfig per call, which starts the app the intent names.
     */
    @ApiAnnotation2(force = false)
    public static IntentHandler getIntentHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65585, null);
            if (result != null) {
                return (IntentHandler) result.objValue;
            }
        }
        return new app.host.impl.DefaultOpenAppConfig();
    }

    @ApiAnnotation2(force = false)
    public static PlaybackController getPlaybackController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65586, null);
            if (result != null) {
                return (PlaybackController) result.objValue;
            }
        }
        // A new PlaybackControllerImpl is built per call, seen through the bridge's
        // PlaybackController type.
        return new PlaybackControllerImpl();
    }

    @ApiAnnotation2(force = false)
    public static DataLoader getDataLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65587, null);
            if (result != null) {
                return (DataLoader) result.objValue;
            }
        }
        // DataLoader falls back to a new NoopDataProvider on each call.
        return new NoopDataProvider();
    }

    @ApiAnnotation2(force = false)
    public static Switchable getSwitchable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65588, null);
            if (result != null) {
                return (Switchable) result.objValue;
            }
        }
        // Switchable's default is a new SwanAppDebugSettings per call.
        return new SwanAppDebugSettings();
    }

    @ApiAnnotation2(force = false)
    public static MiniListener getMiniListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65589, null);
            if (result != null) {
                return (MiniListener) result.objValue;
            }
        }
        // MiniListener falls back to a new PrefUpdaterImpl for each call.
        return new PrefUpdaterImpl();
    }

    @ApiAnnotation2(force = false)
    public static StreamFilter getStreamFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65590, null);
            if (result != null) {
                return (StreamFilter) result.objValue;
            }
        }
        // StreamFilter.Default is nested in the interface and created anew each time no hook
        // answers.
        return new StreamFilter.Default();
    }

    @ApiAnnotation2(force = false)
    public static ComponentFactory getComponentFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65591, null);
            if (result != null) {
                return (ComponentFactory) result.objValue;
            }
        }
        // Each unhooked call builds a separate ComponentFactoryImpl.
        return new ComponentFactoryImpl();
    }

    /**
     * Falls back to a new ISwanApkFetcher.Default per call.
     */
    @ApiAnnotation2(force = false)
    public static ISwanApkFetcher getSwanApkFetcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65592, null);
            if (result != null) {
                return (ISwanApkFetcher) result.objValue;
            }
        }
        return new ISwanApkFetcher.Default();
    }

    @ApiAnnotation2(force = false)
    public static KeyResolver getKeyResolver() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65593, null);
            if (result != null) {
                return (KeyResolver) result.objValue;
            }
        }
        // KeyResolver's default is a new SwanAppDeviceStateImpl per call.
        return new SwanAppDeviceStateImpl();
    }

    @ApiAnnotation2
    public static NameProvider getNameProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65594, null);
            if (result != null) {
                return (NameProvider) result.objValue;
            }
        }
        // The name provider comes from AuthorityHolder.getInstance() rather than a constructor
        // here.
        return AuthorityHolder.getInstance();
    }

    /**
     * Hooked like the annotated accessors even though it carries no ApiAnnotation2. Its default
     * comes from AppContextHolder.getApplication(), whereas getAppContext below reads
     * AppContextHolder with no hook at all.
     */
    public static Application getApplication() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65595, null);
            if (result != null) {
                return (Application) result.objValue;
            }
        }
        return AppContextHolder.getApplication();
    }

    @ApiAnnotation2(force = false)
    public static DialogManager getDialogManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65596, null);
            if (result != null) {
                return (DialogManager) result.objValue;
            }
        }
        // A new DialogManagerImpl is returned on each unhooked call.
        return new DialogManagerImpl();
    }

    @ApiAnnotation2(force = false)
    public static EnvironmentDefaults getEnvironmentDefaults() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65597, null);
            if (result != null) {
                return (EnvironmentDefaults) result.objValue;
            }
        }
        // Falls back to the EnvironmentDefaults.DEFAULT constant, the same reference each time.
        return EnvironmentDefaults.DEFAULT;
    }

    @ApiAnnotation2(force = false)
    public static SwanLogger getSwanLogger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65598, null);
            if (result != null) {
                return (SwanLogger) result.objValue;
            }
        }
        // SwanLogger.Default, nested in the logger interface, is built anew per call.
        return new SwanLogger.Default();
    }

    @ApiAnnotation2(force = false)
    public static UpdateListener getUpdateListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65599, null);
            if (result != null) {
                return (UpdateListener) result.objValue;
            }
        }
        // Each unhooked call returns its own UpdateListenerImpl.
        return new UpdateListenerImpl();
    }

    @ApiAnnotation2(force = false)
    public static ActionDispatcher getActionDispatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65600, null);
            if (result != null) {
                return (ActionDispatcher) result.objValue;
            }
        }
        // The default comes from the Holder class nested in ActionDispatcher, not from a
        // constructor here.
        return ActionDispatcher.Holder.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static UploadManager getUploadManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65601, null);
            if (result != null) {
                return (UploadManager) result.objValue;
            }
        }
        // A new UploadManagerImpl per call, so upload state held by one returned object is not
        // visible through another.
        return new UploadManagerImpl();
    }

    @ApiAnnotation2(force = false)
    public static CameraWrapper getCameraWrapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65602, null);
            if (result != null) {
                return (CameraWrapper) result.objValue;
            }
        }
        // A new CameraWrapperImpl is built on each unhooked call.
        return new CameraWrapperImpl();
    }

    @ApiAnnotation2
    public static JsBridgeHandler getJsBridgeHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65603, null);
            if (result != null) {
                return (JsBridgeHandler) result.objValue;
            }
        }
        // The bridge handler is read from JsBridgeHandlerHolder.getInstance().
        return JsBridgeHandlerHolder.getInstance();
    }

    /**
     * Falls back to whatever DefaultSwanAppBgMusicPlayer.getInstance() returns. This method constructs no
     * player.
     */
    @ApiAnnotation2(force = false)
    public static BgMusicPlayer getBgMusicPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65604, null);
            if (result != null) {
                return (BgMusicPlayer) result.objValue;
            }
        }
        return DefaultSwanAppBgMusicPlayer.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static ForbiddenHandler getForbiddenHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65605, null);
            if (result != null) {
                return (ForbiddenHandler) result.objValue;
            }
        }
        // Falls back to ForbiddenHandlerImpl, a type nested in ForbiddenHandler, with a new one
        // created per call.
        return new ForbiddenHandler.ForbiddenHandlerImpl();
    }

    @ApiAnnotation2(force = false)
    public static PlayerController getPlayerController() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65606, null);
            if (result != null) {
                return (PlayerController) result.objValue;
            }
        }
        // Each unhooked call builds a separate PlayerControllerImpl.
        return new PlayerControllerImpl();
    }

    @ApiAnnotation2(force = false)
    public static OfflineArrayHandler getOfflineArrayHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65607, null);
            if (result != null) {
                return (OfflineArrayHandler) result.objValue;
            }
        }
        // A new OfflineArrayHandlerImpl is returned per call.
        return new OfflineArrayHandlerImpl();
    }

    @ApiAnnotation2
    public static SystemInfo getSystemInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65608, null);
            if (result != null) {
                return (SystemInfo) result.objValue;
            }
        }
        // System info comes from SystemInfoImpl.getInstance(); nothing is constructed here.
        return SystemInfoImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static TaskRunner getTaskRunner() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65609, null);
            if (result != null) {
                return (TaskRunner) result.objValue;
            }
        }
        // TaskRunner falls back to a new ExecutorConfig on each call, so each returned object is
        // separate from the others.
        return new ExecutorConfig();
    }

    @ApiAnnotation2(force = false)
    public static PlayerHost getPlayerHost() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65610, null);
            if (result != null) {
                return (PlayerHost) result.objValue;
            }
        }
        // The player host is whatever PlayerHostImpl.getInstance() returns.
        return PlayerHostImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static SubscriptionManager getSubscriptionManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65611, null);
            if (result != null) {
                return (SubscriptionManager) result.objValue;
            }
        }
        // A new SubscriptionManagerImpl per call, so subscriptions kept by one returned object are
        // not seen through the next.
        return new SubscriptionManagerImpl();
    }

    @ApiAnnotation2(force = false)
    public static FileCache getFileCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65612, null);
            if (result != null) {
                return (FileCache) result.objValue;
            }
        }
        // Each unhooked call builds its own FileCacheImpl.
        return new FileCacheImpl();
    }

    @ApiAnnotation2(force = false)
    public static BitmapProvider getBitmapProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65613, null);
            if (result != null) {
                return (BitmapProvider) result.objValue;
            }
        }
        // BitmapProvider's default is a new SwanAppUrlResolverImpl per call.
        return new SwanAppUrlResolverImpl();
    }

    @ApiAnnotation2(force = false)
    public static SwanAppEnvironment getSwanAppEnvironment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65614, null);
            if (result != null) {
                return (SwanAppEnvironment) result.objValue;
            }
        }
        // SwanAppEnvironment.Default, nested in the interface, is created anew on each unhooked
        // call.
        return new SwanAppEnvironment.Default();
    }

    @ApiAnnotation2(force = false)
    public static PageRouter getPageRouter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65615, null);
            if (result != null) {
                return (PageRouter) result.objValue;
            }
        }
        // A new PageRouterImpl is returned each time no hook answers.
        return new PageRouterImpl();
    }

    @ApiAnnotation2(force = false)
    public static PerfTracker getPerfTracker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65616, null);
            if (result != null) {
                return (PerfTracker) result.objValue;
            }
        }
        // A new PerfTrackerImpl per call. This is independent of getPerformanceTracker above,
        // which has its own id and a holder-supplied default.
        return new PerfTrackerImpl();
    }

    @ApiAnnotation2(force = false)
    public static HostEventListener getHostEventListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65617, null);
            if (result != null) {
                return (HostEventListener) result.objValue;
            }
        }
        // HostEventListener.Default is built anew for each unhooked call.
        return new HostEventListener.Default();
    }

    @ApiAnnotation2(force = false)
    public static LaunchHandler getLaunchHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65618, null);
            if (result != null) {
                return (LaunchHandler) result.objValue;
            }
        }
        // LaunchHandler falls back to a new SwanAppThemeProviderImpl per call.
        return new SwanAppThemeProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static RealNameChecker getRealNameChecker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65619, null);
            if (result != null) {
                return (RealNameChecker) result.objValue;
            }
        }
        // With no hook answer, real-name checks go to a new NoOpRealNameChecker each call.
        return new NoOpRealNameChecker();
    }

    @ApiAnnotation2(force = false)
    public static FileUploader getFileUploader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65620, null);
            if (result != null) {
                return (FileUploader) result.objValue;
            }
        }
        // A new FileUploaderImpl is built per call.
        return new FileUploaderImpl();
    }

    @ApiAnnotation2(force = false)
    public static Refreshable getRefreshable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65621, null);
            if (result != null) {
                return (Refreshable) result.objValue;
            }
        }
        // Refreshable's default is a new LifecycleHookImpl on each call.
        return new LifecycleHookImpl();
    }

    @ApiAnnotation2(force = false)
    public static ParamProvider getParamProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65622, null);
            if (result != null) {
                return (ParamProvider) result.objValue;
            }
        }
        // Each unhooked call returns a separate ParamProviderImpl.
        return new ParamProviderImpl();
    }

    @ApiAnnotation2
    public static SwanAppMenuProvider getSwanAppMenuProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65623, null);
            if (result != null) {
                return (SwanAppMenuProvider) result.objValue;
            }
        }
        // The menu provider is read from MenuProviderHolder.getInstance() rather than constructed
        // here.
        return MenuProviderHolder.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static Checkable getCheckable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65624, null);
            if (result != null) {
                return (Checkable) result.objValue;
            }
        }
        // A new CheckableImpl per call.
        return new CheckableImpl();
    }

    @ApiAnnotation2(force = false)
    public static UrlMatcher getUrlMatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65625, null);
            if (result != null) {
                return (UrlMatcher) result.objValue;
            }
        }
        // UrlMatcher falls back to a new AppFeatureChecker for each call.
        return new AppFeatureChecker();
    }

    @ApiAnnotation2(force = false)
    public static AppInfo getAppInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65626, null);
            if (result != null) {
                return (AppInfo) result.objValue;
            }
        }
        // A new AppInfoImpl is built per call. getConfig below delegates here, so it follows this
        // accessor's hook.
        return new AppInfoImpl();
    }

    @ApiAnnotation2(force = false)
    public static Checkable2 getEnabledCheck() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65627, null);
            if (result != null) {
                return (Checkable2) result.objValue;
            }
        }
        // Checkable2 falls back to a new EnabledCheckImpl per call.
        return new EnabledCheckImpl();
    }

    @ApiAnnotation2(force = false)
    public static RecordManager getRecordManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65628, null);
            if (result != null) {
                return (RecordManager) result.objValue;
            }
        }
        // The record manager is whatever RecordManagerImpl.getInstance() returns; this method
        // builds none.
        return RecordManagerImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static Enablable getEnablable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65629, null);
            if (result != null) {
                return (Enablable) result.objValue;
            }
        }
        // Each unhooked call builds a separate EnablableImpl.
        return new EnablableImpl();
    }

    /**
     * Falls back to a new StatsModelFactory per call: it hands out a model, where ModelProviderImpl
     * has none.
     */
    @ApiAnnotation2(force = false)
    public static ModelProvider getModelProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65630, null);
            if (result != null) {
                return (ModelProvider) result.objValue;
            }
        }
        return new app.host.impl.StatsModelFactory();
    }

    @ApiAnnotation2(force = false)
    public static FavoriteHandler getFavoriteHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65631, null);
            if (result != null) {
                return (FavoriteHandler) result.objValue;
            }
        }
        // A new FavoriteHandlerImpl is returned per call.
        return new FavoriteHandlerImpl();
    }

    @ApiAnnotation2(force = false)
    public static HostConfig getHostConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65632, null);
            if (result != null) {
                return (HostConfig) result.objValue;
            }
        }
        // The config comes from HostConfigImpl.getInstance(). getHostInfo below delegates here, so
        // both names give the same result under the same hook state.
        return HostConfigImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static FieldProvider getFieldProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65633, null);
            if (result != null) {
                return (FieldProvider) result.objValue;
            }
        }
        // Each unhooked call builds its own FieldProviderImpl.
        return new FieldProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static Releasable getReleasable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65634, null);
            if (result != null) {
                return (Releasable) result.objValue;
            }
        }
        // A new ReleasableImpl per call.
        return new ReleasableImpl();
    }

    @ApiAnnotation2
    public static ActionHandler getActionHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65635, null);
            if (result != null) {
                return (ActionHandler) result.objValue;
            }
        }
        // ActionHandler's default is read from ActivityResultHandlerProvider.getInstance().
        return ActivityResultHandlerProvider.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static SchemeHandler getSchemeHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65636, null);
            if (result != null) {
                return (SchemeHandler) result.objValue;
            }
        }
        // A new SchemeHandlerImpl is built on each unhooked call.
        return new SchemeHandlerImpl();
    }

    @ApiAnnotation2(force = false)
    public static AdEventListener getAdEventListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65637, null);
            if (result != null) {
                return (AdEventListener) result.objValue;
            }
        }
        // The ad listener is whatever AdEventListenerImpl.getInstance() returns.
        return AdEventListenerImpl.getInstance();
    }

    @ApiAnnotation2(force = false)
    public static NightModeProvider getNightModeProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65638, null);
            if (result != null) {
                return (NightModeProvider) result.objValue;
            }
        }
        // A new NightModeProviderImpl per call. This path is separate from instance() below, which
        // hands out a different type from a static field and has no hook.
        return new NightModeProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static ISwanAppAccount getSwanAppAccount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65639, null);
            if (result != null) {
                return (ISwanAppAccount) result.objValue;
            }
        }
        // The account comes from SwanAppAccountHolder.getInstance() rather than a constructor
        // here.
        return SwanAppAccountHolder.getInstance();
    }

    /**
     * Falls back to the host's registered handler (WebViewMenuHandler, @AutoRegister).
     */
    @ApiAnnotation2(force = false)
    public static WebViewHandler getWebViewHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65640, null);
            if (result != null) {
                return (WebViewHandler) result.objValue;
            }
        }
        // The handler is looked up by its interface class in the runtime ServiceLocator on every
        // unhooked call. Whatever that lookup yields is returned unchanged; this accessor adds no
        // fallback of its own.
        return app.core.service.runtime.locator.ServiceLocator.getService(WebViewHandler.class);
    }

    @ApiAnnotation2(force = false)
    public static AudioPlayer getAudioPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65641, null);
            if (result != null) {
                return (AudioPlayer) result.objValue;
            }
        }
        // A new AudioPlayerImpl per call, so playback state in one returned player is not shared
        // with another.
        return new AudioPlayerImpl();
    }

    @ApiAnnotation2(force = false)
    public static ValueProvider getValueProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65642, null);
            if (result != null) {
                return (ValueProvider) result.objValue;
            }
        }
        // Each unhooked call builds a separate ValueProviderImpl.
        return new ValueProviderImpl();
    }

    @ApiAnnotation2(force = false)
    public static CookieSyncInterface getCookieSyncInterface() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65643, null);
            if (result != null) {
                return (CookieSyncInterface) result.objValue;
            }
        }
        // The cookie sync falls back to OpenCookieSyncManager.getInstance(). This is the last
        // hooked accessor in the class.
        return OpenCookieSyncManager.getInstance();
    }

    // The accessors below are the names the host's callers use; each hands out the default that
    // the tree holds for it.

    public static Context getAppContext() {
        // Reads AppContextHolder directly, with no hook, so $ic cannot change it; getContext just
        // below is another name for the same call.
        return AppContextHolder.getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /** The host's app info, read for its host name and switches. */
    public static AppInfo getConfig() {
        // Goes through getAppInfo, so a hook answer for that accessor also reaches callers of this
        // one; with no hook, each call yields a new AppInfoImpl.
        return getAppInfo();
    }

    /** The host's id, which tells the cookie sync which browser family it is. */
    public static IdProvider getCurrent() {
        // Delegates to getIdProvider and so inherits its hook. With no hook, each call returns a
        // new IdProviderImpl.
        return getIdProvider();
    }

    /**
     * Created once at class initialization. getLaunchMonitor returns this one object to every
     * caller, so all callers share whatever state it keeps.
     */
    private static final app.launch.error.LaunchMonitor LAUNCH_MONITOR = new app.launch.error.LaunchMonitor();

    /** What the host knows of the device (low-end or not). */
    public static app.host.impl.DeviceInfo getDeviceInfo() {
        // Not hooked and not cached: every call builds a new DeviceInfo.
        return new app.host.impl.DeviceInfo();
    }

    /** The watch on the current launch's failure report. */
    public static app.launch.error.LaunchMonitor getLaunchMonitor() {
        return LAUNCH_MONITOR;
    }

    /** The host app's own facts (its version), as its config answers them. */
    public static HostConfig getHostInfo() {
        // Delegates to the hooked getHostConfig, so installing a hook for that accessor changes
        // this one too.
        return getHostConfig();
    }

    public static SwitchConfig getSwitchConfig() {
        // Each call builds a new DefaultSwitchConfig. getSwitchProvider below builds the same type
        // but exposes the concrete class rather than the SwitchConfig interface.
        return new DefaultSwitchConfig();
    }

    /** The package manager, which knows whether the mini-app packages are installed. */
    public static PmsManager getInstallChecker() {
        // Same call as getInstance below: both return NodeRuntimeHolder.getInstance(), typed as
        // PmsManager, with no hook.
        return NodeRuntimeHolder.getInstance();
    }

    /** The host's switches by key, as DefaultSwitchConfig reads them. */
    public static DefaultSwitchConfig getSwitchProvider() {
        return new DefaultSwitchConfig();
    }

    public static CuidProvider getCuidProvider() {
        // Returned as a method reference, so DeviceIdHelper.getCuid runs only when the provider is
        // asked for a value, not when this accessor is called. A value read later can therefore
        // differ from one read at the time of this call.
        return DeviceIdHelper::getCuid;
    }

    /** The host runtime that the package manager stands for; its host name picks the cookie adapter. */
    public static PmsManager getInstance() {
        // Identical body to getInstallChecker; either name gives the same result.
        return NodeRuntimeHolder.getInstance();
    }

    /** The host's browser family, the host id of getCurrent. */
    public static BrowserInfo getRuntime() {
        // The lambda calls getCurrent() each time it is asked for an id instead of capturing an
        // IdProvider now. A hook on getIdProvider installed after this call therefore still takes
        // effect, and with no hook each query builds a new IdProviderImpl.
        return () -> getCurrent().getId();
    }

    /**
     * Both are built once at class initialization, and their getters hand every caller the same
     * object, with no hook in between.
     */
    private static final app.frame.ExitHandler EXIT_HANDLER = new app.frame.ExitHandler();
    private static final app.runtime.SessionManager SESSION_MANAGER = new app.runtime.SessionManager();

    /** What the host does when the user leaves a mini-app. */
    public static app.frame.ExitHandler getExitHandler() {
        return EXIT_HANDLER;
    }

    /** The session of the running mini-app, one for each launch by a new intent. */
    public static app.runtime.SessionManager getSessionManager() {
        return SESSION_MANAGER;
    }

    /** The host's guide to topping a mini-app (none in this host). */
    public static app.swan.core.factory.bridge.DetachManager getDetachManager() {
        // An anonymous type with an empty body, so every behavior comes from DetachManager itself;
        // a new one is made on each call.
        return new app.swan.core.factory.bridge.DetachManager() {
        };
    }

    /**
     * Declared as UploadStateHandler but filled with a MessageHandlerImpl from app.host.impl. It
     * is created once at class initialization and shared by every caller of getUploadStateHandler.
     */
    private static final app.fileupload.UploadStateHandler UPLOAD_STATE_HANDLER = new app.host.impl.MessageHandlerImpl();

    /** The host's handler of the running app's stability events, before they are reported. */
    public static app.fileupload.UploadStateHandler getUploadStateHandler() {
        return UPLOAD_STATE_HANDLER;
    }

    /** Whether the host can add a mini-app to the launcher: the host's registered feature. */
    public static app.feature.base.BaseFeature getLaunchShortcutSupport() {
        // This and the two support accessors below make the same lookup of BaseFeature.class, so
        // at any moment all three return the same result; none of them is hooked.
        return app.core.service.runtime.locator.ServiceLocator.getService(app.feature.base.BaseFeature.class);
    }

    /** Whether the host can share a mini-app page: the host's registered feature. */
    public static app.feature.base.BaseFeature getShareSupport() {
        return app.core.service.runtime.locator.ServiceLocator.getService(app.feature.base.BaseFeature.class);
    }

    /** Whether the host shows a mini-app's menu: the host's registered feature. */
    public static app.feature.base.BaseFeature getMenuSupport() {
        return app.core.service.runtime.locator.ServiceLocator.getService(app.feature.base.BaseFeature.class);
    }

    /**
     * A NoOpAppListener serves as the single NightModeBase returned by instance(). It is unrelated
     * to the hooked getNightModeProvider, whose type and default differ.
     */
    private static final NightModeBase NIGHT_MODE = new NoOpAppListener();

    /** The host's night mode: views that follow the theme subscribe to its changes. */
    public static NightModeBase instance() {
        return NIGHT_MODE;
    }

    /**
     * Created once at class initialization; get() returns this one instance, the only one the
     * class itself constructs.
     */
    private static final SwanServiceLocator LOCATOR = new SwanServiceLocator();

    /** The shared locator, for the settings that PMS hands down. */
    public static SwanServiceLocator get() {
        return LOCATOR;
    }

    /** The PMS setting of the key that silent updates read. */
    public static final String SILENT_CONFIG_KEY = "swan_silent_update";

    /**
     * The silent update's setting as PMS hands it down (SilentUpdateManager reads it: delay in ms
     * times ten, plus 1 to allow mobile data); -1, off, while PMS has sent none.
     */
    public int getSilentConfig() {
        // Asks NodeRuntimeHolder's runtime on every call rather than caching, so the value follows
        // whatever the runtime currently holds. As an instance method it needs an object, such as
        // the one get() returns.
        return NodeRuntimeHolder.getInstance().getIntValue(SILENT_CONFIG_KEY, -1);
    }

    /** The maker's manager of the runtime's native libraries. */
    public static com.baidu.swan.soloader.SoLibManager soLibManager() {
        // Returns the library's INSTANCE constant directly, with no hook, so every call gives the
        // same object.
        return com.baidu.swan.soloader.SoLibManager.INSTANCE;
    }
}
