package app.core.service.runtime.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import app.channel.ChannelManager;
import app.core.dispatch.AppInfoProvider;
import app.core.platform.config.store.StorageFactory;
import app.host.api.StatisticsReporter;
import app.plugin.misc.FeatureToggle;
import app.route.Condition2;
import app.swan.embed.manager.SwanAppLifecycleManager;
import app.swan.host.ui.LifecycleDispatcher;
import app.swan.init.UbcStatistics;
import com.baidu.ubc.Flow;
import com.baidu.ubc.UbcRecorder;
import node.core.info.AppInfoSource;

/** The registry hands out the host's @AutoRegister classes by the types they serve. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void hostScopedServicesAreSharedAndTheOthersMadeEachTime() {
        LifecycleDispatcher lifecycle = ServiceLocator.getService(LifecycleDispatcher.class);
        assertTrue(lifecycle instanceof SwanAppLifecycleManager);
        assertSame(lifecycle, ServiceLocator.getService(LifecycleDispatcher.class));

        Condition2 toggle = ServiceLocator.getService(Condition2.class);
        assertTrue(toggle instanceof FeatureToggle);
        assertNotSame(toggle, ServiceLocator.getService(Condition2.class));
    }

    @Test
    public void statisticsReachTheStatisticsSdksManager() {
        StatisticsReporter reporter = ServiceLocator.getService(StatisticsReporter.class);
        assertTrue(reporter instanceof UbcStatistics);
        Object flow = reporter.beginFlow("launch");
        assertTrue(UbcRecorder.getInstance().getFlows().contains(flow));
        reporter.record(flow);
        assertTrue(((Flow) flow).state == Flow.ENDED);
        assertNull(ServiceLocator.getService(Runnable.class));
    }

    @Test
    public void hostInfoAndStorageComeFromTheRegistry() throws Exception {
        AppInfoSource info = ServiceLocator.getService(AppInfoSource.class);
        assertTrue(info instanceof AppInfoProvider);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), info.getAppName());
        info.applyConfig(new JSONObject().put("appName", "host"));
        assertEquals("host", ServiceLocator.getService(AppInfoSource.class).getAppName());
        assertEquals(ChannelManager.getInstance().getChannel(), info.getChannel());

        StorageFactory storage = ServiceLocator.getService(StorageFactory.class);
        storage.createStorage("swan_storage_test").edit().putString("key", "value").commit();
        assertEquals("value", storage.createStorage("swan_storage_test").getString("key", null));
    }

    @Test
    public void onlyMarkedClassesRegister() {
        assertThrows(IllegalArgumentException.class, () -> ServiceLocator.register(String.class));
    }
}
