package app.perf.signal;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anr.report.ReportResult;
import anr.report.ReporterBase;
import app.core.service.runtime.locator.ServiceLocator;
import app.log.SwanLog;

/**
 * Listens for the ANR signal: writes the main thread's stack to a trace file under the cache
 * folder's "anr" and hands it to the host's registered reporter (anr.report.AnrReporter).
 */
public class AnrTraceListener implements AnrListener {
    public static final String TAG = "AnrTraceListener";
    /** SIGQUIT, which the system sends a process that does not respond. */
    public static final int SIGNAL_QUIT = 3;

    private final Context context;

    public AnrTraceListener(Context context) {
        this.context = context;
    }

    /** Listens for the ANR signal from now on. */
    public static void install(Context context) {
        SignalRegister.addAnrListener(new AnrTraceListener(context.getApplicationContext()));
        SignalRegister.registerAnr(SIGNAL_QUIT);
    }

    @Override
    public void onAnr(int signal) {
        long time = System.currentTimeMillis();
        File dir = new File(context.getCacheDir(), "anr");
        dir.mkdirs();
        File trace = new File(dir, "anr_" + time + ".trace");
        Thread main = Looper.getMainLooper().getThread();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(trace), StandardCharsets.UTF_8)) {
            writer.write("signal " + signal + "\n\"" + main.getName() + "\" " + main.getState() + "\n");
            for (StackTraceElement element : main.getStackTrace()) {
                writer.write("\tat " + element + "\n");
            }
        } catch (IOException e) {
            SwanLog.e(TAG, "cannot write " + trace + ": " + e);
            return;
        }
        ReporterBase reporter = ServiceLocator.getService(ReporterBase.class);
        if (reporter != null) {
            ReportResult result = reporter.report(trace.getName(), trace);
            SwanLog.i(TAG, result.getMessage());
        }
    }
}
