package app.runtime.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.ubc.UbcRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.frame.ActivityListener;
import app.runtime.SwanAppController;
import app.swan.core.main.url.PageUrlUtils;
import app.swan.init.SwanInit;

/**
 * The swan runtime of a launch: ready once the framework's swan core is loaded and the web view is
 * there; a runtime that is not ready at the 14 s check is retried once, and one still not ready 16 s
 * later fails the launch, while a retry that gets ready keeps it. The runtime is one per process and
 * stays ready once it is: the launch without the swan core runs first (tests run by name).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RuntimeRetryTest {
    private int launchFailures;
    private final File swanJs = new File(PageUrlUtils.getRootDir(0), LiteRuntime.SWAN_JS);

    private final ActivityListener frame = new ActivityListener() {
        @Override public SwanFrameContainerType getFrameContainerType() { return SwanFrameContainerType.ACTIVITY; }
        @Override public int getFrameType() { return 0; }
        @Override public boolean isFinishing() { return false; }
        @Override public boolean isDestroyed() { return false; }
        @Override public boolean isBackground() { return false; }
        @Override public boolean isPageReady() { return false; }
        @Override public boolean isPageClosing() { return false; }
        @Override public boolean isPageDestroyed() { return false; }
        @Override public void onLaunchFailed() { launchFailures++; }
        @Override public app.embed.page.manager.ComponentHolder getComponentHolder() { return null; }
        @Override public void finish(boolean animate, int result) { }
    };

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/retryapp/pages/index");
        SwanAppController.getInstance().addEventListener(frame);
        RuntimeRetryManager.cancelRetry();
        RuntimeRetryManager.resetRetryCount();
    }

    @After
    public void tearDown() {
        RuntimeRetryManager.cancelRetry();
        RuntimeRetryManager.resetRetryCount();
        swanJs.delete();
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getRuntime().clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static boolean checkPending() {
        return RuntimeRetryManager.retryHandler != null && RuntimeRetryManager.retryHandler.hasRetryCheckPending();
    }

    @Test
    public void retryThatGetsTheRuntimeReadyKeepsTheLaunch() throws Exception {
        installSwanCore();
        LiteRuntime first = LiteRuntime.getInstance();
        // the first runtime's native slave never comes up
        LiteRuntime.setNaSlaveReady(first, false);
        LiteRuntime.startRuntime(false, false);
        await(RuntimeRetryTest::checkPending);
        passSeconds(14);
        assertTrue(RuntimeRetryManager.isRetryExhausted());
        await(() -> LiteRuntime.getInstance().isRuntimeReady());
        passSeconds(16 + 14);
        assertEquals(0, launchFailures);
        assertFalse(LiteRuntime.isDestroyed(LiteRuntime.getInstance()));
    }

    private void installSwanCore() throws Exception {
        assertTrue(swanJs.getParentFile().isDirectory() || swanJs.getParentFile().mkdirs());
        java.nio.file.Files.write(swanJs.toPath(), "/* swan core */".getBytes());
    }

    @Test
    public void runtimeWithTheSwanCoreGetsReadyAndNeedsNoRetry() throws Exception {
        installSwanCore();
        final boolean[] told = new boolean[1];
        LiteRuntime.startRuntime(false, false);
        LiteRuntime.getInstance().addListener(new LiteRuntime.PreloadStage() {
            @Override
            public void onStage(LiteRuntime liteRuntime) {
                told[0] = true;
            }
        });
        await(() -> LiteRuntime.getInstance().isRuntimeReady() && told[0]);
        assertEquals(swanJs.getAbsolutePath(), LiteRuntime.getInstance().getSwanJsPath());

        await(RuntimeRetryTest::checkPending);
        passSeconds(14 + 16);
        assertFalse(RuntimeRetryManager.isRetryExhausted());
        assertEquals(0, launchFailures);
    }

    @Test
    public void launchWithoutTheSwanCoreIsRetriedOnceThenFails() throws Exception {
        swanJs.delete();
        LiteRuntime first = LiteRuntime.getInstance();
        LiteRuntime.startRuntime(false, false);
        await(RuntimeRetryTest::checkPending);
        passSeconds(14);
        // the check found the runtime not ready: a new runtime was started, the retry counted
        assertTrue(RuntimeRetryManager.isRetryExhausted());
        assertTrue(LiteRuntime.isDestroyed(first));
        assertFalse(LiteRuntime.getInstance().isRuntimeReady());
        assertEquals(0, launchFailures);

        passSeconds(16);
        assertEquals(1, launchFailures);
        List<UbcRecorder.Record> events = UbcRecorder.getInstance().getEvents();
        UbcRecorder.Record last = events.get(events.size() - 1);
        assertEquals("swan_startup_failed", last.id);
        JSONObject value = new JSONObject(last.value);
        assertEquals("retryapp", value.getString("appid"));
        assertEquals("5_49", value.getString("errcode"));
        assertEquals("retry timeout", value.getString("msg"));
    }
}
