package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.baidu.kc.framework.app.BaseApplication;
import com.baidu.perf.signal.register.NativeSignalCapture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import albeza.core.LoggerHolder;

import app.ipc.CrashReporter;
import app.looper.LooperDispatcher;
import app.looper.LooperMonitor;
import app.looper.LooperMonitorHolder;
import app.looper.api.LooperEnabledCheck;
import app.perf.signal.AnrTraceListener;
import app.perf.signal.SignalRegister;
import swan.api.inject.provider.Holder;
import swan.api.inject.provider.SingleRegistry;

/**
 * The start after the agreement starts the performance monitors: the looper monitor while its
 * switch is on, the ANR listener, whose trace of the main thread goes to the reporter, and the
 * crash reporter, whose reports of the crash handler go to the file log.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfMonitorStartTest {

    @After
    public void tearDown() {
        LooperMonitorHolder.getInstance().stop();
        LooperDispatcher.getInstance().configHolder = null;
        SignalRegister.unregisterAnr();
        CrashReporter.setListener(null);
        LoggerHolder.getLogger().a();
    }

    @Test
    public void crashGoesToTheFileLog() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        BaikeAppInitializer.initApp(app);

        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("player lost"));

        List<String> files = LoggerHolder.getLogger().a(0, 0, null, null, false, false,
                BaikeAppInitializer.CRASH_LOG_TAG);
        assertEquals(1, files.size());
        String log = new String(Files.readAllBytes(new File(files.get(0)).toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("java.lang.IllegalStateException: player lost"));
        assertTrue(log, log.contains("\"process_name\""));
    }

    @Test
    public void startRunsLooperMonitorAndWritesAnrTrace() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Holder<LooperEnabledCheck> check = SingleRegistry.create();
        check.register(() -> true);
        LooperDispatcher.getInstance().configHolder = check;

        BaikeAppInitializer.initApp(app);

        LooperMonitor monitor = LooperMonitorHolder.getInstance();
        assertTrue(monitor.isStarted());

        NativeSignalCapture.onANR(AnrTraceListener.SIGNAL_QUIT);
        File[] traces = new File(app.getCacheDir(), "anr").listFiles();
        assertEquals(1, traces.length);
        String trace = new String(Files.readAllBytes(traces[0].toPath()), StandardCharsets.UTF_8);
        String main = Looper.getMainLooper().getThread().getName();
        assertTrue(trace, trace.startsWith("signal 3\n\"" + main + "\""));
        assertTrue(trace, trace.contains("PerfMonitorStartTest.startRunsLooperMonitorAndWritesAnrTrace"));
    }
}
