package app.core.service.runtime.locator;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.service.annotation.ModuleAnnotation;
import app.core.service.runtime.base.ServiceBase;
import app.log.SwanLog;
import com.baidu.pyramid.runtime.service.ServiceNotFoundException;
import com.baidu.ubc.UBCManager;
import com.baidu.ubc.UbcRecorder;
import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import swan.service.ItemStore;

/**
 * The host's service registry. The classes marked {@link AutoRegister} are the implementations it
 * hands out: asked for a type, it gives the registered class that is that type. A class marked
 * {@link HostScope} is made once and shared; the others are made anew for each request.
 */
public final class ServiceLocator {
    public static final String TAG = "ServiceLocator";

    /**
     * The registered classes of the host, by name; a class that is not in this build is passed
     * over.
     */
    static final String[] REGISTERED = {
            "anr.report.AnrReporter",
            "app.account.AccountFactoryProvider",
            "app.account.SwanAppAccount",
            "app.baike.BaikeLabelProvider",
            "app.baike.BaikeNameProvider",
            "app.belrivik.LooperMessageLogger",
            "app.bridge4.ZidManagerImpl",
            "app.config6.PmsContext",
            "app.config6.ProcessorRegistrar",
            "app.cookie.bridge.OpenCookieSyncImpl",
            "app.core.dispatch.AdPlayer",
            "app.core.dispatch.AppInfoProvider",
            "app.core.dispatch.DefaultStorageFactory",
            "app.core.dispatch.GameHostInfo",
            "app.core.dispatch.MessageDispatcher",
            "app.crypto.swan.SwanCryptoConfig",
            "app.feature.DisabledFeature",
            "app.fileprovider.FileProviderAuthority",
            "app.identity.DeviceInfoProvider",
            "app.identity.FeatureConfig",
            "app.identity.PrivacyGate",
            "app.ixvonor.BosUploader",
            "app.looper.LooperMonitor",
            "app.page.favorite.FavoritePageController",
            "app.payment.AppPaymentImpl",
            "app.plugin.misc.FeatureToggle",
            "app.prefetch.task.TestTask",
            "app.scancode.ScanCodeRuntime",
            "app.settings2.AppSettings",
            "app.share2.ShareActivityInvoker",
            "app.swan.embed.manager.SwanAppLifecycleManager",
            "app.swan.init.UbcStatistics",
            "log.task.LogManagerImpl",
            "swan.webview.menu.WebViewMenuHandler"
    };

    /**
     * The module services of the host (ServiceBase subclasses marked {@link ModuleAnnotation}), by
     * name, asked for by their reference (module, name).
     */
    static final String[] MODULE_SERVICES = {
            "app.belderio.BeldeRioService",
            "log.service.LogConfigProvider"
    };

    private static final List<Class<?>> registered = new ArrayList<>();
    private static final Map<Class<?>, Object> shared = new HashMap<>();
    private static boolean loaded;

    private ServiceLocator() {
    }

    /**
     * Registers a class marked {@link AutoRegister}.
     *
     * @throws IllegalArgumentException when the class is not marked, or cannot be made
     */
    public static synchronized void register(Class<?> impl) {
        if (!impl.isAnnotationPresent(AutoRegister.class)) {
            throw new IllegalArgumentException(impl.getName() + " is not marked @AutoRegister");
        }
        if (impl.isInterface() || Modifier.isAbstract(impl.getModifiers())) {
            throw new IllegalArgumentException(impl.getName() + " cannot be made");
        }
        if (!registered.contains(impl)) {
            registered.add(impl);
        }
    }

    /**
     * @return the registered implementation of the type, or null when none is registered
     */
    public static synchronized <T> T getService(Class<T> type) {
        load();
        for (Class<?> impl : registered) {
            if (type.isAssignableFrom(impl)) {
                return type.cast(instanceOf(impl));
            }
        }
        return null;
    }

    /**
     * @return the service of the reference: by type for a class; the statistics SDK's manager for
     * its reference; a module service's API for its (module, name); the other outside SDKs' own
     * references name no service in this host, so those give null
     */
    public static synchronized Object getService(Object reference) {
        if (reference instanceof Class) {
            return getService((Class<?>) reference);
        }
        if (UBCManager.SERVICE_REFERENCE.equals(reference)) {
            return UbcRecorder.getInstance();
        }
        if (reference instanceof ItemStore) {
            return moduleService((ItemStore) reference);
        }
        return null;
    }

    private static Object moduleService(ItemStore reference) {
        for (String name : MODULE_SERVICES) {
            try {
                Class<?> impl = Class.forName(name);
                ModuleAnnotation module = impl.getAnnotation(ModuleAnnotation.class);
                if (module != null && reference.equals(new ItemStore(module.module(), module.name()))) {
                    return ((ServiceBase<?>) impl.getDeclaredConstructor().newInstance()).getApi();
                }
            } catch (ClassNotFoundException | LinkageError e) {
                SwanLog.d(TAG, "not in this build: " + name);
            } catch (ReflectiveOperationException | ServiceNotFoundException e) {
                SwanLog.w(TAG, reference + ": " + e);
            }
        }
        return null;
    }

    private static Object instanceOf(Class<?> impl) {
        boolean hostScope = impl.isAnnotationPresent(HostScope.class);
        if (hostScope && shared.containsKey(impl)) {
            return shared.get(impl);
        }
        try {
            Object service = impl.getDeclaredConstructor().newInstance();
            if (hostScope) {
                shared.put(impl, service);
            }
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + impl.getName(), e);
        }
    }

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String name : REGISTERED) {
            try {
                register(Class.forName(name));
            } catch (ClassNotFoundException | LinkageError e) {
                SwanLog.d(TAG, "not in this build: " + name);
            }
        }
    }
}
